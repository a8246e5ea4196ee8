/*
 * Holds the visit detail as read-only values. The data object holds three things side by side:
 * follow_detail for the visit and its client, follow_imgs for the pictures, and comment for the
 * current page of comments. comment_count gives the total number of comments, which can be larger
 * than that page. No field has a setter, so anything the reply omits stays 0 or null.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of customer/followdetail: one visit record, its pictures and a page of its comments.
 */
public class BaiFangDetailBean {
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
         * This is the total number of comments, not the size of comment. For example, a count of
         * 25 with 10 comments in the list means more pages remain.
         */
        private int comment_count;
        private FollowDetailBean follow_detail;
        /**
         * The pictures arrive here as a list, while follow_detail.follow_imgs has the same name
         * but is a single String. This class does not derive one from the other.
         */
        private List<String> follow_imgs;
        private List<CommentBean> comment;

        public int getComment_count() {
            return comment_count;
        }

        public FollowDetailBean getFollow_detail() {
            return follow_detail;
        }

        public List<String> getFollow_imgs() {
            return follow_imgs;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class FollowDetailBean {
            private int customer_follow_id;
            private String customer_name;
            private String customer_team;
            private String customer_mobile;
            /**
             * An int flag kept exactly as received; this class gives it no meaning.
             */
            private int is_valid;
            private String province;
            private String city;
            private String district;
            private String address;
            private String user_name;
            /**
             * Seconds in an int. Convert it as a long times 1000; for example, 1,500,000,000
             * seconds is 1,500,000,000,000 ms, which does not fit in an int.
             */
            private int create_time;
            /**
             * This arrives as text rather than a numeric code, so it can be shown as it is.
             */
            private String follow_type;
            private String follow_feedback;
            private String follow_remarks;
            private String follow_imgs;

            public int getCustomer_follow_id() {
                return customer_follow_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_team() {
                return customer_team;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }

            public int getIs_valid() {
                return is_valid;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getCreate_time() {
                return create_time;
            }

            public String getFollow_type() {
                return follow_type;
            }

            public String getFollow_feedback() {
                return follow_feedback;
            }

            public String getFollow_remarks() {
                return follow_remarks;
            }

            public String getFollow_imgs() {
                return follow_imgs;
            }
        }

        public static class CommentBean {
            private int comment_id;
            private int user_id;
            private String user_name;
            private String user_photo;
            private String comment_contents;
            /**
             * Same seconds-in-an-int form as the visit time, so convert it the same way.
             */
            private int create_time;

            public int getComment_id() {
                return comment_id;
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

            public String getComment_contents() {
                return comment_contents;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
