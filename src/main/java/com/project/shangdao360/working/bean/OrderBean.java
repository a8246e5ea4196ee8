package com.project.shangdao360.working.bean;

/**
 * Desc:订单bean
 */
public class OrderBean {
}
