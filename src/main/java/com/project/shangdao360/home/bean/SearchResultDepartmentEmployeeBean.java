/*
 * Holds the reply of a member search: a status, a message and the matching members. Each member
 * also carries isChecked, which the server does not send, so it starts at 0 and the picker sets
 * it.
 */
package com.project.shangdao360.home.bean;

import java.util.List;

/**
 * Reply of team_structure/searchuser: team members whose name matches; isChecked is set on the
 * phone only.
 */
public class SearchResultDepartmentEmployeeBean {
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
        private int user_id;
        private String user_name;
        private String user_photo;
        private String department_name;
        /**
         * 1 while the member is picked in the current screen, 0 otherwise; the adapter marks only
         * 1.
         */
        private int isChecked;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public int getIsChecked() {
            return isChecked;
        }

        /**
         * Called by the picker when a row is tapped; redraws need notifyDataSetChanged afterwards.
         */
        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
