/*
 * Holds a statistics detail result: a status code, a message, and a data part with two lists of
 * bill rows, one for suppliers and one for customers. Every field is private with a plain getter
 * and setter. The getters return the stored object itself, so a list read through getData() can be
 * changed in place. Nothing is checked or defaulted: unset ints read as 0, and unset strings and
 * lists stay null, so callers must handle a null data part or list.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import java.util.List;

public class DetailBean {

    /**
     * No meaning is given to the status value here; it is stored as set.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called.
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

    /**
     * Groups the two lists; either one may be null or empty regardless of the other.
     */
    public static class DataBean {
        /**
         * Field names keep the underscore style, and the getters and setters follow the same
         * spelling.
         */
        private List<SupplierBillListBean> supplier_bill_list;
        private List<CustomerBillListBean> customer_bill_list;

        /**
         * Returns the list itself, not a copy, so changes made through it show up on this object.
         */
        public List<SupplierBillListBean> getSupplier_bill_list() {
            return supplier_bill_list;
        }

        public void setSupplier_bill_list(List<SupplierBillListBean> supplier_bill_list) {
            this.supplier_bill_list = supplier_bill_list;
        }

        public List<CustomerBillListBean> getCustomer_bill_list() {
            return customer_bill_list;
        }

        public void setCustomer_bill_list(List<CustomerBillListBean> customer_bill_list) {
            this.customer_bill_list = customer_bill_list;
        }

        /**
         * One supplier-side bill row. CustomerBillListBean has the same fields and types, so code
         * that treats both row kinds alike must keep the two classes in step.
         */
        public static class SupplierBillListBean {
            /**
             * Ids are plain ints; an unset id reads as 0 and can't be told apart from a real 0.
             */
            private int bill_id;
            private String bill_code;
            private int supplier_id;
            private String bill_account;
            /**
             * bill_time is kept as a string with no format check.
             */
            private String bill_time;
            private int bill_type;
            /**
             * Stored as an int, not a boolean; an unset value reads as 0.
             */
            private int is_red;
            private int customer_id;
            /**
             * Amounts are kept as strings, so any arithmetic must parse them first, and a null or
             * non-numeric value fails at that point.
             */
            private String settled_amount;
            private String settle_balance_amount;
            private String bill_type_name;
            /**
             * type is a string separate from the int bill_type and from the bill_type_name text;
             * nothing here keeps the three consistent.
             */
            private String type;
            /**
             * people_name may be null like every other string field.
             */
            private String people_name;

            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public String getBill_code() {
                return bill_code;
            }

            public void setBill_code(String bill_code) {
                this.bill_code = bill_code;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getBill_account() {
                return bill_account;
            }

            public void setBill_account(String bill_account) {
                this.bill_account = bill_account;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            public int getBill_type() {
                return bill_type;
            }

            public void setBill_type(int bill_type) {
                this.bill_type = bill_type;
            }

            public int getIs_red() {
                return is_red;
            }

            public void setIs_red(int is_red) {
                this.is_red = is_red;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPeople_name() {
                return people_name;
            }

            public void setPeople_name(String people_name) {
                this.people_name = people_name;
            }
        }

        /**
         * Same shape as SupplierBillListBean but a separate class, so neither list can hold the
         * other's rows without conversion.
         */
        public static class CustomerBillListBean {
            private int bill_id;
            private String bill_code;
            /**
             * Both row kinds carry a supplier_id and a customer_id; which one is filled depends on
             * whoever sets the row.
             */
            private int supplier_id;
            private String bill_account;
            private String bill_time;
            private int bill_type;
            private int is_red;
            private int customer_id;
            /**
             * Amounts are strings here too, with the same parsing needs.
             */
            private String settled_amount;
            private String settle_balance_amount;
            private String bill_type_name;
            private String type;
            private String people_name;

            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public String getBill_code() {
                return bill_code;
            }

            public void setBill_code(String bill_code) {
                this.bill_code = bill_code;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getBill_account() {
                return bill_account;
            }

            public void setBill_account(String bill_account) {
                this.bill_account = bill_account;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            public int getBill_type() {
                return bill_type;
            }

            public void setBill_type(int bill_type) {
                this.bill_type = bill_type;
            }

            public int getIs_red() {
                return is_red;
            }

            public void setIs_red(int is_red) {
                this.is_red = is_red;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPeople_name() {
                return people_name;
            }

            /**
             * Setters accept null and overwrite the field without checks.
             */
            public void setPeople_name(String people_name) {
                this.people_name = people_name;
            }
        }
    }
}
