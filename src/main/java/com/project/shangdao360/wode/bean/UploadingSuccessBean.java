/*
 * Carries only a status and a message; nothing else in an upload response is read into it.
 */
package com.project.shangdao360.wode.bean;

/**
 * Response of an upload (avatar /api/mine/myphoto, customer-service picture).
 */
public class UploadingSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
