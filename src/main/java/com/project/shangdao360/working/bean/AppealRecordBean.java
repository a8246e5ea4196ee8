/*
 * Holds the list of appeals as read-only values. Every nested type is Serializable, so the whole
 * record can go into a Serializable extra. A nested class that was not Serializable would make
 * that write fail.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My clock-in appeals (sign_apply/lists). Times are unix seconds.
 */
public class AppealRecordBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String user_photo;
        /**
         * This is seconds held in an int. Multiply by 1000 as a long before building a Date,
         * because 1,500,000,000 × 1000 does not fit in an int.
         */
        private int create_time;
        private int sp_sign_time;
        private String sp_reason;
        private int sp_type;
        private int sp_status;
        /**
         * Each approver entry carries only a name. The list is null when the reply omits it.
         */
        private List<SpProveUserBean> sp_prove_user;

        public String getUser_photo() {
            return user_photo;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getSp_sign_time() {
            return sp_sign_time;
        }

        public String getSp_reason() {
            return sp_reason;
        }

        public int getSp_type() {
            return sp_type;
        }

        public int getSp_status() {
            return sp_status;
        }

        public List<SpProveUserBean> getSp_prove_user() {
            return sp_prove_user;
        }

        public static class SpProveUserBean implements Serializable {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
