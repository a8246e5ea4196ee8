/*
 * Sales order detail holding the bill header (id, code, customer, store, remarks), the ids of its
 * neighbouring bills and its goods lines. Every field has a getter and a setter, so the object can
 * be parsed from a reply and also built or edited locally. Because it is Serializable, it can be
 * passed between screens whole.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售订单详情（marketorder/get_market_order_info 的 data）：单据头、上一单/下一单id和商品明细。
 */
public class MarketorderModel implements Serializable {

    private int marketorder_id;
    private String marketorder_code;
    private int customer_id;
    private String customer_name;
    private int store_id;
    private String store_name;
    private String bill_marks;
    /**
     * Stays null until it is set or parsed, so check it before reading pre_id or next_id.
     */
    private PageBillIdsBean page_bill_ids;
    /**
     * Also null until set or parsed; code that loops over it must allow for null as well as for an
     * empty list.
     */
    private List<MarketorderGoodsModel> goods_list;

    public int getMarketorder_id() {
        return marketorder_id;
    }

    public void setMarketorder_id(int marketorder_id) {
        this.marketorder_id = marketorder_id;
    }

    public String getMarketorder_code() {
        return marketorder_code;
    }

    public void setMarketorder_code(String marketorder_code) {
        this.marketorder_code = marketorder_code;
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

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getBill_marks() {
        return bill_marks;
    }

    public void setBill_marks(String bill_marks) {
        this.bill_marks = bill_marks;
    }

    public PageBillIdsBean getPage_bill_ids() {
        return page_bill_ids;
    }

    public void setPage_bill_ids(PageBillIdsBean page_bill_ids) {
        this.page_bill_ids = page_bill_ids;
    }

    public List<MarketorderGoodsModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<MarketorderGoodsModel> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * 上一单、下一单的id，0表示没有。
     */
    public static class PageBillIdsBean implements Serializable {
        /**
         * Implements Serializable because the enclosing order is serialised whole, and a
         * non-serialisable field would make Java serialisation of the order fail; a pre_id of 0
         * means there is no previous bill to open.
         */
        private int pre_id;
        private int next_id;

        public int getPre_id() {
            return pre_id;
        }

        public void setPre_id(int pre_id) {
            this.pre_id = pre_id;
        }

        public int getNext_id() {
            return next_id;
        }

        public void setNext_id(int next_id) {
            this.next_id = next_id;
        }
    }
}
