package com.project.shangdao360.working.bean;

/**
 * 请假记录父类
 */
public class LeaveRecordFatherBean {

}
