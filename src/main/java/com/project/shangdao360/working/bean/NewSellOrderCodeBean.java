/*
 * Holds the reply that issues the number for a new sales bill: status and msg around a DataBean
 * with that number and the id of the previous bill. Unlike the stock-in and stock-out code
 * replies, every level here also has setters, so callers can build or change the object directly.
 */
package com.project.shangdao360.working.bean;

/**
 * 新建销售单的单据编号（Market/get_market_code）。
 */
public class NewSellOrderCodeBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * If the reply left a key out, market_code stays null and pre_page stays 0.
     */
    public static class DataBean {
        private String market_code;//单据编号
        private int pre_page;//上一张单据id

        public String getMarket_code() {
            return market_code;
        }

        public void setMarket_code(String market_code) {
            this.market_code = market_code;
        }

        public int getPre_page() {
            return pre_page;
        }

        public void setPre_page(int pre_page) {
            this.pre_page = pre_page;
        }
    }
}
