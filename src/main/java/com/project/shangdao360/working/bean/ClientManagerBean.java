/*
 * Holds one page of client rows plus a count field beside the list. Each row carries id, name,
 * mobile, team, tag names, address parts, last follow-up time, creation time and a validity flag.
 * All fields are read-only, so the object comes only from parsing.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of customer/index and customer_tag/tag_customer_list: a page of clients (count = all of
 * them).
 */
public class ClientManagerBean {
    private int status;
    private String msg;
    /**
     * Can be compared with data.size() to tell whether more pages remain. With count 45 and pages
     * of 20, the pages needed are (45 + 20 - 1) / 20 = 3.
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
        private int customer_id;
        private String customer_name;
        private String customer_mobile;
        private String customer_team;
        private String tag_names_str;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * last_follow_time is an int but create_time is a String, so the two need different
         * handling when formatted. An absent last_follow_time reads 0.
         */
        private int last_follow_time;
        private String create_time;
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

        public String getTag_names_str() {
            return tag_names_str;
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

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_valid() {
            return is_valid;
        }
    }
}
