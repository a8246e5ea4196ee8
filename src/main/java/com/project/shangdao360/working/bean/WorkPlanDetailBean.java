/*
 * Wraps the detail reply: data holds the plan itself in detail, with its comments beside it. The
 * plan's items come as JSON text in work_plan_contents and need a separate parse, while comments
 * arrive as objects. All fields are read-only.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * A work plan with a page of comments (wp_ea/detail).
 */
public class WorkPlanDetailBean {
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
         * Total comments for the plan, kept apart from the comment list because that list holds
         * only one page; comparing the two tells whether more pages exist, e.g. 25 total with 10
         * loaded leaves 15.
         */
        private int comment_count;
        private List<CommentsBean> comment;

        public DetailBean getDetail() {
            return detail;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<CommentsBean> getComment() {
            return comment;
        }

        public static class DetailBean {
            private int user_id;
            private String user_name;
            private String user_photo;
            private int create_time;
            private String work_plan_contents;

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

            public String getWork_plan_contents() {
                return work_plan_contents;
            }
        }

        /**
         * One comment: author name and photo, its text and create time; unlike the report comment
         * type it has no score.
         */
        public static class CommentsBean {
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
