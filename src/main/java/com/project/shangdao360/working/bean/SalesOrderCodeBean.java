/*
 * Holds a new-bill-number reply: status, msg and a DataBean with two possible codes and a
 * neighbour id. Plain setters on every level store values unchecked.
 */
package com.project.shangdao360.working.bean;

/**
 * 新建销售订单 / 报价单的单据编号（market_order/get_market_order_code、Offerorder/get_offerorder_code）。
 */
public class SalesOrderCodeBean {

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

    public static class DataBean {
        /**
         * A reply fills whichever code key it sends and the other stays null, so read the code
         * that matches the request made.
         */
        private String marketorder_code;//销售订单编号
        private String offerorder_code;//报价单编号
        /**
         * Reads 0 when the key is absent.
         */
        private int pre_page;//上一张单据id

        public String getMarketorder_code() {
            return marketorder_code;
        }

        public void setMarketorder_code(String marketorder_code) {
            this.marketorder_code = marketorder_code;
        }

        public String getOfferorder_code() {
            return offerorder_code;
        }

        public void setOfferorder_code(String offerorder_code) {
            this.offerorder_code = offerorder_code;
        }

        public int getPre_page() {
            return pre_page;
        }

        public void setPre_page(int pre_page) {
            this.pre_page = pre_page;
        }
    }
}
