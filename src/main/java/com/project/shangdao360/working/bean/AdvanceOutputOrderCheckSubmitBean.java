/*
 * Holds one goods line of an order check submission: count and discount as doubles, price and
 * amount as Strings, a goods id and a site flag. All of these are stored exactly as given through
 * plain getters and setters.
 */
package com.project.shangdao360.working.bean;

public class AdvanceOutputOrderCheckSubmitBean {
    /**
     * Count and discount are doubles, so a fractional quantity such as 1.5 keeps its fraction.
     */
    private double ot_goods_count;
    private double ot_goods_discount;
    /**
     * Price and amount stay Strings, so their text, such as "22.00", is kept exactly and never
     * rounded by this class.
     */
    private String ot_goods_price;
    private String ot_goods_amount;
    private int goods_id;//产品编号
    private int ot_goods_site;//0 点货,1 扫货

    public double getOt_goods_count() {
        return ot_goods_count;
    }

    public void setOt_goods_count(double ot_goods_count) {
        this.ot_goods_count = ot_goods_count;
    }

    public double getOt_goods_discount() {
        return ot_goods_discount;
    }

    public void setOt_goods_discount(double ot_goods_discount) {
        this.ot_goods_discount = ot_goods_discount;
    }

    public String getOt_goods_price() {
        return ot_goods_price;
    }

    public void setOt_goods_price(String ot_goods_price) {
        this.ot_goods_price = ot_goods_price;
    }

    public String getOt_goods_amount() {
        return ot_goods_amount;
    }

    public void setOt_goods_amount(String ot_goods_amount) {
        this.ot_goods_amount = ot_goods_amount;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getOt_goods_site() {
        return ot_goods_site;
    }

    public void setOt_goods_site(int ot_goods_site) {
        this.ot_goods_site = ot_goods_site;
    }
}
