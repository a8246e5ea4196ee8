/*
 * Holds the parsed response of the daily sales-ranking request: a numeric status, a message, and a
 * list of per-person rows. Gson fills the fields by name, so each field name must match its key in
 * the JSON. The amounts arrive as strings, and the rows show them unchanged.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import java.util.List;

public class AgentByDateBean {
    /**
     * AgentByDateActivity treats 1 as success and any other value as failure, showing msg to the
     * user.
     */
    private int status;
    private String msg;
    /**
     * Null when the JSON has no data key. The activity checks for null and for an empty list
     * before using it.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row per person. The activity displays worker_name, sales_volume and amount_collection
     * from it.
     */
    public static class DataBean {
        /**
         * This is an int, so a response without this key leaves it at 0.
         */
        private int agent_id;
        private String bill_account;
        private String bill_account_total;
        private String settled_amount_total;
        private String sales_volume;
        private String amount_collection;
        private String worker_name;

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getBill_account() {
            return bill_account;
        }

        public void setBill_account(String bill_account) {
            this.bill_account = bill_account;
        }

        public String getBill_account_total() {
            return bill_account_total;
        }

        public void setBill_account_total(String bill_account_total) {
            this.bill_account_total = bill_account_total;
        }

        public String getSettled_amount_total() {
            return settled_amount_total;
        }

        public void setSettled_amount_total(String settled_amount_total) {
            this.settled_amount_total = settled_amount_total;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(String sales_volume) {
            this.sales_volume = sales_volume;
        }

        public String getAmount_collection() {
            return amount_collection;
        }

        public void setAmount_collection(String amount_collection) {
            this.amount_collection = amount_collection;
        }

        public String getWorker_name() {
            return worker_name;
        }

        public void setWorker_name(String worker_name) {
            this.worker_name = worker_name;
        }
    }
}
