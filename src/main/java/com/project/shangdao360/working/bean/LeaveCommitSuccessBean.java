/*
 * Holds the reply to a submit or approve call with read-only fields; an unset status reads as 0,
 * not the success value 1.
 */
package com.project.shangdao360.working.bean;

/**
 * Answer of a submit/approve request: status 1 means done, otherwise msg tells why.
 */
public class LeaveCommitSuccessBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
