/*
 * Generic reply wrapper; the caller picks the type of data.
 */
package com.project.shangdao360.common.model;

/**
 * The common reply envelope {"status":1,"msg":"...","data":...}; status 1 means success. Parsed
 * with fastjson (setters) and Gson (fields).
 */
public class ResultModel<T> {

    /**
     * On any value other than 1, msg carries the reason.
     */
    private int status;
    private String msg;
    /**
     * Stays null when the reply carries no data.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
