/*
 * Holds one row of a goods list as a serializable bean: identity and description, a price kept as
 * text, a double quantity, recent purchase and sale prices, customer price and discount, and three
 * separate image strings. Each getter returns its field and each setter overwrites it, with no
 * parsing or cross-field calculation. Unset numbers read 0 or 0.0 and unset strings read null.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the computed one shifts whenever the field list
 * changes.
 */
public class GoodsListItemModel implements Serializable {

    // 商品id
    private int goods_id;
    // 商品名称
    private String goods_name;
    // 商品编码
    private String goods_code;
    // 商品规格
    private String goods_spec;
    // 商品型号
    private String goods_model;
    // 商品价格
    private String goods_price;
    // 购买数量
    private double goods_count;
    // 最近售价售价
    private double last_purchase_price;
    // 显示图片
    private String goods_img;
    // 商品原始图片
    private String goods_pic_path;
    // 商品图片路径
    private String goods_img_path;
    //最近进价
    private double last_goods_price;

    //客户价格
    private double customer_price;
    //客户折扣
    private double customer_discount;
    //最近售价
    private String show_ph_price;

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

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    /**
     * goods_price is a String while every other price here is a double. A caller doing arithmetic
     * must parse it first, and Double.parseDouble throws on null or non-numeric text.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * A double quantity allows fractions such as 1.5; an unset count reads 0.0.
     */
    public double getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(double goods_count) {
        this.goods_count = goods_count;
    }

    public double getLast_purchase_price() {
        return last_purchase_price;
    }

    public void setLast_purchase_price(double last_purchase_price) {
        this.last_purchase_price = last_purchase_price;
    }

    /**
     * goods_img, goods_pic_path and goods_img_path are three independent strings; setting one does
     * not fill the others.
     */
    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_pic_path() {
        return goods_pic_path;
    }

    public void setGoods_pic_path(String goods_pic_path) {
        this.goods_pic_path = goods_pic_path;
    }

    public String getGoods_img_path() {
        return goods_img_path;
    }

    public void setGoods_img_path(String goods_img_path) {
        this.goods_img_path = goods_img_path;
    }

    public double getLast_goods_price() {
        return last_goods_price;
    }

    public void setLast_goods_price(double last_goods_price) {
        this.last_goods_price = last_goods_price;
    }

    public double getCustomer_price() {
        return customer_price;
    }

    public void setCustomer_price(double customer_price) {
        this.customer_price = customer_price;
    }

    /**
     * The discount is stored as given; nothing here applies it to customer_price or checks its
     * range.
     */
    public double getCustomer_discount() {
        return customer_discount;
    }

    public void setCustomer_discount(double customer_discount) {
        this.customer_discount = customer_discount;
    }

    /**
     * Kept as text, unlike last_purchase_price, so the two can hold different values for the same
     * item.
     */
    public String getShow_ph_price() {
        return show_ph_price;
    }

    public void setShow_ph_price(String show_ph_price) {
        this.show_ph_price = show_ph_price;
    }
}
