/*
 * Data holder for a response envelope of status, message and one nested record describing a single
 * expense claim, with its amounts, payment, receipt and attachment details and its review state.
 * Gson maps JSON keys onto the fields by name, with one key renamed through SerializedName. All
 * claim values live in the nested DataBean, and getData returns null until it is filled.
 */
package com.project.shangdao360.working.bean;

import com.google.gson.annotations.SerializedName;

public class CostBaoXiaoOrderDetailBean {

    private int status;
    private String msg;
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
     * Fields keep the Java defaults, 0 for ints and null for Strings, for any key missing from the
     * mapped input.
     */
    public static class DataBean {

        private String expense_name;
        /**
         * expense_worker_id and worker_real_name, like department_id and department_name, are set
         * separately, and nothing keeps each id in step with its name.
         */
        private int expense_worker_id;
        private String worker_real_name;
        private int department_id;
        /**
         * The amount is held as text, so parse it before arithmetic and handle null or non-numeric
         * values.
         */
        private String total_amount;
        private int pay_id;
        private String pay_name;
        private String receipt_name;
        private String receipt_source;
        /**
         * receipt_num and attach_num are separate counts with no check against receipt_source or
         * attach_img_paths, so they can disagree with the stored text.
         */
        private int receipt_num;
        private String expense_cause_reason;
        // "abstract" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("abstract")
        private String abstractX;
        private int attach_num;
        private String department_name;
        /**
         * A plain int with no range check; examine_msg is stored independently and is not tied to
         * any particular status value.
         */
        private int pre_examine_status;
        private String examine_msg;
        /**
         * A single string holds all attachment paths. This class does not split it, so any list
         * form has to be built by the caller.
         */
        private String attach_img_paths;
        private int pre_expense_id;//审核列表中一行的id，详情页按它加载

        /**
         * This field has no setter, so in the shown code it gets a value only when Gson writes the
         * private field directly during deserialization. A bean built with new and the setters
         * alone returns 0 here.
         */
        public int getPre_expense_id() {
            return pre_expense_id;
        }

        public String getAttach_img_paths() {
            return attach_img_paths;
        }

        public void setAttach_img_paths(String attach_img_paths) {
            this.attach_img_paths = attach_img_paths;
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

        public String getExpense_name() {
            return expense_name;
        }

        public void setExpense_name(String expense_name) {
            this.expense_name = expense_name;
        }

        public int getExpense_worker_id() {
            return expense_worker_id;
        }

        public void setExpense_worker_id(int expense_worker_id) {
            this.expense_worker_id = expense_worker_id;
        }

        public String getWorker_real_name() {
            return worker_real_name;
        }

        public void setWorker_real_name(String worker_real_name) {
            this.worker_real_name = worker_real_name;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public int getPay_id() {
            return pay_id;
        }

        public void setPay_id(int pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getReceipt_name() {
            return receipt_name;
        }

        public void setReceipt_name(String receipt_name) {
            this.receipt_name = receipt_name;
        }

        public String getReceipt_source() {
            return receipt_source;
        }

        public void setReceipt_source(String receipt_source) {
            this.receipt_source = receipt_source;
        }

        public int getReceipt_num() {
            return receipt_num;
        }

        public void setReceipt_num(int receipt_num) {
            this.receipt_num = receipt_num;
        }

        public String getExpense_cause_reason() {
            return expense_cause_reason;
        }

        public void setExpense_cause_reason(String expense_cause_reason) {
            this.expense_cause_reason = expense_cause_reason;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public int getAttach_num() {
            return attach_num;
        }

        public void setAttach_num(int attach_num) {
            this.attach_num = attach_num;
        }
    }
}
