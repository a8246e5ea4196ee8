/*
 * Holds client rows that match a search. The row shape is the same as the client list's, minus tag
 * names and creation time, and the reply has no total count, so one list adapter cannot take both
 * types without mapping one to the other. All fields are read-only and filled by parsing, and data
 * is null when the reply has no list.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of customer/search.
 */
public class ClientSearchResultBean {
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
        private int customer_id;
        private String customer_name;
        private String customer_mobile;
        private String customer_team;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * An int time that is 0 when absent. When scaled to milliseconds it must be widened first:
         * last_follow_time * 1000L.
         */
        private int last_follow_time;
        /**
         * An int flag that reads 0 both for a real 0 and for a missing key.
         */
        private int is_valid;

        public int getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public String getCustomer_team() {
            return customer_team;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public int getLast_follow_time() {
            return last_follow_time;
        }

        public int getIs_valid() {
            return is_valid;
        }
    }
}
