/*
 * Plain data holder for a response made of an int status, a message and a nested data section that
 * carries two total amounts and a list of bill rows. No method computes anything: each getter
 * returns the field as last set and each setter overwrites it, so values arrive only through the
 * setters or through a mapper that writes fields by name. Callers walk the nesting top-down, from
 * getData to getBill_list to each BillListBean. Nothing is initialised here, so they must check
 * every level for null.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class CashAccountBean {

    /**
     * Defaults to 0 when never set, so an unset status cannot be told apart from a status of 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set; code reading the totals or the bills must check it before calling into
     * DataBean.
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
     * Section holding the two totals and the bill rows; the totals are stored apart from the rows,
     * and nothing here checks that they match the sum of the rows' amounts.
     */
    public static class DataBean {

        /**
         * Amounts are kept as text, not numbers, so any string, including non-numeric text, passes
         * through unchanged. Code that adds or compares them has to parse first and handle null
         * and parse failures, since Double.parseDouble on non-numeric text throws
         * NumberFormatException.
         */
        private String total_rec_amount;
        private String total_pay_amount;
        /**
         * The setter stores the list reference and the getter returns that same reference, so
         * adding or removing rows through getBill_list changes this bean's own list; it is null
         * until set.
         */
        private List<BillListBean> bill_list;

        public String getTotal_rec_amount() {
            return total_rec_amount;
        }

        public void setTotal_rec_amount(String total_rec_amount) {
            this.total_rec_amount = total_rec_amount;
        }

        public String getTotal_pay_amount() {
            return total_pay_amount;
        }

        public void setTotal_pay_amount(String total_pay_amount) {
            this.total_pay_amount = total_pay_amount;
        }

        public List<BillListBean> getBill_list() {
            return bill_list;
        }

        /**
         * Passing null clears the list, so code iterating getBill_list must handle null as well as
         * an empty list.
         */
        public void setBill_list(List<BillListBean> bill_list) {
            this.bill_list = bill_list;
        }

        /**
         * One bill row. Ids are ints that default to 0, and names and amounts are Strings that
         * default to null. Each id and its matching name are set independently, so nothing keeps,
         * for example, store_id and store_name consistent.
         */
        public static class BillListBean {

            private int bill_id;
            /**
             * Unlike the other ids this one is a String, so compare it with equals rather than ==
             * and expect null when unset.
             */
            private String company_id;
            private int account_id;
            private int department_id;
            private int store_id;
            private int worker_id;
            /**
             * Stored as a raw int with no range check; bill_type_name is a separate field and is
             * not derived from this value.
             */
            private int bill_type;
            private int bill_data_id;
            private String bill_code;
            /**
             * Like the totals in DataBean, every money field in this row is text; no rounding or
             * scale is applied here.
             */
            private String bill_total_amount;
            private String bill_account;
            private String bill_cash;
            private String deduct_amount;
            private String other_amount;
            private String settled_amount;
            /**
             * Kept as text even though it is a count, so it must be parsed before any arithmetic.
             */
            private String total_goods_count;
            private String bill_marks;
            /**
             * An int flag rather than a boolean. Any int is accepted, so code testing it should
             * compare against the exact value it expects rather than assume only two states.
             */
            private int is_red;
            private int bill_enterprise_id;
            private String bill_enterprise;
            /**
             * supplier_id and customer_id are both present on every row. Nothing here prevents
             * both from being non-zero, so code choosing a counterparty must decide which one
             * applies.
             */
            private int supplier_id;
            private int customer_id;
            private int transport_id;
            private int logist_id;
            private int pay_id;
            private int loan_worker_id;
            private int expense_worker_id;
            /**
             * store_out_id and store_in_id sit next to store_id with no link between the three;
             * each setter changes only its own field.
             */
            private int store_out_id;
            private int store_in_id;
            private String agent_name;
            /**
             * Free text stored unchanged; any structure inside it is not parsed by this class.
             */
            private String bill_extend;
            private String from_code;
            /**
             * Timestamps are opaque strings with no format enforced or parsed here, so sorting or
             * comparing them depends on whatever text was stored.
             */
            private String bill_time;
            private String create_time;
            private String update_time;
            /**
             * Display names arrive as separate strings and stay null when the source leaves them
             * out, so views should guard against null before showing them.
             */
            private String bill_type_name;
            private String worker_name;
            private String department_name;
            private String store_name;
            private String customer_name;
            private String supplier_name;
            private String pay_name;
            /**
             * amount_rec and amount_pay are held per row alongside bill_total_amount; this class
             * derives none of them from another.
             */
            private String amount_rec;
            private String amount_pay;
            private String sc_name;

            /**
             * Returns 0 for a row whose id was never set, the same as a real id of 0.
             */
            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public int getDepartment_id() {
                return department_id;
            }

            public void setDepartment_id(int department_id) {
                this.department_id = department_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getWorker_id() {
                return worker_id;
            }

            public void setWorker_id(int worker_id) {
                this.worker_id = worker_id;
            }

            public int getBill_type() {
                return bill_type;
            }

            public void setBill_type(int bill_type) {
                this.bill_type = bill_type;
            }

            public int getBill_data_id() {
                return bill_data_id;
            }

            public void setBill_data_id(int bill_data_id) {
                this.bill_data_id = bill_data_id;
            }

            public String getBill_code() {
                return bill_code;
            }

            public void setBill_code(String bill_code) {
                this.bill_code = bill_code;
            }

            public String getBill_total_amount() {
                return bill_total_amount;
            }

            public void setBill_total_amount(String bill_total_amount) {
                this.bill_total_amount = bill_total_amount;
            }

            public String getBill_account() {
                return bill_account;
            }

            public void setBill_account(String bill_account) {
                this.bill_account = bill_account;
            }

            public String getBill_cash() {
                return bill_cash;
            }

            public void setBill_cash(String bill_cash) {
                this.bill_cash = bill_cash;
            }

            public String getDeduct_amount() {
                return deduct_amount;
            }

            public void setDeduct_amount(String deduct_amount) {
                this.deduct_amount = deduct_amount;
            }

            public String getOther_amount() {
                return other_amount;
            }

            public void setOther_amount(String other_amount) {
                this.other_amount = other_amount;
            }

            public String getSettled_amount() {
                return settled_amount;
            }

            public void setSettled_amount(String settled_amount) {
                this.settled_amount = settled_amount;
            }

            public String getTotal_goods_count() {
                return total_goods_count;
            }

            public void setTotal_goods_count(String total_goods_count) {
                this.total_goods_count = total_goods_count;
            }

            public String getBill_marks() {
                return bill_marks;
            }

            public void setBill_marks(String bill_marks) {
                this.bill_marks = bill_marks;
            }

            public int getIs_red() {
                return is_red;
            }

            public void setIs_red(int is_red) {
                this.is_red = is_red;
            }

            public int getBill_enterprise_id() {
                return bill_enterprise_id;
            }

            public void setBill_enterprise_id(int bill_enterprise_id) {
                this.bill_enterprise_id = bill_enterprise_id;
            }

            public String getBill_enterprise() {
                return bill_enterprise;
            }

            public void setBill_enterprise(String bill_enterprise) {
                this.bill_enterprise = bill_enterprise;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(int supplier_id) {
                this.supplier_id = supplier_id;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public int getTransport_id() {
                return transport_id;
            }

            public void setTransport_id(int transport_id) {
                this.transport_id = transport_id;
            }

            public int getLogist_id() {
                return logist_id;
            }

            public void setLogist_id(int logist_id) {
                this.logist_id = logist_id;
            }

            public int getPay_id() {
                return pay_id;
            }

            public void setPay_id(int pay_id) {
                this.pay_id = pay_id;
            }

            public int getLoan_worker_id() {
                return loan_worker_id;
            }

            public void setLoan_worker_id(int loan_worker_id) {
                this.loan_worker_id = loan_worker_id;
            }

            public int getExpense_worker_id() {
                return expense_worker_id;
            }

            public void setExpense_worker_id(int expense_worker_id) {
                this.expense_worker_id = expense_worker_id;
            }

            public int getStore_out_id() {
                return store_out_id;
            }

            public void setStore_out_id(int store_out_id) {
                this.store_out_id = store_out_id;
            }

            public int getStore_in_id() {
                return store_in_id;
            }

            public void setStore_in_id(int store_in_id) {
                this.store_in_id = store_in_id;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public String getBill_extend() {
                return bill_extend;
            }

            public void setBill_extend(String bill_extend) {
                this.bill_extend = bill_extend;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            public String getFrom_code() {
                return from_code;
            }

            public void setFrom_code(String from_code) {
                this.from_code = from_code;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getBill_type_name() {
                return bill_type_name;
            }

            public void setBill_type_name(String bill_type_name) {
                this.bill_type_name = bill_type_name;
            }

            public String getWorker_name() {
                return worker_name;
            }

            public void setWorker_name(String worker_name) {
                this.worker_name = worker_name;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }

            public String getAmount_rec() {
                return amount_rec;
            }

            public void setAmount_rec(String amount_rec) {
                this.amount_rec = amount_rec;
            }

            public String getAmount_pay() {
                return amount_pay;
            }

            public void setAmount_pay(String amount_pay) {
                this.amount_pay = amount_pay;
            }

            public String getSc_name() {
                return sc_name;
            }

            public void setSc_name(String sc_name) {
                this.sc_name = sc_name;
            }
        }
    }
}
