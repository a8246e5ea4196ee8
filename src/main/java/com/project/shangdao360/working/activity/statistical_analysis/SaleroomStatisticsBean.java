/*
 * Holds the JSON reply of the sales statistics request, which Gson fills by matching field names,
 * so each snake_case name must match the server's key exactly. The activity checks status first,
 * shows msg when status is not 1, and binds the rows in data to its list. Each row keeps every
 * figure as a String, so values are shown exactly as the server sent them, with no number parsing
 * or formatting.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import java.util.List;

public class SaleroomStatisticsBean {
    /**
     * 1 means success to the activity; any other value is treated as an error described by msg.
     */
    private int status;
    private String msg;
    /**
     * Null when the key is missing or null in the reply; the activity treats that the same as an
     * empty list and shows the empty view.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * Gson writes the fields directly by reflection, so these setters are not needed for parsing.
     */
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
     * One entry per date; a value missing from the JSON leaves its field null, which setText then
     * shows as empty text.
     */
    public static class DataBean {
        private String date;
        private String gross_profit;
        private String gross_profit_percent;
        private String total_goods_count;
        /**
         * Shown in the row's amount column and passed on as sum_amount when a row is tapped.
         */
        private String total_goods_amount;
        private String average_amount;
        private String goods_average_in_price;
        private String month_gross_profit;

        /**
         * plan_month_percent and past_month_percent have views in each list row, and the daily
         * screen hides both of them.
         */
        private String plan_month_percent;
        private String past_month_percent;
        private String plan_year_percent;
        private String past_year_percent;

        public String getGross_profit() {
            return gross_profit;
        }

        public void setGross_profit(String gross_profit) {
            this.gross_profit = gross_profit;
        }

        public String getGross_profit_percent() {
            return gross_profit_percent;
        }

        public void setGross_profit_percent(String gross_profit_percent) {
            this.gross_profit_percent = gross_profit_percent;
        }

        public String getTotal_goods_count() {
            return total_goods_count;
        }

        public void setTotal_goods_count(String total_goods_count) {
            this.total_goods_count = total_goods_count;
        }

        public String getTotal_goods_amount() {
            return total_goods_amount;
        }

        public void setTotal_goods_amount(String total_goods_amount) {
            this.total_goods_amount = total_goods_amount;
        }

        public String getAverage_amount() {
            return average_amount;
        }

        public void setAverage_amount(String average_amount) {
            this.average_amount = average_amount;
        }

        public String getGoods_average_in_price() {
            return goods_average_in_price;
        }

        public void setGoods_average_in_price(String goods_average_in_price) {
            this.goods_average_in_price = goods_average_in_price;
        }

        public String getMonth_gross_profit() {
            return month_gross_profit;
        }

        public void setMonth_gross_profit(String month_gross_profit) {
            this.month_gross_profit = month_gross_profit;
        }

        /**
         * Shown in the row's date column and sent on as "date" to the detail screen.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPlan_month_percent() {
            return plan_month_percent;
        }

        public void setPlan_month_percent(String plan_month_percent) {
            this.plan_month_percent = plan_month_percent;
        }

        public String getPast_month_percent() {
            return past_month_percent;
        }

        public void setPast_month_percent(String past_month_percent) {
            this.past_month_percent = past_month_percent;
        }

        public String getPlan_year_percent() {
            return plan_year_percent;
        }

        public void setPlan_year_percent(String plan_year_percent) {
            this.plan_year_percent = plan_year_percent;
        }

        public String getPast_year_percent() {
            return past_year_percent;
        }

        public void setPast_year_percent(String past_year_percent) {
            this.past_year_percent = past_year_percent;
        }
    }
}
