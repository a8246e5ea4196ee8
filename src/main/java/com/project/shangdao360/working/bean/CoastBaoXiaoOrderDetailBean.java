/*
 * Carries the reply for one expense-claim bill: status and message, a data block with the ids of
 * the bills before and after it, and the bill itself. Its outer shape matches the loan bill detail
 * class, so pre_page and next_page are read the same way for both. The Gson annotation on the
 * summary field shows the reply is mapped by Gson, which matches the other fields by their names
 * as written.
 */
package com.project.shangdao360.working.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 费用报销单详情（Expense/get_expense_info、Examine/get_bill_info）。
 */
public class CoastBaoXiaoOrderDetailBean {

    /**
     * Reads 0 for a missing key as well as for a reply of 0.
     */
    private int status;
    private String msg;
    /**
     * Null when the reply has no data object.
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
         * Ints, so a missing key reads 0. Check for 0 before using either as an id, since 0 is
         * also what a missing key gives.
         */
        private int pre_page;//上一张单据id
        private int next_page;//下一张单据id
        /**
         * Null if the reply omits the bill object.
         */
        private BillDataBean bill_data;

        public int getPre_page() {
            return pre_page;
        }

        public void setPre_page(int pre_page) {
            this.pre_page = pre_page;
        }

        public int getNext_page() {
            return next_page;
        }

        public void setNext_page(int next_page) {
            this.next_page = next_page;
        }

        public BillDataBean getBill_data() {
            return bill_data;
        }

        public void setBill_data(BillDataBean bill_data) {
            this.bill_data = bill_data;
        }

        /**
         * The bill's own fields. Ids and names come in pairs: worker_id with worker_real_name,
         * department_id with department_name, and pay_id with pay_name. Each setter changes only
         * its own field, so an edit must set both members of a pair.
         */
        public static class BillDataBean {

            private int expense_id;
            private String expense_code;//单据编号
            /**
             * An int that reads 0 when absent.
             */
            private int examine_status;//审核状态
            private int worker_id;//报销人id
            private String worker_real_name;
            private String expense_name;//费用名称
            private int department_id;
            private String department_name;
            /**
             * The amount is a String, unlike the double loan_amount of the loan bill. Parse it
             * with new BigDecimal("128.50") to keep exact cents, and guard against null when the
             * key is missing.
             */
            private String total_amount;//报销金额
            /**
             * A String rather than a boolean, so compare its text instead of treating it as true
             * or false.
             */
            private String is_flush;//是否冲账
            private int pay_id;
            private String pay_name;
            private String receipt_name;//票据名称
            private String receipt_source;//票据来源
            /**
             * Sent apart from attach_img_paths; nothing here checks that the split path list has
             * this many entries.
             */
            private int attach_num;//附件数量
            private String expense_cause_reason;//报销事由
            /**
             * Needed because abstract is a Java keyword and cannot name a field. The annotation
             * makes Gson read and write the key abstract into abstractX. Without it, Gson would
             * look for a key named abstractX and leave the field null.
             */
            @SerializedName("abstract")
            private String abstractX;//摘要（JSON 中为 abstract）
            /**
             * Split on commas for single paths: "a.jpg,b.jpg".split(",") yields two. Calling split
             * on a null field throws NullPointerException.
             */
            private String attach_img_paths;//附件地址，逗号隔开

            public int getExpense_id() {
                return expense_id;
            }

            public void setExpense_id(int expense_id) {
                this.expense_id = expense_id;
            }

            public String getExpense_code() {
                return expense_code;
            }

            public void setExpense_code(String expense_code) {
                this.expense_code = expense_code;
            }

            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
            }

            public int getWorker_id() {
                return worker_id;
            }

            public void setWorker_id(int worker_id) {
                this.worker_id = worker_id;
            }

            public String getWorker_real_name() {
                return worker_real_name;
            }

            public void setWorker_real_name(String worker_real_name) {
                this.worker_real_name = worker_real_name;
            }

            public String getExpense_name() {
                return expense_name;
            }

            public void setExpense_name(String expense_name) {
                this.expense_name = expense_name;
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

            public String getIs_flush() {
                return is_flush;
            }

            public void setIs_flush(String is_flush) {
                this.is_flush = is_flush;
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

            public int getAttach_num() {
                return attach_num;
            }

            public void setAttach_num(int attach_num) {
                this.attach_num = attach_num;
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

            public String getAttach_img_paths() {
                return attach_img_paths;
            }

            public void setAttach_img_paths(String attach_img_paths) {
                this.attach_img_paths = attach_img_paths;
            }
        }
    }
}
