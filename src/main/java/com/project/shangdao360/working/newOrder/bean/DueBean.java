/*
 * Maps a list reply of amounts due, whether owed or paid in advance: status and message, the page
 * as text, and DueData holding a TotalBean of summary figures plus a list of BillInfo rows. The
 * classes only store and return values. Unlike the draft beans in this package none implements
 * Serializable, so passing these objects to ObjectOutputStream throws NotSerializableException.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.util.List;

/*
* 未收预收款，未付预付款交互的bean
* */

public class DueBean {

    private int status;
    private String msg;
    /**
     * Page is text, so a caller turning it into a number must parse it and handle a non-numeric
     * value.
     */
    private String page;
    private DueData data;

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

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public DueData getData() {
        return data;
    }

    public void setData(DueData data) {
        this.data = data;
    }

    public static class DueData {

        private TotalBean total;
        /**
         * Null until set; getBill_info returns the list itself, so changes through it alter this
         * object.
         */
        private List<BillInfo> bill_info;

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<BillInfo> getBill_info() {
            return bill_info;
        }

        public void setBill_info(List<BillInfo> bill_info) {
            this.bill_info = bill_info;
        }


    }

    public static class TotalBean {

        /**
         * The two totals are text while total_balance_amount is a double, so combining them means
         * parsing the strings first.
         */
        private String total_s_amount;
        private String total_f_amount;
        /**
         * Reads 0.0 until setTotal_balance_amount is called.
         */
        private double total_balance_amount;

        public String getTotal_s_amount() {
            return total_s_amount;
        }

        public void setTotal_s_amount(String total_s_amount) {
            this.total_s_amount = total_s_amount;
        }

        public String getTotal_f_amount() {
            return total_f_amount;
        }

        public void setTotal_f_amount(String total_f_amount) {
            this.total_f_amount = total_f_amount;
        }

        public double getTotal_balance_amount() {
            return total_balance_amount;
        }

        public void setTotal_balance_amount(double total_balance_amount) {
            this.total_balance_amount = total_balance_amount;
        }
    }

    public static class BillInfo {

        /**
         * The initializer gives the same 0 an int field would get anyway, so a row that never set
         * it reads 0.
         */
        private int bill_id=0;//单据ID
        private String bill_time;//单据时间
        /**
         * Starts as empty text, so getSc_name returns "" rather than null unless setSc_name(null)
         * is called.
         */
        private String sc_name = "";//客户名称
        private String bill_type_name;//单据类型名称
        private String settle_balance_amount;//累计欠款
        private String bz;//备注
        /**
         * Like bill_id, 0 until set, so 0 means no id was stored.
         */
        private int bill_data_id=0;//销货单ID

        public int getBill_data_id() {
            return bill_data_id;
        }

        public void setBill_data_id(int bill_data_id) {
            this.bill_data_id = bill_data_id;
        }

        public String getSettle_balance_amount() {
            return settle_balance_amount;
        }

        public void setSettle_balance_amount(String settle_balance_amount) {
            this.settle_balance_amount = settle_balance_amount;
        }

        public int getBill_id() {
            return bill_id;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public String getBill_time() {
            return bill_time;
        }

        public void setBill_time(String bill_time) {
            this.bill_time = bill_time;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }

        public String getBill_type_name() {
            return bill_type_name;
        }

        public void setBill_type_name(String bill_type_name) {
            this.bill_type_name = bill_type_name;
        }


        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
    }


}
