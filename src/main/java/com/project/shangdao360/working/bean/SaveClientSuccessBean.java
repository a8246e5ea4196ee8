/*
 * Reads only status and msg; a key the reply omits leaves 0 or null.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of customer/create: status 1 = done, else msg tells why.
 */
public class SaveClientSuccessBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
