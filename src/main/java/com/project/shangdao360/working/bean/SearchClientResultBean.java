/*
 * Read-only customer search result: status and msg, plus rows that bundle each customer with the
 * ids and names of linked records. Every field has only a getter, so values come from reflective
 * filling and keep their defaults, 0 or null, when a key is missing.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of Customer/get_customer_list: inventory customers whose name or mnemonic code matches,
 * with their default logistics, agent and price tier.
 */
public class SearchClientResultBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int customer_id;
        private String customer_name;
        private String customer_code;
        /**
         * Logistics and agent each come as an id plus a name, read as sent; a customer without one
         * shows 0 and null.
         */
        private int logist_id;
        private String logist_name;
        private int agent_id;
        private String agent_name;
        /**
         * The price setting is an int code, not a money value, and reads 0 when the key is absent.
         */
        private int preset_price;

        public int getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_code() {
            return customer_code;
        }

        public int getLogist_id() {
            return logist_id;
        }

        public String getLogist_name() {
            return logist_name;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public int getPreset_price() {
            return preset_price;
        }
    }
}
