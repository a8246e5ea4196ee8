/*
 * Holds the monthly profit response that Gson builds from the JSON, matching keys to field names.
 * This means renaming a field breaks parsing of that key. The activity reads status first, treats
 * 1 as success, and then reads data. Each DataBean is one date's row, and its figures stay
 * strings. The adapter shows these strings unchanged, so any number formatting comes from the
 * server.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import java.util.List;

public class ProfitStatisticsBean {

    /**
     * The activity treats 1 as success. Any other value leads it to show the error view and
     * display msg.
     */
    private int status;
    /**
     * Shown in a toast when status is not 1.
     */
    private String msg;
    /**
     * May be null or empty. The activity checks both before it adds rows.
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

    /**
     * One table row. Gson fills it by field name from each element of the data array.
     */
    public static class DataBean {

        /**
         * Displayed in the first column, and passed as the "date" extra when the row is tapped to
         * open the day-level screen.
         */
        private String date;
        private String market_amount;
        private String selling_price;
        private String total_goods_amount;
        /**
         * Each amount and its matching percent are separate strings, displayed side by side in the
         * row.
         */
        private String gross_profit;
        private String gross_profit_percent;
        private String expenses;
        private String expenses_percent;
        private String other_expenses;
        private String other_expenses_percent;
        private String net_profit;
        private String net_profit_percent;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getExpenses() {
            return expenses;
        }

        public void setExpenses(String expenses) {
            this.expenses = expenses;
        }

        public String getExpenses_percent() {
            return expenses_percent;
        }

        public void setExpenses_percent(String expenses_percent) {
            this.expenses_percent = expenses_percent;
        }

        public String getOther_expenses_percent() {
            return other_expenses_percent;
        }

        public void setOther_expenses_percent(String other_expenses_percent) {
            this.other_expenses_percent = other_expenses_percent;
        }

        public String getGross_profit_percent() {
            return gross_profit_percent;
        }

        public void setGross_profit_percent(String gross_profit_percent) {
            this.gross_profit_percent = gross_profit_percent;
        }

        public String getNet_profit_percent() {
            return net_profit_percent;
        }

        public void setNet_profit_percent(String net_profit_percent) {
            this.net_profit_percent = net_profit_percent;
        }

        public String getGross_profit() {
            return gross_profit;
        }

        public void setGross_profit(String gross_profit) {
            this.gross_profit = gross_profit;
        }

        public String getOther_expenses() {
            return other_expenses;
        }

        public void setOther_expenses(String other_expenses) {
            this.other_expenses = other_expenses;
        }

        public String getNet_profit() {
            return net_profit;
        }

        public void setNet_profit(String net_profit) {
            this.net_profit = net_profit;
        }

        public String getMarket_amount() {
            return market_amount;
        }

        public void setMarket_amount(String market_amount) {
            this.market_amount = market_amount;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public void setSelling_price(String selling_price) {
            this.selling_price = selling_price;
        }

        public String getTotal_goods_amount() {
            return total_goods_amount;
        }

        public void setTotal_goods_amount(String total_goods_amount) {
            this.total_goods_amount = total_goods_amount;
        }
    }
}
