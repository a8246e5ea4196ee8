/*
 * Holds a daily income and expense summary as plain fields: a status code and message at the top,
 * and a list of per-day entries in data. It only stores what is set and returns it. It does no
 * parsing, checks or arithmetic, so the amounts stay as the strings they were set with.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import java.util.List;

/**
 * 每日收支合计。
 */
public class CashBean {

    private int status;
    private String msg;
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

    /**
     * One day of the summary. The date and both totals are strings, so a caller must convert them
     * before summing.
     */
    public static class DataBean {

        private String date;
        private String total_in_amount;//收入合计
        private String total_out_amount;//支出合计

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTotal_in_amount() {
            return total_in_amount;
        }

        public void setTotal_in_amount(String total_in_amount) {
            this.total_in_amount = total_in_amount;
        }

        public String getTotal_out_amount() {
            return total_out_amount;
        }

        public void setTotal_out_amount(String total_out_amount) {
            this.total_out_amount = total_out_amount;
        }
    }
}
