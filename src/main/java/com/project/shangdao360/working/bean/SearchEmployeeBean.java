package com.project.shangdao360.working.bean;

import com.project.shangdao360.contacts.bean.ThirdModel;

import java.io.Serializable;
import java.util.List;

/**
 * Members found by team_structure/searchuser; listThirdModel holds one child row (the mobile) per member.
 */
public class SearchEmployeeBean implements Serializable {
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
        private String user_position;
        private String department_name;
        private String mobile;
        private List<ThirdModel> listThirdModel;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getUser_position() {
            return user_position;
        }

        public String getDepartment_name() {
            return department_name;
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
