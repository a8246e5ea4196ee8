/*
 * Read-only holder of status, msg and the workmate entries that SearchMateResultAdapter shows.
 * user_name, department_name, mobile and user_photo feed each row, and listThirdModel sets its
 * child count. Only listThirdModel has a setter.
 */
package com.project.shangdao360.message.bean;

import com.project.shangdao360.contacts.bean.ThirdModel;
import java.util.List;

/**
 * Workmates found by /api/search/user.
 */
public class SearchWorkmateBean {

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
        /**
         * This may hold several numbers separated by commas, and the adapter uses the first; for
         * "111,222" the call button dials 111.
         */
        private String mobile;
        private String department_name;
        /** child rows of the expandable list, set by the screen */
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

        public String getMobile() {
            return mobile;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public List<ThirdModel> getListThirdModel() {
            return listThirdModel;
        }

        /**
         * Setting null makes the adapter report zero children for this entry.
         */
        public void setListThirdModel(List<ThirdModel> listThirdModel) {
            this.listThirdModel = listThirdModel;
        }
    }
}
