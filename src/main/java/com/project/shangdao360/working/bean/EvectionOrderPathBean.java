/*
 * Reads a detail reply as status, message and a data object holding the trip request, its picture
 * list, the approval path and a my_status flag. The request carries the trip as one String plus a
 * separate content text, and each StatusBean gives an approver's status and reply time in the
 * order the reply lists them.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Business-trip request detail (bt_ea/detail): the request, its pictures and the approval path.
 */
public class EvectionOrderPathBean {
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
        private BtDataBean bt_data;
        /**
         * The picture list is null if its key is absent; its entries are plain strings returned as
         * received.
         */
        private List<String> business_imgs;
        /**
         * Distinct from the top-level int status; data.getStatus() returns this list, which can be
         * null when the key is absent.
         */
        private List<StatusBean> status;
        /**
         * Reads false when the reply has no my_status key.
         */
        private boolean my_status;

        public BtDataBean getBt_data() {
            return bt_data;
        }

        public List<String> getBusiness_imgs() {
            return business_imgs;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public boolean isMy_status() {
            return my_status;
        }

        public static class BtDataBean {
            private int ea_id;
            private int user_id;
            private String user_name;
            private String user_photo;
            private String department_name;
            private int ea_status;
            /**
             * business_trip is one String here, not a list, so its legs are not split into objects
             * by this class.
             */
            private String business_trip;
            private String business_contents;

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

            public String getBusiness_trip() {
                return business_trip;
            }

            public String getBusiness_contents() {
                return business_contents;
            }
        }

        public static class StatusBean {
            private int user_id;
            private String user_name;
            private String user_photo;
            private int ea_status;
            /**
             * reply_time is an int and reads 0 when absent.
             */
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
