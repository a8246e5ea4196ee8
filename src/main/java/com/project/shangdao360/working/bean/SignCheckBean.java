/*
 * Wraps a status, the unreviewed count and a list of sign-ins to review. Each DataBean names the
 * member, the customer, the address and the time; all values are read through getters only, so
 * nothing here changes them.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outside sign-ins to review (outsidesign_ea/index); count = how many are still unreviewed.
 */
public class SignCheckBean implements Serializable {
    private int status;
    /**
     * A separate value, not derived from data.size(), so the two may differ.
     */
    private int count;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int data_id;
        private int user_id;
        private String user_name;
        private String user_photo;
        private String customer_name;
        private String address;
        /**
         * A raw int; turning it into a date is left to the caller.
         */
        private int create_time;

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

        public String getCustomer_name() {
            return customer_name;
        }

        public String getAddress() {
            return address;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
