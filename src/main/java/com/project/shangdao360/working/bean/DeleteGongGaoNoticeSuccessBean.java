/*
 * Same status-and-message shape serves both replies; with no setters, the fields keep 0 or null
 * unless parsed in.
 */
package com.project.shangdao360.working.bean;

/**
 * Response of /api/announce/delete and /api/collection/del.
 */
public class DeleteGongGaoNoticeSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
