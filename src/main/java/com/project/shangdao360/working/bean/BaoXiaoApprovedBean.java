/*
 * Holds the approval list as read-only values. count is reported separately from the list, and
 * each row identifies one request and its applicant.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reimbursement requests to approve or already handled (reim_ea/index), count = pending ones.
 */
public class BaoXiaoApprovedBean {
    private int status;
    private String msg;
    /**
     * Taken from the reply, not computed from data, so it can differ from data.size().
     */
    private int count;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ea_id;
        /**
         * Each row carries three ids: ea_id, data_id and reim_id. This class does not link them,
         * so a caller picks the one its next request expects.
         */
        private int data_id;
        private int reim_id;
        private int user_id;
        private String user_name;
        private String user_photo;
        private String reim_money;
        private String reim_detail;
        /**
         * Seconds in an int; multiply by 1000 as a long before building a Date.
         */
        private int create_time;
        private int ea_status;

        public int getEa_id() {
            return ea_id;
        }

        public int getData_id() {
            return data_id;
        }

        public int getReim_id() {
            return reim_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getReim_money() {
            return reim_money;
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
    }
}
