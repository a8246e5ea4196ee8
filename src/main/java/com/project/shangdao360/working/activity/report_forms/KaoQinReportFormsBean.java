/*
 * Gson model for the attendance ranking response: status and msg wrap a DataBean holding two lists
 * of people, each with a name, a photo and a department. There are getters only, so the fields are
 * filled by reflection from JSON keys of the same names. Every class here is Serializable and
 * holds only strings and lists, so an instance can be put in an Intent or Bundle.
 */
package com.project.shangdao360.working.activity.report_forms;

import java.io.Serializable;
import java.util.List;

/**
 * Monthly attendance ranking (sign_ranking/get_sign_ranking): zdb = top of the month, wdb = bottom.
 */
public class KaoQinReportFormsBean implements Serializable {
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

    /**
     * Either list is null if its key is missing from the JSON.
     */
    public static class DataBean implements Serializable {
        private List<ZdbBean> zdb;
        private List<WdbBean> wdb;

        public List<ZdbBean> getZdb() {
            return zdb;
        }

        public List<WdbBean> getWdb() {
            return wdb;
        }

        /**
         * ZdbBean and WdbBean have the same fields but are separate types, so an entry from one
         * list cannot be passed where the other type is expected.
         */
        public static class ZdbBean implements Serializable {
            private String user_name;
            private String user_photo;
            private String department_name;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public String getDepartment_name() {
                return department_name;
            }
        }

        public static class WdbBean implements Serializable {
            private String user_name;
            private String user_photo;
            private String department_name;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public String getDepartment_name() {
                return department_name;
            }
        }
    }
}
