/*
 * Gson model for the receivable statistics response: status, msg and a list of DataBean rows. Per
 * the field notes, a row fills date when grouped by day and date1 when grouped by month. The
 * amounts and the share arrive as strings, exactly as the server sends them, so a caller must
 * parse them before doing arithmetic. Getters and setters are both present, so rows can also be
 * built or changed in code.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import java.util.List;

/**
 * 应收款统计（按月 / 按日）。
 */
public class AccountReceivableBean {

    private int status;
    private String msg;
    /**
     * Null if the response has no data key.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All six values are strings, so a missing key leaves null and a number arrives as text;
         * no rounding or formatting is applied here.
         */
        private String date;//日期（按日）
        private String date1;//月份（按月）
        private String bill_account_total;//应收合计
        private String settled_amount_total;//已收合计
        private String balance;//余额
        private String balance_percent;//余额占比

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate1() {
            return date1;
        }

        public void setDate1(String date1) {
            this.date1 = date1;
        }

        public String getBill_account_total() {
            return bill_account_total;
        }

        public void setBill_account_total(String bill_account_total) {
            this.bill_account_total = bill_account_total;
        }

        public String getSettled_amount_total() {
            return settled_amount_total;
        }

        public void setSettled_amount_total(String settled_amount_total) {
            this.settled_amount_total = settled_amount_total;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBalance_percent() {
            return balance_percent;
        }

        public void setBalance_percent(String balance_percent) {
            this.balance_percent = balance_percent;
        }
    }
}
