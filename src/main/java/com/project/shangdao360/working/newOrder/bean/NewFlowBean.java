/*
 * Holds a status, a msg and data, with the bills three levels down: data holds a FlowData, its
 * bill_list holds a BillData, and that BillData's data holds the BillBean2 list. Every level is
 * null until its setter runs, so reaching the list needs a null check at each step.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.util.List;

public class NewFlowBean {

    private FlowData data;
    /**
     * status is an int that starts at 0 and msg is a String that starts null, and neither is
     * interpreted in this class.
     */
    private int status;
    private String msg;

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

    public FlowData getData() {
        return data;
    }

    public void setData(FlowData data) {
        this.data = data;
    }


    public static class FlowData {
        private BillData bill_list;

        public BillData getBill_list() {
            return bill_list;
        }

        public void setBill_list(BillData bill_list) {
            this.bill_list = bill_list;
        }
    }


    /**
     * The list is stored by reference and is null until set, so an absent list reads as null
     * rather than as an empty list.
     */
    public static class BillData {
        private List<BillBean2> data;

        public List<BillBean2> getData() {
            return data;
        }

        public void setData(List<BillBean2> data) {
            this.data = data;
        }
    }

    /**
     * All ids except bill_data_id, and all amounts, are Strings here. Unlike MarketInfoModel,
     * these nested classes do not implement Serializable.
     */
    public static class BillBean2 {


        private String supplier_name;
        private String supplier_id;
        private String customer_name;
        private String customer_id;
        private String bill_total_amount;
        /**
         * bill_type_name, bill_id and bill_data_id start with non-null defaults, so their getters
         * return a value before any setter runs, whereas the other String fields return null until
         * set.
         */
        private String bill_type_name = "";
        private String bill_id = "0";
        private String update_time;
        private int bill_data_id = 0;
        /**
         * settled_amount and settle_balance_amount are text and must be parsed before arithmetic,
         * and nothing here keeps them consistent with bill_total_amount.
         */
        private String settled_amount;
        private String settle_balance_amount;

        public String getSettled_amount() {
            return settled_amount;
        }

        public void setSettled_amount(String settled_amount) {
            this.settled_amount = settled_amount;
        }

        public String getSettle_balance_amount() {
            return settle_balance_amount;
        }

        public void setSettle_balance_amount(String settle_balance_amount) {
            this.settle_balance_amount = settle_balance_amount;
        }

        public String getBill_type_name() {
            return bill_type_name;

        }

        public void setBill_type_name(String bill_type_name) {
            this.bill_type_name = bill_type_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getBill_total_amount() {
            return bill_total_amount;
        }

        public void setBill_total_amount(String bill_total_amount) {
            this.bill_total_amount = bill_total_amount;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getBill_id() {
            return bill_id;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getBill_data_id() {
            return bill_data_id;
        }

        public void setBill_data_id(int bill_data_id) {
            this.bill_data_id = bill_data_id;
        }
    }
}
