/*
 * Holds the reply that hands out a new purchase bill number; all fields are read-only here.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of purchase/get_purchase_code: the number of a new purchase bill and the id of the last
 * saved one (pre_page).
 */
public class NewJinHuoDanOrderCodeBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String purchase_code;
        /**
         * An int, so a reply without it reads as 0; this class gives 0 no special meaning.
         */
        private int pre_page;

        public String getPurchase_code() {
            return purchase_code;
        }

        public int getPre_page() {
            return pre_page;
        }
    }
}
