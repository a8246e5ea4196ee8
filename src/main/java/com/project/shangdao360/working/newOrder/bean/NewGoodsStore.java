/*
 * Mutable stock-list row holding a goods name, its price and the store text. All three are plain
 * Strings that the caller sets, so no number formatting or parsing happens here.
 */
package com.project.shangdao360.working.newOrder.bean;

/**
 * One row of the stock list: a goods item, its cost price and its count per warehouse (one line
 * each).
 */
public class NewGoodsStore {
    private String goods_name;
    private String goods_price;
    private String store_name;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
