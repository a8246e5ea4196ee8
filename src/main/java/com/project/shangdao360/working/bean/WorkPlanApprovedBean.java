/*
 * Wraps the review list reply; each DataBean is one submitted plan with its author, create time,
 * review state ea_status and its items. Unlike the search and history replies, this one takes
 * work_plan_contents as a list of nested objects, so no second JSON parse is needed.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Work plans to review (wp_ea/index).
 */
public class WorkPlanApprovedBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int work_plan_id;
        private int data_id;
        private int user_id;
        private String user_photo;
        private int create_time;
        private int ea_status;
        /**
         * Declared as a list, so the reply must carry a JSON array under this key; a JSON string
         * here, as the search reply's String field expects, would not map onto it.
         */
        private List<WorkPlanContentsBean> work_plan_contents;

        public int getWork_plan_id() {
            return work_plan_id;
        }

        public int getData_id() {
            return data_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getEa_status() {
            return ea_status;
        }

        public List<WorkPlanContentsBean> getWork_plan_contents() {
            return work_plan_contents;
        }

        /**
         * Nested type, distinct from the top-level WorkPlanContentsBean of the same name, though
         * it has the same three fields.
         */
        public static class WorkPlanContentsBean {
            private String contents;
            private String start_time;
            private String end_time;

            public String getContents() {
                return contents;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
