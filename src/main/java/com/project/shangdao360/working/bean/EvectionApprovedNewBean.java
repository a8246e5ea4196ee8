/*
 * Reads status, message, a pending count and a list of requests; each request gives the request
 * and data ids, the applicant, time and status, plus its legs as BusinessTripBean objects. Here
 * business_trip is typed as a list of objects, not a String, so this class expects a JSON array of
 * objects at that key.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Business trips to approve or already handled (bt_ea/index), count = pending ones.
 */
public class EvectionApprovedNewBean {
    private int status;
    private String msg;
    /**
     * count is its own field, not data.size(); it reads 0 when absent.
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
        private int data_id;
        private int user_id;
        private String user_name;
        private String user_photo;
        private int create_time;
        private int ea_status;
        private List<BusinessTripBean> business_trip;

        public int getEa_id() {
            return ea_id;
        }

        public int getData_id() {
            return data_id;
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

        public int getCreate_time() {
            return create_time;
        }

        public int getEa_status() {
            return ea_status;
        }

        public List<BusinessTripBean> getBusiness_trip() {
            return business_trip;
        }

        public static class BusinessTripBean {
            private String trip_to;
            private String start_time;
            private String end_time;
            /**
             * Each leg keeps every value as a String, including days, and uses the same field
             * names as EvectionApplyBean, so a leg read here has the same keys as one sent.
             */
            private String days;

            public String getTrip_to() {
                return trip_to;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getDays() {
                return days;
            }
        }
    }
}
