/*
 * Wraps one page of members with a status and a message. Reply values are read-only; only
 * isSelected has a setter, so a picker can mark a member in place while the rest stays as read.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Team members, a page at a time (work_issue_new/get_team_user); isSelected marks the picked ones.
 */
public class TeamMemberBean implements Serializable {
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
        private String department_name;
        /**
         * An int, not a boolean, 0 by default, so code compares it with a number. Rows are
         * Serializable, so picked members can be passed on one at a time.
         */
        private int isSelected;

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

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
