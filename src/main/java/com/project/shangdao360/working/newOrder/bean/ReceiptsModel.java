/*
 * Models a response envelope with a status code, a message and a data object whose list holds
 * receipt rows. Data is reached through getData(), then get_date(), then each DateBean, whose
 * fields mirror the standalone receipt beans plus a print count. Unlike those beans, no field here
 * has a starting value, so strings, the list and the data object stay null and ints stay 0 until
 * set. Of the three classes only the outer one declares Serializable.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;
import java.util.List;

public class ReceiptsModel implements Serializable {

    /**
     * status is a plain int that defaults to 0; nothing in this class gives meaning to particular
     * values.
     */
    private int status;
    private String msg;
    /**
     * data is null until setData is called, so chaining getData().get_date() on an instance that
     * never had data set throws a NullPointerException.
     */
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
         * The list field is named date, and its accessors are get_date and set_date rather than
         * getDate and setDate, so code that reads the rows must use those exact names. The list is
         * null until set and may be empty.
         */
        private List<DateBean> date;

        public List<DateBean> get_date() {
            return date;
        }

        public void set_date(List<DateBean> date) {
            this.date = date;
        }

        /**
         * One receipt row, using the same field names and types as ReceiptsModel2, so values can
         * be copied field by field between the two.
         */
        public static class DateBean {

            private int market_id;
            private String market_code;
            private int customer_id;
            private String total_amount;
            private String real_amount;
            private String sc_tel;
            private String sc_address;
            private String create_time;
            private String customer_name;
            private String title_name;
            /**
             * print_count has no initializer, so it reads 0 until a setter assigns it.
             */
            private int print_count;
            /**
             * days is text like the amounts; with no default it stays null, not empty, until set.
             */
            private String days;

            public int getMarket_id() {
                return market_id;
            }

            public void setMarket_id(int market_id) {
                this.market_id = market_id;
            }

            public String getMarket_code() {
                return market_code;
            }

            public void setMarket_code(String market_code) {
                this.market_code = market_code;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getReal_amount() {
                return real_amount;
            }

            public void setReal_amount(String real_amount) {
                this.real_amount = real_amount;
            }


            public String getSc_tel() {
                return sc_tel;
            }

            public void setSc_tel(String sc_tel) {
                this.sc_tel = sc_tel;
            }

            public String getSc_address() {
                return sc_address;
            }

            public void setSc_address(String sc_address) {
                this.sc_address = sc_address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public int getPrint_count() {
                return print_count;
            }

            public void setPrint_count(int print_count) {
                this.print_count = print_count;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }
        }
    }
}
