/*
 * Carries only a read-only status and message, shared by two different requests.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of outside_sign/index (outside sign-in) and of the visit record form.
 */
public class SignSuccessBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
