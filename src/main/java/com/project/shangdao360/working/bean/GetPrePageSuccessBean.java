/*
 * Wraps the reply that opens a new bill: status and msg, then data with the number to show and the
 * id of the previous bill. Unlike most replies here it has setters, so code can build or change
 * one as well as read it.
 */
package com.project.shangdao360.working.bean;

/**
 * 新建单据时取单据编号和上一张单据id（collection/payment/Expense/Loan 的 get_pre_page）。
 */
public class GetPrePageSuccessBean {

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

        private String bill_code;//单据编号
        /**
         * An int, so a reply without this key reads as 0.
         */
        private int pre_page;//上一张单据id

        public String getBill_code() {
            return bill_code;
        }

        public void setBill_code(String bill_code) {
            this.bill_code = bill_code;
        }

        public int getPre_page() {
            return pre_page;
        }

        public void setPre_page(int pre_page) {
            this.pre_page = pre_page;
        }
    }
}
