/*
 * Reply carrying the stock of goods per warehouse: status and msg describe the reply, and data
 * groups StoreBean rows with one inner list per goods. No class here has setters, so instances are
 * filled only by parsing the reply.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.util.List;

/**
 * Reply of store_goods/get_store_goods_list: one list per goods, one row per warehouse holding it.
 */
public class GoodsStoreBean {
    private int status;
    private String msg;
    /**
     * The outer index is the goods and the inner index the warehouse; a goods held in two
     * warehouses gives an inner list of two rows with the same goods_id and different store_id.
     */
    private List<List<StoreBean>> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<StoreBean>> getData() {
        return data;
    }

    public static class StoreBean {
        private int goods_id;
        private String goods_name;
        /**
         * The cost price stays a String, so parse it before doing arithmetic with it.
         */
        private String goods_cost_price;
        private int store_id;
        private String store_name;
        private int store_g_count;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_cost_price() {
            return goods_cost_price;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getStore_g_count() {
            return store_g_count;
        }
    }
}
