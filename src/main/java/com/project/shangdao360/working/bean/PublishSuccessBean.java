/*
 * Reads only a status and a message, each left at 0 or null when the reply omits it.
 */
package com.project.shangdao360.working.bean;

/**
 * Response of /api/Announce_New/createAnnounce.
 */
public class PublishSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
