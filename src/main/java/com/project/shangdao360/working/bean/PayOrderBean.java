/*
 * Holds one page of payment-request reviews: status, msg and the pending count on the outer
 * object, plus one DataBean row per request. Every field on both levels has a plain getter and
 * setter with no checks, so a row can be edited in place after it is received. Only the row class
 * is Serializable, so a single row can be handed on through Java serialization, but the page as a
 * whole cannot.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 付款申请审核列表（pre_payment/get_pre_payment_list）；一行交给 PayOrderDetailActivity 显示和审核。
 */
public class PayOrderBean {

    private int status;
    private String msg;
    private int count;//待审核条数
    /**
     * Stays null when the reply has no data key, so check for null as well as for an empty list
     * before iterating.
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable lets one row be written out whole; every field is an int or a String, so
     * default serialization covers them all. No serialVersionUID is declared, so the runtime
     * derives one from the class members, and adding, removing or renaming a field makes rows
     * written before the change fail to read back with an InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Stays 0 when the key is absent, so a 0 id cannot be told apart from a missing one.
         */
        private int pre_payment_id;
        private int pre_examine_status;//审核状态
        private String examine_msg;//不通过原因
        private int customer_id;
        private String customer_name;
        /**
         * Money values here and in supplier_payable_amount and real_amount are kept as the text
         * received, which preserves their formatting; any arithmetic needs an explicit parse, and
         * that parse fails on null or non-numeric text.
         */
        private String customer_receivable_amount;
        /**
         * A row carries both customer and supplier fields; whichever the reply leaves out keeps a
         * 0 id and a null name.
         */
        private int supplier_id;
        private String supplier_name;
        private String supplier_payable_amount;
        private String agent_name;
        private String department_name;
        private String pay_name;
        private String real_amount;
        private String bill_marks;
        /**
         * The attachment count and the path text arrive as separate keys and nothing here links
         * them, so read each as sent instead of deriving one from the other.
         */
        private int attach_num;
        private String attach_img_paths;

        public int getPre_payment_id() {
            return pre_payment_id;
        }

        /**
         * Setters store the value as given, with no range or null check, so a negative id or a
         * null string is kept.
         */
        public void setPre_payment_id(int pre_payment_id) {
            this.pre_payment_id = pre_payment_id;
        }

        public int getPre_examine_status() {
            return pre_examine_status;
        }

        public void setPre_examine_status(int pre_examine_status) {
            this.pre_examine_status = pre_examine_status;
        }

        public String getExamine_msg() {
            return examine_msg;
        }

        public void setExamine_msg(String examine_msg) {
            this.examine_msg = examine_msg;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_receivable_amount() {
            return customer_receivable_amount;
        }

        public void setCustomer_receivable_amount(String customer_receivable_amount) {
            this.customer_receivable_amount = customer_receivable_amount;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_payable_amount() {
            return supplier_payable_amount;
        }

        public void setSupplier_payable_amount(String supplier_payable_amount) {
            this.supplier_payable_amount = supplier_payable_amount;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }

        public String getBill_marks() {
            return bill_marks;
        }

        public void setBill_marks(String bill_marks) {
            this.bill_marks = bill_marks;
        }

        public int getAttach_num() {
            return attach_num;
        }

        public void setAttach_num(int attach_num) {
            this.attach_num = attach_num;
        }

        public String getAttach_img_paths() {
            return attach_img_paths;
        }

        public void setAttach_img_paths(String attach_img_paths) {
            this.attach_img_paths = attach_img_paths;
        }
    }
}
