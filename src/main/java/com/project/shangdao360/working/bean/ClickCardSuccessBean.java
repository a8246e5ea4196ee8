/*
 * Carries the status and message returned after a clock-in or clock-out; it has getters only, so
 * parsing fills it.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of sign_new/sign (clock in / clock out).
 */
public class ClickCardSuccessBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
