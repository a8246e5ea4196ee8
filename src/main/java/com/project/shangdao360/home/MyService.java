/*
 * Extends JPush's JCommonService unchanged, adding no members or overrides.
 */
package com.project.shangdao360.home;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService{
}
