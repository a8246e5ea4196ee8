/*
 * Wraps the status and message returned after a bill review; the fields have no setters, so only
 * reflective parsing fills them.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of a bill review (audit) request: status 1 = done, else msg tells why.
 */
public class BillCheckSuccessBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
