/*
 * Holds the reply to the monthly leave count call with read-only fields; an unset data reads as 0
 * requests.
 */
package com.project.shangdao360.working.bean;

/**
 * How many leave requests this user sent this month (data).
 */
public class LeaveCountSuccessBean {
    private int status;
    private String msg;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
