/*
 * Holds a department's members as read from the reply, each with an id, name, photo and manager
 * flag. All reply values are read-only except is_manager, which code may change after the reply is
 * read.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members of a department with their manager flag (team_structure/departmentusers).
 */
public class SelectManagerBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int user_id;
        private String user_name;
        private String user_photo;
        /**
         * An int, not a boolean, so callers compare it with a number; setIs_manager updates the
         * row in place without rebuilding the list.
         */
        private int is_manager;
        /** Shown as the row's check mark; not part of the reply. */
        public boolean isCheck;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public int getIs_manager() {
            return is_manager;
        }

        public void setIs_manager(int is_manager) {
            this.is_manager = is_manager;
        }
    }
}
