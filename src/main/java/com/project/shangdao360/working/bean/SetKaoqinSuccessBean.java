/*
 * Carries only the status and message of the reply, both read-only, with no data payload.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of Signsetting/addSignRule and Signsetting/updateSignRule.
 */
public class SetKaoqinSuccessBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
