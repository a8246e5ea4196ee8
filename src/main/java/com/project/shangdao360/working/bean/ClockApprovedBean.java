/*
 * Holds clock-in appeals waiting for approval. Each row gives so_id and ssm_id, the user's photo
 * and name, creation and sign times, two reason strings, a type, a status, and a list of named
 * users. Every class is Serializable so a row can be passed on whole, and all are read-only,
 * filled by parsing.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Clock-in appeals to approve (sign_apply/checkLists). Times are unix seconds.
 */
public class ClockApprovedBean implements Serializable {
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
        private int so_id;
        private int ssm_id;
        private String user_photo;
        private String user_name;
        /**
         * new Date(create_time * 1000L) turns these seconds into the milliseconds that
         * java.util.Date expects: 1600000000 becomes 1600000000000. An int product would overflow.
         */
        private int create_time;
        private int sp_sign_time;
        private String sp_reason;
        private String so_no_reason;
        private int sp_type;
        private int so_status;
        /**
         * Each entry carries only a name. To show them on one line, join the getUser_name values,
         * and check the list for null first.
         */
        private List<SpProveUserBean> sp_prove_user;

        public int getSo_id() {
            return so_id;
        }

        public int getSsm_id() {
            return ssm_id;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getUser_name() {
            return user_name;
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

        public String getSo_no_reason() {
            return so_no_reason;
        }

        public int getSp_type() {
            return sp_type;
        }

        public int getSo_status() {
            return so_status;
        }

        public List<SpProveUserBean> getSp_prove_user() {
            return sp_prove_user;
        }

        /**
         * Must stay Serializable, because the list field in DataBean is serialized with it. A
         * non-serializable element makes writeObject throw NotSerializableException.
         */
        public static class SpProveUserBean implements Serializable {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
