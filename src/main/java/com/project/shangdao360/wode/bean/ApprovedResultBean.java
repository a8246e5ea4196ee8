/*
 * Holds one response about an application and the people handling it: a status, a message and a
 * single data object with the applicant, several int times, a reason, a refusal reason, la_status
 * and the office_users list. The outer classes have only getters, while office user entries also
 * have setters, so their values can be changed after parsing.
 */
package com.project.shangdao360.wode.bean;

import java.util.List;

/**
 * My resignation application and its approvers (leave_apply/lists).
 */
public class ApprovedResultBean {
    private int status;
    private String msg;
    /**
     * A single object, not a list; it stays null unless assigned, so check it before reading the
     * application.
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
        /**
         * user_id holds an object, not a number, with the applicant's name, photo and entry_time,
         * while the applicant's name also appears as the plain user_name field.
         */
        private UserIdBean user_id;
        private String user_name;
        private int create_time;
        /**
         * The time fields are plain ints; no unit or conversion is applied here.
         */
        private int la_time;
        private int la_update_time;
        private int la_leave_time;
        private String la_reason;
        private String lo_refuse_reason;
        private int la_status;
        /**
         * One entry for each person, each with its own lo_status and lo_status_time; the list
         * stays null unless assigned.
         */
        private List<OfficeUsersBean> office_users;

        public UserIdBean getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getLa_time() {
            return la_time;
        }

        public int getLa_update_time() {
            return la_update_time;
        }

        public int getLa_leave_time() {
            return la_leave_time;
        }

        public String getLa_reason() {
            return la_reason;
        }

        public String getLo_refuse_reason() {
            return lo_refuse_reason;
        }

        public int getLa_status() {
            return la_status;
        }

        public List<OfficeUsersBean> getOffice_users() {
            return office_users;
        }

        public static class UserIdBean {
            private String user_name;
            private String user_photo;
            private int entry_time;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public int getEntry_time() {
                return entry_time;
            }
        }

        public static class OfficeUsersBean {
            private String user_name;
            private String user_photo;
            private int lo_status;
            private int lo_status_time;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public void setUser_photo(String user_photo) {
                this.user_photo = user_photo;
            }

            public int getLo_status() {
                return lo_status;
            }

            public void setLo_status(int lo_status) {
                this.lo_status = lo_status;
            }

            public int getLo_status_time() {
                return lo_status_time;
            }

            public void setLo_status_time(int lo_status_time) {
                this.lo_status_time = lo_status_time;
            }
        }
    }
}
