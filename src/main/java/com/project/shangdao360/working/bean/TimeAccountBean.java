/*
 * Holds a status code, a message and one nested payload that describes a set of bills. The
 * payload, DataBean, carries summary amounts plus a list of BillListBean entries, each a flat
 * record of one bill. Every member is a private field reached through a plain getter and setter,
 * with no validation, copying or derived values, so callers read exactly what was last set.
 * Identifiers are mostly int and read 0 when never set, while amounts, counts, times and names are
 * String and read null, so callers must parse them and handle null themselves.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Top-level envelope: status and msg describe the outcome and data holds the payload. No code here
 * checks one of the three fields against the others, so a nonzero status may sit beside a null
 * data.
 */
public class TimeAccountBean {

    /**
     * Defaults to 0 when never set; this class gives no meaning to particular values, so callers
     * decide which codes count as success.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called, so any chained call such as getData().getBill_list() must
     * check for null first.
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

    /**
     * Returns the stored reference, not a copy, so changes made through the returned DataBean show
     * in this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer TimeAccountBean instance. It holds the
     * summary amounts and the bill list.
     */
    public static class DataBean {

        /**
         * The summary amounts are kept as text. No arithmetic here ties total_amount to
         * deduct_amount and other_amount, so any such relation holds only if whoever sets them
         * keeps it.
         */
        private String deduct_amount;
        private String other_amount;
        private String total_amount;
        /**
         * bill_sum is a separate String and is not computed from bill_list, so it can disagree
         * with bill_list.size() when the two are set independently, for example bill_sum "5" with
         * a three-entry list.
         */
        private String bill_sum;
        /**
         * Null until set, which is distinct from an empty list; callers that loop over it must
         * test for null first.
         */
        private List<BillListBean> bill_list;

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

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getBill_sum() {
            return bill_sum;
        }

        public void setBill_sum(String bill_sum) {
            this.bill_sum = bill_sum;
        }

        public List<BillListBean> getBill_list() {
            return bill_list;
        }

        /**
         * Stores the caller's list reference without copying, so later additions or removals on
         * that list are seen through getBill_list, and the other way round.
         */
        public void setBill_list(List<BillListBean> bill_list) {
            this.bill_list = bill_list;
        }

        /**
         * Flat record for one bill, static nested so instances can be built without a DataBean.
         * Identifier fields are int, and the remaining fields, apart from is_red, are String.
         */
        public static class BillListBean {

            /**
             * Each int identifier reads 0 when it was never set, which cannot be told apart from
             * an explicit 0. Callers that need to know whether a link exists must agree on what 0
             * means.
             */
            private int bill_id;
            /**
             * company_id is a String while the other identifiers are int, so comparing it with
             * them needs a conversion, and a non-numeric value would make Integer.parseInt throw.
             */
            private String company_id;
            private int account_id;
            private int department_id;
            private int store_id;
            private int worker_id;
            /**
             * bill_type is an int code and bill_type_name a separate String; nothing here keeps
             * the name consistent with the code.
             */
            private int bill_type;
            private int bill_data_id;
            private String bill_code;
            /**
             * Per-bill amounts are text, and settled_amount is not derived from bill_total_amount
             * or any other field. Parsing them with new BigDecimal(...) avoids the rounding a
             * double would add, for example "0.1" stays exactly 0.1.
             */
            private String bill_total_amount;
            private String bill_account;
            private String bill_cash;
            /**
             * These two share names with the DataBean summary fields but are separate storage; no
             * code sums the per-bill values into the summary.
             */
            private String deduct_amount;
            private String other_amount;
            private String settled_amount;
            /**
             * The goods count is held as a String, so even a whole number arrives as text and must
             * be parsed before any arithmetic.
             */
            private String total_goods_count;
            private String bill_marks;
            /**
             * is_red is an int rather than a boolean; this class gives no meaning to its values.
             */
            private int is_red;
            private int bill_enterprise_id;
            private String bill_enterprise;
            private int supplier_id;
            private int customer_id;
            private int transport_id;
            private int logist_id;
            private int pay_id;
            private int loan_worker_id;
            private int expense_worker_id;
            private int store_out_id;
            private int store_in_id;
            private String agent_name;
            private String bill_extend;
            /**
             * Times are plain Strings in whatever format the setter received; no parsing or
             * ordering between create_time, update_time and bill_time is enforced.
             */
            private String bill_time;
            private String from_code;
            private String update_time;
            private String create_time;
            /**
             * The name fields sit beside the matching id fields, such as worker_name beside
             * worker_id, but nothing keeps a name consistent with its id.
             */
            private String bill_type_name;
            private String worker_name;
            private String department_name;
            private String store_name;
            private String customer_name;
            private String supplier_name;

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
        }
    }
}
