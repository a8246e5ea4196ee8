/*
 * A generic status-and-message result with setters as well as getters, so it can also be filled in
 * code.
 */
package com.project.shangdao360.working.bean;

/**
 * 提交/审核的通用结果：status 为1成功，msg 为提示。
 */
public class SubmitSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
