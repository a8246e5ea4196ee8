/*
 * Read-only holder of status, msg and a data object with a single integer count, with getters
 * only. An int field stays 0 when never set, so a missing count reads as zero.
 */
package com.project.shangdao360.message.bean;

/**
 * Count of abnormal clock-ins from /api/sign_remind/sign_yctj.
 */
public class ClickCardExceptionBean {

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

    public static class DataBean {

        private int ycsign_count;

        public int getYcsign_count() {
            return ycsign_count;
        }
    }
}
