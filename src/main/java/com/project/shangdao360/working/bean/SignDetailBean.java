/*
 * Wraps the detail reply: a status and one DataBean that groups the sign-in record, its photo
 * list, a comment total and the current comments. OutsideSignDataBean holds who signed, when,
 * where, for which customer and the remark; CommentBean holds one comment with its author and
 * time. Everything is read through getters only, so nothing in this class changes it after it is
 * built.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One outside sign-in with its photos and a page of comments (outsidesign_ea/detail).
 */
public class SignDetailBean implements Serializable {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private OutsideSignDataBean outside_sign_data;
        /**
         * One String per photo; null when never set, so check it before iterating.
         */
        private List<String> outside_sign_imgs;
        /**
         * A separate total, not derived from comment.size(); with only a page of comments, the
         * list can be shorter than this count.
         */
        private int comment_count;
        private List<CommentBean> comment;

        public OutsideSignDataBean getOutside_sign_data() {
            return outside_sign_data;
        }

        public List<String> getOutside_sign_imgs() {
            return outside_sign_imgs;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class OutsideSignDataBean implements Serializable {
            private int user_id;
            private String user_name;
            private String user_photo;
            /**
             * create_time here and in CommentBean is a raw int; converting it to a date is up to
             * the caller.
             */
            private int create_time;
            private String customer_name;
            private String address;
            private String remark;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public int getCreate_time() {
                return create_time;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getAddress() {
                return address;
            }

            public String getRemark() {
                return remark;
            }
        }

        public static class CommentBean implements Serializable {
            private String user_name;
            private String user_photo;
            private String comment_contents;
            private int create_time;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public String getComment_contents() {
                return comment_contents;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
