/*
 * Search results from the old approver picker. Every level implements Serializable, so the whole
 * result list can be passed between screens as one extra.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members found by a name search in the old approver picker.
 */
public class ApprovePersonSearchListTwoBean implements Serializable {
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
        /**
         * This field has no setter, so only parsing fills it. An unset id stays 0, which means the
         * reply gave none.
         */
        private int user_id;
        private String user_name;
        private String user_photo;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }
    }
}
