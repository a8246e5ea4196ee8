/*
 * Read-only status and message of the reply, with no data payload.
 */
package com.project.shangdao360.working.bean;

/**
 * Response of /api/team/update.
 */
public class TeamSetSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
