/*
 * Reads only a status and a message; an omitted key leaves 0 or null.
 */
package com.project.shangdao360.working.bean;

/**
 * Response of /api/jpush_user/register_admin.
 */
public class RegistJMessageUserBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
