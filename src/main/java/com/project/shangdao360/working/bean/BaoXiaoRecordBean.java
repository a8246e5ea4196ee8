/*
 * Holds an applicant's past requests as read-only values, one entry per request with its approval
 * state. Fields have no setters, so values the reply omits stay 0 or null.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * One applicant's reimbursement history (reim_ea/reimhistory).
 */
public class BaoXiaoRecordBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int reim_id;
        /**
         * The expense lines as text, the same field that BaoXiaoApplyOrderBean carries; parse it
         * to get the lines.
         */
        private String reim_detail;
        /**
         * Seconds in an int; multiply by 1000 as a long before building a Date.
         */
        private int create_time;
        private int ea_status;
        private String user_photo;

        public int getReim_id() {
            return reim_id;
        }

        public String getReim_detail() {
            return reim_detail;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getEa_status() {
            return ea_status;
        }

        public String getUser_photo() {
            return user_photo;
        }
    }
}
