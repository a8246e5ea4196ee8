/*
 * Wraps the reply for a new purchase-return bill: after checking status, the reader takes data,
 * whose stockreturns_code is the number to show and pre_page the id of the last saved bill.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of Stockreturns/get_stockreturns_code: the number of a new purchase-return bill and the id
 * of the last saved one (pre_page).
 */
public class JinHuoSaleReturnOrderCodeBean {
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
        private String stockreturns_code;
        /**
         * An int, so it reads 0 when the key is absent.
         */
        private int pre_page;

        public String getStockreturns_code() {
            return stockreturns_code;
        }

        public int getPre_page() {
            return pre_page;
        }
    }
}
