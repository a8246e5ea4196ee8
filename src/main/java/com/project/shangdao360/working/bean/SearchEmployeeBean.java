/*
 * Holds the reply of a member search: a status and a list of found members, each with name,
 * position and mobile. Only listThirdModel has a setter, so child rows are attached after the
 * reply is read, while the other values stay as they came.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.contacts.bean.ThirdModel;

import java.io.Serializable;
import java.util.List;

/**
 * Members found by team_structure/searchuser; listThirdModel holds one child row (the mobile) per member.
 */
public class SearchEmployeeBean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String user_name;
        private String user_position;
        private String mobile;
        /**
         * Null until setListThirdModel is called; the getter hands back that same list, so changes
         * to it show in this row.
         */
        private List<ThirdModel> listThirdModel;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_position() {
            return user_position;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ThirdModel> getListThirdModel() {
            return listThirdModel;
        }

        public void setListThirdModel(List<ThirdModel> listThirdModel) {
            this.listThirdModel = listThirdModel;
        }
    }
}
