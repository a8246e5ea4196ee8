/*
 * Holds one goods line in the shape sent for an old sales bill. Every field has a setter, so a
 * line is built field by field before being posted; it carries the same kinds of values as
 * SellOrderShangpinBean under goods_ names.
 */
package com.project.shangdao360.working.bean;

/**
 * One goods line of an old sales bill as posted in goods_data.
 */
public class SellOrdersubmitBean {
    private int goods_id;
    private String goods_name;
    /**
     * Count, price, discount and amount are Strings, so they are kept exactly as given, and any
     * format check must happen before they are set.
     */
    private String goods_count;
    private String goods_price;
    private String goods_discount;
    private String goods_amount;
    /**
     * site_id reads 0 when never set.
     */
    private int site_id;
    private String site_number;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_discount() {
        return goods_discount;
    }

    public void setGoods_discount(String goods_discount) {
        this.goods_discount = goods_discount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getSite_number() {
        return site_number;
    }

    public void setSite_number(String site_number) {
        this.site_number = site_number;
    }
}
