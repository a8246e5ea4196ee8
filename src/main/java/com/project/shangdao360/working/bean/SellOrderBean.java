/*
 * Wraps the reply that hands out a new pre-outbound bill number: a status, a message, and a
 * DataBean holding only that number. Every field has a setter.
 */
package com.project.shangdao360.working.bean;

/**
 * 新建预出库单的单号（pre_outbound/get_outbound_code）。
 */
public class SellOrderBean {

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
         * data is null until set, so getData() must be checked before getOutbound_code() is
         * called.
         */
        private String outbound_code;//预出库单单号

        public String getOutbound_code() {
            return outbound_code;
        }

        public void setOutbound_code(String outbound_code) {
            this.outbound_code = outbound_code;
        }
    }
}
