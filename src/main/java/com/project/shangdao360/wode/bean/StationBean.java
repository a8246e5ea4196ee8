/*
 * Wraps a status, a message and a data object that holds one page address.
 */
package com.project.shangdao360.wode.bean;

/**
 * Duty description page of my station from /api/user/getdep_duty.
 */
public class StationBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data stays null unless assigned, so getData().getUrl() needs a check first.
     */
    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
