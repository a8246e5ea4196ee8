/*
 * Holds the reply as read-only values: an outer status and msg, and a data object with the
 * client's identity, a validity flag and an address split into parts. No field has a setter, so
 * each one stays 0 or null unless parsing fills it.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of customer/remindindex: the client whose after-sales reminders are being set.
 */
public class AfterDefaultBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * This is null whenever the reply carries no data object, so check status before reading the
     * client.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int customer_id;
        private String customer_name;
        private String customer_mobile;
        private String customer_team;
        private int is_valid;
        /**
         * The address arrives as province, city, district and street, and this class never joins
         * them; a caller that shows a full line builds it itself.
         */
        private String province;
        private String city;
        private String district;
        private String address;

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

        public int getIs_valid() {
            return is_valid;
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
    }
}
