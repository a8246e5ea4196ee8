/*
 * Read-only holder for the message tab: status and msg around a data object. That object holds an
 * overall unread count, an announce object with two further unread counts, and a list of message
 * entries. Each entry carries its push id, a type code, the id and status of the data it points
 * to, a user id, a title, an explanation and an int creation time.
 */
package com.project.shangdao360.message.bean;

import java.util.List;

/**
 * The message tab's list from /api/announce/index, with the unread counts.
 */
public class LatelyMeaasgeBean {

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

        /**
         * Unread counts sit at two levels, un_read on data and anc_unread and mes_unread on
         * announce. Nothing here derives one from another, so each is read as sent.
         */
        private int un_read;
        private AnnounceBean announce;
        /**
         * This is null when the response omits the list.
         */
        private List<MessageBean> message;

        public int getUn_read() {
            return un_read;
        }

        public AnnounceBean getAnnounce() {
            return announce;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class AnnounceBean {

            private int anc_unread;
            private int mes_unread;

            public int getAnc_unread() {
                return anc_unread;
            }

            public int getMes_unread() {
                return mes_unread;
            }
        }

        public static class MessageBean {

            private int message_push_id;
            /**
             * The type code is a String while the ids are ints, so comparing it needs equals
             * rather than ==.
             */
            private String push_type_code;
            private int data_id;
            private int user_id;
            private int data_status;
            private String message_title;
            private String message_explain;
            private int create_time;

            public int getMessage_push_id() {
                return message_push_id;
            }

            public String getPush_type_code() {
                return push_type_code;
            }

            public int getData_id() {
                return data_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getData_status() {
                return data_status;
            }

            public String getMessage_title() {
                return message_title;
            }

            public String getMessage_explain() {
                return message_explain;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
