/*
 * Cash statistics reply: status and msg, then a Data object whose list holds one inner list of
 * DataBean rows per date. Each inner list can mix a date row, per-account amount rows and a total
 * row, which are told apart by an empty pay_name and by the total flag.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.util.List;

/**
 * 收支情况统计（statistics/statistics_cash_day）：data.list 按日期分组，每组是当天各结算账户的金额；
 * data.sum_pay（账户id → 合计）由界面另行解析。
 */
public class NewCashBean {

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
         * The outer index is the date group and the inner index is the row within that group.
         */
        private List<List<DataBean>> list;

        public List<List<DataBean>> getList() {
            return list;
        }

        public void setList(List<List<DataBean>> list) {
            this.list = list;
        }
    }

    /**
     * 一行：某天某账户的金额；合计行 total 为 true；日期分组行只有 date，pay_name 为空串。
     */
    public static class DataBean {
        private String date;
        private int pay_id;
        /**
         * Initialised to an empty string, so a row built without a name reads as "" rather than
         * null; an empty name is what marks a date row.
         */
        private String pay_name = "";
        /**
         * Stored as a double, so summing many rows can pick up binary rounding; round before
         * showing or comparing.
         */
        private double amount;
        private boolean total;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getPay_id() {
            return pay_id;
        }

        public void setPay_id(int pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public boolean isTotal() {
            return total;
        }

        public void setTotal(boolean total) {
            this.total = total;
        }
    }
}
