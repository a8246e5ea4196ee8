/*
 * Carries one goods line of a sell order as plain fields with getters and setters: an int goods_id
 * and ot_goods_site, with the count, discount, amount and price kept as strings.
 */
package com.project.shangdao360.working.bean;

/*
 * 订单json上发商品
 * */
public class JsonSellOrderShangpinBean {
    /**
     * goods_id : 56
     * ot_goods_site : 2
     * ot_goods_count : 1
     * ot_goods_discount : 89
     * ot_goods_amount : 9900
     * ot_goods_price : 599
     */

    private int goods_id;
    /**
     * ot_goods_site is an int, so an unset value reads as 0 rather than null.
     */
    private int ot_goods_site;
    /**
     * The count, discount, amount and price fields are Strings, so nothing here parses or checks
     * them; a caller doing arithmetic must convert them and handle null or non-numeric text
     * itself.
     */
    private String ot_goods_count;
    private String ot_goods_discount;
    private String ot_goods_amount;
    private String ot_goods_price;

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

    public String getOt_goods_count() {
        return ot_goods_count;
    }

    public void setOt_goods_count(String ot_goods_count) {
        this.ot_goods_count = ot_goods_count;
    }

    public String getOt_goods_discount() {
        return ot_goods_discount;
    }

    public void setOt_goods_discount(String ot_goods_discount) {
        this.ot_goods_discount = ot_goods_discount;
    }

    public String getOt_goods_amount() {
        return ot_goods_amount;
    }

    public void setOt_goods_amount(String ot_goods_amount) {
        this.ot_goods_amount = ot_goods_amount;
    }

    public String getOt_goods_price() {
        return ot_goods_price;
    }

    public void setOt_goods_price(String ot_goods_price) {
        this.ot_goods_price = ot_goods_price;
    }
}
