/*
 * Read-only holder of status, msg and a list of client entries. The fields match
 * SearchAllBean.DataBean.ClientBean, but this is a distinct type. Only listThirdModel can be
 * changed, and Elv_clientAdapter treats a null child list as zero rows.
 */
package com.project.shangdao360.message.bean;

import com.project.shangdao360.contacts.bean.ClientThirdModel;
import java.util.List;

/**
 * Clients found by /api/search/customer.
 */
public class SearchClientBean {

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

        private int customer_id;
        private String customer_name;
        private String customer_mobile;
        private String customer_address;
        /** child rows of the expandable list, set by the screen */
        private List<ClientThirdModel> listThirdModel;

        public int getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        public List<ClientThirdModel> getListThirdModel() {
            return listThirdModel;
        }

        /**
         * This replaces the reference; passing null takes the child rows away again.
         */
        public void setListThirdModel(List<ClientThirdModel> listThirdModel) {
            this.listThirdModel = listThirdModel;
        }
    }
}
