/*
 * Wraps the report detail reply. data splits into the report body (detail), its picture list, the
 * total comment count and one page of comments. Unlike the plan detail, the body is flat text
 * fields rather than an item list, and each comment may carry a score. Everything is read-only.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * A work report with its pictures and a page of comments (wr_ea/detail).
 */
public class WorkReportDetailBean {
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
        private DetailBean detail;
        /**
         * Pictures as plain strings in reply order; an absent key leaves the list null, not empty,
         * so check before binding.
         */
        private List<String> work_report_imgs;
        /**
         * Total comments across all pages; with, say, 12 total and 10 in comment, 2 remain to
         * load.
         */
        private int comment_count;
        private List<CommentBean> comment;

        public DetailBean getDetail() {
            return detail;
        }

        public List<String> getWork_report_imgs() {
            return work_report_imgs;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * Report body. work_report_type is an int code; the customer fields and the content_*
         * texts arrive as plain strings, any of which stays null when the reply leaves it out.
         */
        public static class DetailBean {
            private int user_id;
            private String user_name;
            private String user_photo;
            private int work_report_type;
            private int create_time;
            private String customer_name;
            /**
             * Kept as a String, so leading zeros and any separators survive exactly as sent.
             */
            private String customer_mobile;
            private String address;
            private String content_complete;
            private String content_uncomplete;
            private String content_sum;
            private String content_plan;
            private String content_need_help;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public int getWork_report_type() {
                return work_report_type;
            }

            public int getCreate_time() {
                return create_time;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getContent_complete() {
                return content_complete;
            }

            public String getContent_uncomplete() {
                return content_uncomplete;
            }

            public String getContent_sum() {
                return content_sum;
            }

            public String getContent_plan() {
                return content_plan;
            }

            public String getContent_need_help() {
                return content_need_help;
            }
        }

        /**
         * One comment; besides author, text and time it holds report_scores, sent as a string, so
         * numeric use needs parsing and a blank or non-numeric value must be handled.
         */
        public static class CommentBean {
            private String user_name;
            private String user_photo;
            private String comment_contents;
            private String report_scores;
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

            public String getReport_scores() {
                return report_scores;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
