/*
 * Pay-category list reply whose rows pair a read-only id and name with a settable selection flag.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Pay categories of issued work (work_issue/moneycategory).
 */
public class SalaryTypeBean {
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
        private int money_category_id;
        private String money_category_name;
        /**
         * select starts false unless the reply carries a select key, and it is the only settable
         * field, so a row's chosen state can be tracked locally.
         */
        private boolean select;

        public int getMoney_category_id() {
            return money_category_id;
        }

        public String getMoney_category_name() {
            return money_category_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
