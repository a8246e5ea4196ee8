/*
 * Carries only a status and a message, with no data part; both keep their defaults unless
 * assigned.
 */
package com.project.shangdao360.wode.bean;

/**
 * Response of /api/mine/myfeedback.
 */
public class FeedBackCommitSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
