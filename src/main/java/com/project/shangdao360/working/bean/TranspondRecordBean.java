/*
 * Read-only wrapper with a status, a message and one DataBean per forward, naming the receiver,
 * the contents, the time and two int flags.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Where a to-do was forwarded to (work_issue_new/issue_child_list).
 */
public class TranspondRecordBean {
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
        private int work_undo_id;
        private int user_id;
        private String user_name;
        private String user_photo;
        private String work_issue_contents;
        /**
         * create_time is a raw int; status and haschild are ints whose values are not named here,
         * so code compares them with numbers.
         */
        private int create_time;
        /**
         * This status belongs to one forward and is separate from the wrapper's status of the same
         * name.
         */
        private int status;
        private int haschild;

        public int getWork_undo_id() {
            return work_undo_id;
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

        public String getWork_issue_contents() {
            return work_issue_contents;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public int getHaschild() {
            return haschild;
        }
    }
}
