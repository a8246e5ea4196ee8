/*
 * Holds the reply of a request for a page of accounting bills. It has a status and a message, then
 * a data block with a summed amount and a list of rows, one row per bill. Callers check status,
 * then read data.bill_list for the rows and data.bill_account for the total. Every level has
 * setters as well as getters, so the same objects can be filled from the reply or built by hand.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * 记账单据列表（Add_Up/get_order_list）：总金额和一页单据。
 */
public class BillBean {

    /**
     * Reply outcome. An int stays 0 if the key is missing, so any check on status treats a missing
     * key the same as a reply of 0.
     */
    private int status;
    private String msg;
    /**
     * Null when the reply carries no data object, so read status before dereferencing it.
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
         * Kept as a String, so the total keeps the server's digits, for example 1250.50. Parse it,
         * for example with new BigDecimal, before any arithmetic; it is null if the key is absent.
         */
        private String bill_account;//总金额
        /**
         * Null when the reply has no list, so check it before iterating.
         */
        private List<BillListBean> bill_list;

        public String getBill_account() {
            return bill_account;
        }

        public void setBill_account(String bill_account) {
            this.bill_account = bill_account;
        }

        public List<BillListBean> getBill_list() {
            return bill_list;
        }

        public void setBill_list(List<BillListBean> bill_list) {
            this.bill_list = bill_list;
        }

        /**
         * One bill row. bill_type and bill_data_id are plain ints that stay 0 when missing, so a 0
         * cannot be told apart from an absent value.
         */
        public static class BillListBean {

            private int bill_type;//单据类型编码，如1009费用报销单
            private int bill_data_id;//单据id
            private String bill_code;//单据编号
            private String bill_time;//单据日期（yyyy-MM-dd）
            private String bill_type_name;
            /**
             * Per-row amount, a String like the total. Convert it before comparing, because string
             * order puts "9.00" after "10.00".
             */
            private String bill_account;//单据金额
            private String bill_enterprise;//往来单位
            private String worker_real_name;//经手人（费用报销单显示）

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

            public String getBill_time() {
                return bill_time;
            }

            public String getBill_type_name() {
                return bill_type_name;
            }

            public void setBill_type_name(String bill_type_name) {
                this.bill_type_name = bill_type_name;
            }

            public String getBill_account() {
                return bill_account;
            }

            public void setBill_account(String bill_account) {
                this.bill_account = bill_account;
            }

            public String getBill_enterprise() {
                return bill_enterprise;
            }

            public void setBill_enterprise(String bill_enterprise) {
                this.bill_enterprise = bill_enterprise;
            }

            public String getWorker_real_name() {
                return worker_real_name;
            }

            public void setWorker_real_name(String worker_real_name) {
                this.worker_real_name = worker_real_name;
            }
        }
    }
}
