/*
 * Carries the reply for one loan bill. It holds a status and a message, then a data block with the
 * ids of the neighbouring bills and the bill itself. The two neighbour ids are what a caller needs
 * to request the previous or next bill, while bill_data holds the loan's own fields. Every level
 * has setters, so the object can also be filled by hand.
 */
package com.project.shangdao360.working.bean;

/**
 * 借支单详情（Loan/get_loan_info、Examine/get_bill_info）。
 */
public class BorrowOrderDetailBean {

    /**
     * Reads 0 both for a reply of 0 and for a missing key.
     */
    private int status;
    private String msg;
    /**
     * Null when the reply has no data object; check status and null before reading bill_data.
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
         * Plain ints that default to 0 when the key is missing, so check for 0 before using either
         * value as an id in a request.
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
         * The loan's own fields. Ids and display names come in pairs: department_id with
         * department_name, pay_id with pay_name, and loan_worker_id with worker_real_name. Each
         * setter changes only its own field, so an edit must set both members of a pair to keep
         * them in step.
         */
        public static class BillDataBean {

            private int loan_id;//借款单id
            private String loan_code;//借款单编号
            /**
             * An int that reads 0 when absent.
             */
            private int examine_status;//审核状态
            private int department_id;
            private String department_name;
            private int pay_id;//结算方式
            private String pay_name;
            private String business_type;//业务类型
            private String loan_account;//借款科目
            /**
             * The only amount here held as a double; worker_receivable_amount is a String. A
             * double cannot hold most decimal fractions exactly (0.1 + 0.2 gives
             * 0.30000000000000004), so format it to two places for display.
             */
            private double loan_amount;//借款金额
            /**
             * java.util.Date and System.currentTimeMillis work in milliseconds, so multiply by
             * 1000 first: 1500000000 becomes 1500000000000. The field is a long, so the product
             * does not overflow.
             */
            private long loan_scheduled_time;//到账时间（秒）
            /**
             * Sent separately from attach_img_paths. Nothing here ties the two, so a list built by
             * splitting the paths need not have this many entries.
             */
            private int attach_count;//附件数量
            private String loan_reason;//借款原因
            private int loan_worker_id;//借款人id
            private String worker_real_name;//借款人姓名
            /**
             * A String amount, unlike loan_amount, so parse it before any arithmetic.
             */
            private String worker_receivable_amount;//借款人应收款
            /**
             * Split on commas to get each path: "a.jpg,b.jpg".split(",") gives two entries. The
             * field is null when the key is missing, and calling split on null throws
             * NullPointerException.
             */
            private String attach_img_paths;//附件地址，逗号隔开

            public int getLoan_id() {
                return loan_id;
            }

            public void setLoan_id(int loan_id) {
                this.loan_id = loan_id;
            }

            public String getLoan_code() {
                return loan_code;
            }

            public void setLoan_code(String loan_code) {
                this.loan_code = loan_code;
            }

            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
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

            public String getBusiness_type() {
                return business_type;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public String getLoan_account() {
                return loan_account;
            }

            public void setLoan_account(String loan_account) {
                this.loan_account = loan_account;
            }

            public double getLoan_amount() {
                return loan_amount;
            }

            public void setLoan_amount(double loan_amount) {
                this.loan_amount = loan_amount;
            }

            public long getLoan_scheduled_time() {
                return loan_scheduled_time;
            }

            public void setLoan_scheduled_time(long loan_scheduled_time) {
                this.loan_scheduled_time = loan_scheduled_time;
            }

            public int getAttach_count() {
                return attach_count;
            }

            public void setAttach_count(int attach_count) {
                this.attach_count = attach_count;
            }

            public String getLoan_reason() {
                return loan_reason;
            }

            public void setLoan_reason(String loan_reason) {
                this.loan_reason = loan_reason;
            }

            public int getLoan_worker_id() {
                return loan_worker_id;
            }

            public void setLoan_worker_id(int loan_worker_id) {
                this.loan_worker_id = loan_worker_id;
            }

            public String getWorker_real_name() {
                return worker_real_name;
            }

            public void setWorker_real_name(String worker_real_name) {
                this.worker_real_name = worker_real_name;
            }

            public String getWorker_receivable_amount() {
                return worker_receivable_amount;
            }

            public void setWorker_receivable_amount(String worker_receivable_amount) {
                this.worker_receivable_amount = worker_receivable_amount;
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
