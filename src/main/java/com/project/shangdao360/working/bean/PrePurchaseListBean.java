/*
 * Read-only page of purchase pre-order rows under a status and message. Every field has only a
 * getter, so the class is filled reflectively and cannot be changed by callers afterwards.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of pre_purchase/get_prepurchase_list: a page of purchase pre-orders waiting for review
 * (examine_status 0) or reviewed (1).
 */
public class PrePurchaseListBean {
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
        private int pre_purchase_id;
        private String purchase_code;
        private String supplier_name;
        private String store_name;
        /**
         * The total is kept as text as received, so sums or comparisons need an explicit parse.
         */
        private String total_amount;
        /**
         * The creation time is a plain int, not formatted text, so any display conversion is up to
         * the caller; it is 0 when the key is missing.
         */
        private int create_time;

        public int getPre_purchase_id() {
            return pre_purchase_id;
        }

        public String getPurchase_code() {
            return purchase_code;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
