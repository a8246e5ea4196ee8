/*
 * Keeps a status, a message and a list of department entries, each a name and a user count; the
 * list entries are Serializable, so they can be handed on whole.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Departments under one department with their head counts (team_framework/layer_mess).
 */
public class DialogContentBean implements Serializable {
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
        private String department_name;
        /**
         * Defaults to 0 when the key is missing.
         */
        private int user_nums;

        public String getDepartment_name() {
            return department_name;
        }

        public int getUser_nums() {
            return user_nums;
        }
    }
}
