/*
 * Reply listing one settlement account's income and expense entries over a period: status and msg,
 * then a Data object whose own data array holds one NewCash2 per entry. The entries are therefore
 * reached through getData().getData().
 */
package com.project.shangdao360.working.newOrder.bean;

import java.util.List;

/**
 * 某结算账户在一段时间内的收支明细（statistics/statistics_cash_detail）。
 */
public class NewCashBeanDetail {

    private int status;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Named like the outer field because it matches a second data key inside the reply's data
         * object, one level below the first.
         */
        private List<NewCash2> data;

        public List<NewCash2> getData() {
            return data;
        }

        public void setData(List<NewCash2> data) {
            this.data = data;
        }
    }

    /**
     * 一笔收支：时间、经手人、收入金额、支出金额（没有的一项为空串）。
     */
    public static class NewCash2 {
        /**
         * create_time and both amount fields start as empty strings, so they read as "" rather
         * than null until set; worker_name has no such default and can be null.
         */
        private String create_time = "";
        private String worker_name;
        private String bill_account_in = "";
        private String bill_account_out = "";

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getWorker_name() {
            return worker_name;
        }

        public void setWorker_name(String worker_name) {
            this.worker_name = worker_name;
        }

        public String getBill_account_in() {
            return bill_account_in;
        }

        public void setBill_account_in(String bill_account_in) {
            this.bill_account_in = bill_account_in;
        }

        public String getBill_account_out() {
            return bill_account_out;
        }

        public void setBill_account_out(String bill_account_out) {
            this.bill_account_out = bill_account_out;
        }
    }
}
