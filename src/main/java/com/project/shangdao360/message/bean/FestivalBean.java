/*
 * Read-only holder of status, msg and a data object with an integer picture id and its path
 * string. With no data the object is null, and a missing path is null.
 */
package com.project.shangdao360.message.bean;

/**
 * Festival greeting picture from /api/festival/festival_show.
 */
public class FestivalBean {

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

        private int fp_id;
        private String path;

        public int getFp_id() {
            return fp_id;
        }

        public String getPath() {
            return path;
        }
    }
}
