/*
 * Holds a member's personal-file response: a status, a message and one data object with contact
 * details, the department, the entry time, identity card number and photo references, bank
 * details, um_wx_username, um_zfb_username and um_status. The class only reads back values
 * assigned from outside and checks none of them.
 */
package com.project.shangdao360.wode.bean;

/**
 * Personal file of a member from /api/User_Message/index and /api/User_Message/check.
 */
public class BaseInfoBean {

    private int status;
    private String msg;
    /**
     * Null unless assigned, and every getter of the nested object needs it present.
     */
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

        private String user_name;
        private String mobile;
        private String department_name;
        /**
         * An int that reads 0 when never assigned.
         */
        private int entry_time;
        private String um_emergency_phone;
        private String um_address;
        private String um_idcard_number;
        /**
         * The two photo fields are strings, not image data.
         */
        private String um_idcard_photoup;
        private String um_idcard_photodown;
        private String um_bankname;
        private String um_banknumber;
        private String um_bank_username;
        private String um_wx_username;
        private String um_zfb_username;
        /**
         * Kept as a raw int; WodeBean carries a field of the same name.
         */
        private int um_status;

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public int getEntry_time() {
            return entry_time;
        }

        public String getUm_emergency_phone() {
            return um_emergency_phone;
        }

        public String getUm_address() {
            return um_address;
        }

        public String getUm_idcard_number() {
            return um_idcard_number;
        }

        public String getUm_idcard_photoup() {
            return um_idcard_photoup;
        }

        public String getUm_idcard_photodown() {
            return um_idcard_photodown;
        }

        public String getUm_bankname() {
            return um_bankname;
        }

        public String getUm_banknumber() {
            return um_banknumber;
        }

        public String getUm_bank_username() {
            return um_bank_username;
        }

        public String getUm_wx_username() {
            return um_wx_username;
        }

        public String getUm_zfb_username() {
            return um_zfb_username;
        }

        public int getUm_status() {
            return um_status;
        }
    }
}
