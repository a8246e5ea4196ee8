/*
 * Holds one editable goods line. Every field has a getter and a setter, so the form can fill it
 * step by step; the values the user types stay as Strings, while goods_id and site_id are ints.
 * SellOrdersubmitBean carries the same kinds of values under goods_ names.
 */
package com.project.shangdao360.working.bean;

/**
 * One goods line being typed into an old sales or pre-outbound bill (name, spec = guige, model =
 * xinghao, count, price, discount, amount, storage location).
 */
public class SellOrderShangpinBean {
    /**
     * 0 until setGoods_id is called.
     */
    private int goods_id;
    private String name;
    private String guige;
    private String xinghao;
    /**
     * Count, price, discount and total are text, so null, an empty value or a value like 2.5 all
     * pass through unchanged; converting and checking them is up to the caller.
     */
    private String sale_goods_count;
    private String sale_goods_price;
    private String sale_goods_discount;
    private String total_amount;
    /**
     * site_id and site_number together describe the line's storage location, one as an int and one
     * as text; site_id stays 0 until set.
     */
    private int site_id;
    private String site_number;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public String getSale_goods_count() {
        return sale_goods_count;
    }

    public void setSale_goods_count(String sale_goods_count) {
        this.sale_goods_count = sale_goods_count;
    }

    public String getSale_goods_price() {
        return sale_goods_price;
    }

    public void setSale_goods_price(String sale_goods_price) {
        this.sale_goods_price = sale_goods_price;
    }

    public String getSale_goods_discount() {
        return sale_goods_discount;
    }

    public void setSale_goods_discount(String sale_goods_discount) {
        this.sale_goods_discount = sale_goods_discount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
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
