/*
 * Holds a list of outside sign-in rows, each with its id, the user, a customer name, an address
 * and an int creation time.
 */
package com.project.shangdao360.wode.bean;

import java.util.List;

/**
 * My outside sign-ins from /api/mine/myoutsign.
 */
public class MySignBean {

    private int status;
    private String msg;
    /**
     * Null unless assigned, so callers must tell a missing list from an empty one.
     */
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

        /**
         * Unlike MyKaoQinBean, this class is not Serializable, so its rows cannot travel as
         * Serializable extras.
         */
        private int outside_sign_id;
        private int user_id;
        private String user_name;
        private String customer_name;
        private String address;
        private int create_time;

        public int getOutside_sign_id() {
            return outside_sign_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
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
