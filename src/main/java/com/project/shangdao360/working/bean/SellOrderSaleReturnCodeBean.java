/*
 * Read-only wrapper around a status, a message and a DataBean with the new return-bill number and
 * pre_page.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of Marketreturns/get_marketreturns_code: the number of a new sales-return bill and the id
 * of the last saved one (pre_page).
 */
public class SellOrderSaleReturnCodeBean {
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
        private String marketreturns_code;
        /**
         * An int, so it reads 0 when never set, which a caller cannot tell apart from a real 0.
         */
        private int pre_page;

        public String getMarketreturns_code() {
            return marketreturns_code;
        }

        public int getPre_page() {
            return pre_page;
        }
    }
}
