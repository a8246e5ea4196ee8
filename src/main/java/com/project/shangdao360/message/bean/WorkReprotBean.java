/*
 * Holds one response listing work reports: a status, a message and report rows, each with its ids,
 * a report type, five content texts, a creation time and ea_status. Nothing here assigns a field,
 * so each keeps its Java default (0 or null) unless filled reflectively, as a JSON parser does.
 */
package com.project.shangdao360.message.bean;

import java.util.List;

/**
 * Work reports to review (wr_ea/index, wr_ea/search) or my own (mine/myreport).
 */
public class WorkReprotBean {
    private int status;
    private String msg;
    /**
     * Stays null unless assigned, so check it before iterating.
     */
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
        private int work_report_id;
        private int data_id;
        private int user_id;
        private int work_report_type;
        private String content_complete;
        private String content_uncomplete;
        private String content_sum;
        private String content_plan;
        private String content_need_help;
        /**
         * An int, not a long; the class does no conversion and keeps whatever unit the server
         * sends.
         */
        private int create_time;
        private int ea_status;

        public int getWork_report_id() {
            return work_report_id;
        }

        public int getData_id() {
            return data_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getWork_report_type() {
            return work_report_type;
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

        public int getCreate_time() {
            return create_time;
        }

        public int getEa_status() {
            return ea_status;
        }
    }
}
