/*
 * Reports whether a network connection is available by asking baidumap.utils.NetUtil.
 */
package com.project.shangdao360.home.util;

import android.content.Context;

import com.project.shangdao360.baidumap.utils.NetUtil;

/**
 * Network check; baidumap.utils.NetUtil does it.
 */
public class CheckNetUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.isNetworkAvailable(context);
    }
}
