/*
 * Read-only wrapper: a status, a message and a DataBean whose only value is market_code, the bill
 * number.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of the old sales-bill number request.
 */
public class SellOrderCodeBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when never set, so check it before reading market_code.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String market_code;

        public String getMarket_code() {
            return market_code;
        }
    }
}
