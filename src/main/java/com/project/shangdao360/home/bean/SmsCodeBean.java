/*
 * Holds the reply to a request for an SMS code as a status and a message.
 */
package com.project.shangdao360.home.bean;

/**
 * Response of /api/user/getsmscode.
 */
public class SmsCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
