/*
 * Holds a status code, a message and a list of DataBean entries, each describing one work report
 * with its author, type, a status code, a creation time and five text sections. The list is stored
 * and returned by reference, with no copy, so changes made by a caller show through getData. Every
 * member is a plain field with accessors and no validation, using 0 and null as the unset values.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class WorkReportRecordBean {

    private String msg;
    private int status;
    /**
     * Null until set, which is distinct from an empty list; code that iterates it must check for
     * null first.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change what getData returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so entries can be created independently of the envelope. Each entry is one
     * report.
     */
    public static class DataBean {

        /**
         * Both ids are int and read 0 when unset, which cannot be told apart from a real id of 0.
         */
        private int user_id;
        private int work_report_id;
        private String user_name;
        private String user_photo;
        /**
         * ea_status and work_report_type are int codes; this class assigns no meaning to their
         * values.
         */
        private int ea_status;
        /**
         * create_time is an int, so it reads 0 when unset and is limited to the int range.
         */
        private int create_time;
        private int work_report_type;
        /**
         * The five content sections are independent Strings; any of them may be null, and none is
         * derived from the others.
         */
        private String content_complete;
        private String content_uncomplete;
        private String content_sum;
        private String content_plan;
        private String content_need_help;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getWork_report_id() {
            return work_report_id;
        }

        public void setWork_report_id(int work_report_id) {
            this.work_report_id = work_report_id;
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

        public int getEa_status() {
            return ea_status;
        }

        public void setEa_status(int ea_status) {
            this.ea_status = ea_status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getWork_report_type() {
            return work_report_type;
        }

        public void setWork_report_type(int work_report_type) {
            this.work_report_type = work_report_type;
        }

        public String getContent_complete() {
            return content_complete;
        }

        public void setContent_complete(String content_complete) {
            this.content_complete = content_complete;
        }

        public String getContent_uncomplete() {
            return content_uncomplete;
        }

        public void setContent_uncomplete(String content_uncomplete) {
            this.content_uncomplete = content_uncomplete;
        }

        public String getContent_sum() {
            return content_sum;
        }

        public void setContent_sum(String content_sum) {
            this.content_sum = content_sum;
        }

        public String getContent_plan() {
            return content_plan;
        }

        public void setContent_plan(String content_plan) {
            this.content_plan = content_plan;
        }

        public String getContent_need_help() {
            return content_need_help;
        }

        public void setContent_need_help(String content_need_help) {
            this.content_need_help = content_need_help;
        }
    }
}
