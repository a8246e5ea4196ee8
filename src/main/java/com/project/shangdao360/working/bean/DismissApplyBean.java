/*
 * Reads one resignation application into status, message and a data object: the applicant's name
 * and photo, several int time fields, status, reason, handler name, refusal time and reason, and
 * the list of approvers. Each OfficeUsersBean entry carries an approver's id, name, photo, status
 * and status time. Nothing here is Serializable, unlike the list beans, so an instance cannot be
 * written through Java serialization.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * A resignation application with its approvers (leave_office/detail).
 */
public class DismissApplyBean {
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

    public static class DataBean {
        private String user_name;
        private String user_photo;
        private int create_time;
        private int entry_time;
        private int la_time;
        /**
         * la_status here is distinct from each approver's lo_status; the two are separate fields
         * at different levels.
         */
        private int la_status;
        private String la_reason;
        private String hand_user_name;
        private int lo_refuse_time;
        private String lo_refuse_reason;
        /**
         * Null if the reply has no office_users key; its order is the order of the array in the
         * reply.
         */
        private List<OfficeUsersBean> office_users;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getEntry_time() {
            return entry_time;
        }

        public int getLa_time() {
            return la_time;
        }

        public int getLa_status() {
            return la_status;
        }

        public String getLa_reason() {
            return la_reason;
        }

        public String getHand_user_name() {
            return hand_user_name;
        }

        public int getLo_refuse_time() {
            return lo_refuse_time;
        }

        public String getLo_refuse_reason() {
            return lo_refuse_reason;
        }

        public List<OfficeUsersBean> getOffice_users() {
            return office_users;
        }

        public static class OfficeUsersBean {
            /**
             * user_id has no setter, so it stays as parsed, while the other approver fields can be
             * overwritten.
             */
            private int user_id;
            private String user_name;
            private String user_photo;
            /**
             * Both lo_status and lo_status_time are ints and read as 0 when the key is absent.
             */
            private int lo_status;
            private int lo_status_time;

            public int getUser_id() {
                return user_id;
            }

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
