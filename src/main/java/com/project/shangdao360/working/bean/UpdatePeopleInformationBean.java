/*
 * Wraps a status, a message and one DataBean with the member's id, name, mobile, position and
 * department, plus the ssr_id and ssr_name pair. Everything is read through getters only, and both
 * classes are Serializable, so the profile can be passed on by Java serialization.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * A member's profile as the edit form shows it (team_framework/updUserIndex).
 */
public class UpdatePeopleInformationBean implements Serializable {
    private int status;
    private String msg;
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

    public static class DataBean implements Serializable {
        private int user_id;
        private String user_name;
        private String mobile;
        private String user_position;
        private String department_name;
        /**
         * ssr_id is an int that reads 0 when never set; ssr_name carries the text that goes with
         * it.
         */
        private int ssr_id;
        private String ssr_name;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_position() {
            return user_position;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public int getSsr_id() {
            return ssr_id;
        }

        public String getSsr_name() {
            return ssr_name;
        }
    }
}
