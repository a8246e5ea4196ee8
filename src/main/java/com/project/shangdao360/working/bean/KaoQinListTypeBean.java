package com.project.shangdao360.working.bean;

/**
 * 二级页面
 */
public class KaoQinListTypeBean {


}
