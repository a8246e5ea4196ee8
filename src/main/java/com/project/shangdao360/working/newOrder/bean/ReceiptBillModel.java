/*
 * Holds a status, a msg and a list of lists of BillBean, where each BillBean carries one bill's
 * codes, ids, names and amounts. The outer list groups inner lists of bills, both levels are null
 * until set, and nothing here flattens, sorts or checks them. BillBean keeps money as doubles and
 * most ids as Strings. A few fields get starting values, so some getters return a value before any
 * setter runs.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.util.List;

/**
 * 选择收款单
 */

public class ReceiptBillModel {
    private int status;
    private String msg;
    /**
     * There are two levels of lists: data.get(0) is itself a List of BillBean, so reading the
     * first bill takes data.get(0).get(0), and either level may be null or empty.
     */
    private List<List<BillBean>> data;

    public List<List<BillBean>> getData() {
        return data;
    }

    public void setData(List<List<BillBean>> data) {
        this.data = data;
    }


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

    public static class BillBean {
        /**
         * bill_id is an int starting at 0, while bill_data_id and bill_type are Strings starting
         * null, so the two kinds of id need different unset checks.
         */
        private int bill_id = 0;

        private String bill_data_id;
        private String bill_type;
        private String bill_type_name;
        private String bill_code;
        /**
         * customer_id starts as an empty String, while customer_ids and supplier_ids start as "0",
         * and none of the three is parsed or checked here.
         */
        private String customer_id = "";
        private String customer_ids = "0";
        private String supplier_ids = "0";
        /**
         * subTotal is the one camelCase field, with getter getSubTotal and setter setSubTotal, and
         * nothing here sums bills into it.
         */
        private double subTotal;

        /**
         * total_amount, deduct_amount, cr_amount, cr_extra and settle_balance_amount are doubles
         * defaulting to 0.0. No relation among them is enforced, so settle_balance_amount is never
         * derived from the others.
         */
        private double total_amount;
        private double deduct_amount;

        private double settle_amount;//结算金额
        private double cr_amount;
        private double cr_extra;
        private double settle_balance_amount;
        private String bill_marks;
        private String logist_code;
        private String logist_name;
        private String bill_name;

        /**
         * bill_time is kept as a String exactly as set, with no parsing or format check.
         */
        private String bill_time;

        public double getSubTotal() {
            return subTotal;
        }

        public void setSubTotal(double subTotal) {
            this.subTotal = subTotal;
        }

        public String getBill_data_id() {
            return bill_data_id;
        }

        public void setBill_data_id(String bill_data_id) {
            this.bill_data_id = bill_data_id;
        }

        public String getBill_type() {
            return bill_type;
        }

        public void setBill_type(String bill_type) {
            this.bill_type = bill_type;
        }

        public String getBill_code() {
            return bill_code;
        }

        public void setBill_code(String bill_code) {
            this.bill_code = bill_code;
        }

        public String getBill_marks() {
            return bill_marks;
        }

        public void setBill_marks(String bill_marks) {
            this.bill_marks = bill_marks;
        }

        public String getLogist_code() {
            return logist_code;
        }

        public void setLogist_code(String logist_code) {
            this.logist_code = logist_code;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_ids() {
            return customer_ids;
        }

        public void setCustomer_ids(String customer_ids) {
            this.customer_ids = customer_ids;
        }

        public String getSupplier_ids() {
            return supplier_ids;
        }

        public void setSupplier_ids(String supplier_ids) {
            this.supplier_ids = supplier_ids;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public double getDeduct_amount() {
            return deduct_amount;
        }

        public void setDeduct_amount(double deduct_amount) {
            this.deduct_amount = deduct_amount;
        }

        public double getSettle_amount() {
            return settle_amount;
        }

        public void setSettle_amount(double settle_amount) {
            this.settle_amount = settle_amount;
        }

        public double getCr_amount() {
            return cr_amount;
        }

        public void setCr_amount(double cr_amount) {
            this.cr_amount = cr_amount;
        }

        public double getCr_extra() {
            return cr_extra;
        }

        public void setCr_extra(double cr_extra) {
            this.cr_extra = cr_extra;
        }

        public String getLogist_name() {
            return logist_name;
        }

        public void setLogist_name(String logist_name) {
            this.logist_name = logist_name;
        }

        public String getBill_time() {
            return bill_time;
        }

        public void setBill_time(String bill_time) {
            this.bill_time = bill_time;
        }

        public int getBill_id() {
            return bill_id;
        }

        public void setBill_id(int bill_id) {
            this.bill_id = bill_id;
        }

        public String getBill_name() {
            return bill_name;
        }

        public void setBill_name(String bill_name) {
            this.bill_name = bill_name;
        }


        public String getBill_type_name() {
            return bill_type_name;
        }

        public void setBill_type_name(String bill_type_name) {
            this.bill_type_name = bill_type_name;
        }

        public double getSettle_balance_amount() {
            return settle_balance_amount;
        }

        /**
         * Stores the value as given, so a negative or NaN balance is kept unchanged.
         */
        public void setSettle_balance_amount(double settle_balance_amount) {
            this.settle_balance_amount = settle_balance_amount;
        }
    }
}
