/*
 * Reads a detail reply as status, message and a data object holding the request itself, its
 * picture list, the per-approver status list and a my_status flag. The request gives the
 * applicant, department, status, leave type name, start and end times as ints, days and hours as
 * Strings, and the content text. The approval path follows the order of the reply's array, one
 * StatusBean per approver with that approver's status and reply time.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Leave request detail (afl_ea/detail): the request, its pictures and the approval path.
 */
public class EvectionOrderPath2Bean {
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
        private AflDataBean afl_data;
        private List<String> img_data;
        /**
         * This status is a list inside data and is separate from the int status at the top level;
         * each level has its own getter named getStatus.
         */
        private List<StatusBean> status;
        /**
         * A boolean, so it reads false when the key is missing.
         */
        private boolean my_status;

        public AflDataBean getAfl_data() {
            return afl_data;
        }

        public List<String> getImg_data() {
            return img_data;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public boolean isMy_status() {
            return my_status;
        }

        public static class AflDataBean {
            private int ea_id;
            private int user_id;
            private String user_name;
            private String user_photo;
            private String department_name;
            private int ea_status;
            private String afl_type_name;
            private int afl_start_time;
            private int afl_end_time;
            /**
             * Days and hours are Strings returned as received, while the start and end times are
             * ints.
             */
            private String afl_days;
            private String afl_hours;
            private String afl_contents;

            public int getEa_id() {
                return ea_id;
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

            public String getDepartment_name() {
                return department_name;
            }

            public int getEa_status() {
                return ea_status;
            }

            public String getAfl_type_name() {
                return afl_type_name;
            }

            public int getAfl_start_time() {
                return afl_start_time;
            }

            public int getAfl_end_time() {
                return afl_end_time;
            }

            public String getAfl_days() {
                return afl_days;
            }

            public String getAfl_hours() {
                return afl_hours;
            }

            public String getAfl_contents() {
                return afl_contents;
            }
        }

        /**
         * Same fields as the StatusBean in EvectionOrderPathBean, but a different class, so a list
         * of one cannot be assigned to the other.
         */
        public static class StatusBean {
            private int user_id;
            private String user_name;
            private String user_photo;
            private int ea_status;
            private int reply_time;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public int getEa_status() {
                return ea_status;
            }

            public int getReply_time() {
                return reply_time;
            }
        }
    }
}
