/*
 * Holds a bill-detail reply in three levels: status and msg, then a DataBean with neighbour ids,
 * then the bill fields in BillDataBean. The same shape serves both receipt and payment bills, so
 * one of the two code fields is usually left null. Every level has plain setters with no checks,
 * and any key the reply omits leaves an int at 0 and an object or string at null.
 */
package com.project.shangdao360.working.bean;

/**
 * 收款单 / 付款单详情（collection/get_collection_info、payment/get_payment_info、Examine/get_bill_info）。
 */
public class ReceiptOrderDetailBean {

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

    public static class DataBean {

        /**
         * A 0 here also results from a missing key, so 0 cannot separate "no previous bill" from
         * "not sent".
         */
        private int pre_page;//上一张单据id
        private int next_page;//下一张单据id
        /**
         * Null when the reply carries no bill object; check it before reading any bill field.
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
         * Holds the bill fields. Customer and supplier, each with an id, a name and a balance, sit
         * side by side, and whichever the bill does not use keeps a 0 id and null text.
         */
        public static class BillDataBean {

            /**
             * Only the code key the reply sends is set; the other stays null, so read the one that
             * matches the kind of bill requested.
             */
            private String collection_code;//收款单编号
            private String payment_code;//付款单编号
            /**
             * A missing status reads as 0.
             */
            private int examine_status;//审核状态
            private int customer_id;
            private String customer_name;
            /**
             * Balances and real_amount stay as text as received, so any arithmetic needs an
             * explicit parse that fails on null or non-numeric text.
             */
            private String customer_receivable_amount;
            private int supplier_id;
            private String supplier_name;
            private String supplier_payable_amount;
            /**
             * Agent, department and pay method each come as an id plus a name, set independently,
             * so a reply can leave one filled and the other at its default.
             */
            private int agent_id;
            private String agent_name;
            private int department_id;
            private String department_name;
            private int pay_id;
            private String pay_name;
            private String real_amount;
            /**
             * The attachment count and the path text are separate keys; nothing keeps them
             * consistent.
             */
            private int attach_num;
            private String bill_marks;
            private String attach_img_paths;

            public String getCollection_code() {
                return collection_code;
            }

            public void setCollection_code(String collection_code) {
                this.collection_code = collection_code;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public void setPayment_code(String payment_code) {
                this.payment_code = payment_code;
            }

            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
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

            public int getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(int agent_id) {
                this.agent_id = agent_id;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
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

            public String getReal_amount() {
                return real_amount;
            }

            public void setReal_amount(String real_amount) {
                this.real_amount = real_amount;
            }

            public int getAttach_num() {
                return attach_num;
            }

            public void setAttach_num(int attach_num) {
                this.attach_num = attach_num;
            }

            public String getBill_marks() {
                return bill_marks;
            }

            public void setBill_marks(String bill_marks) {
                this.bill_marks = bill_marks;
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
