/*
 * Holds one applicant's leave history as a status, a message and a list of leave entries. Every
 * field has a getter only, so the values are filled when the reply is read and are never changed
 * here.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * One applicant's leave history (afl_ea/aflhistory).
 */
public class LeaveRecordBean {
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
        private int afl_id;
        private String afl_type_name;
        /**
         * Kept as text, so the day count is shown as sent, without any parsing.
         */
        private String afl_days;
        /**
         * The start, end and create times are plain ints whose unit this class does not fix; a
         * missing value reads as 0.
         */
        private int afl_start_time;
        private int afl_end_time;
        /**
         * A raw int code; this class gives its values no meaning.
         */
        private int afl_status;
        private int create_time;
        private String user_photo;

        public int getAfl_id() {
            return afl_id;
        }

        public String getAfl_type_name() {
            return afl_type_name;
        }

        public String getAfl_days() {
            return afl_days;
        }

        public int getAfl_start_time() {
            return afl_start_time;
        }

        public int getAfl_end_time() {
            return afl_end_time;
        }

        public int getAfl_status() {
            return afl_status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getUser_photo() {
            return user_photo;
        }
    }
}
