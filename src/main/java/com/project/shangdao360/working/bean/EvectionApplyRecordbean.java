/*
 * Reads status, message and a list of trips, each with its id, creation time, approval status,
 * photo and the trip text kept as one String.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * One applicant's business-trip history (bt_ea/bthistory).
 */
public class EvectionApplyRecordbean {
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
        private int business_trip_id;
        /**
         * business_trip is a single String here, not a list of legs, so any legs inside it must be
         * parsed separately before use.
         */
        private String business_trip;
        private int create_time;
        private int ea_status;
        private String user_photo;

        public int getBusiness_trip_id() {
            return business_trip_id;
        }

        public String getBusiness_trip() {
            return business_trip;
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
