/*
 * Carries one ordered goods line as a serializable bean: goods identity, supplier id, a unit and
 * its price, the ordered count, price, discount and amount held as strings, and a site id and
 * number. Accessors only read or write their field; nothing parses the strings or computes the
 * amount.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

public class GoodsModel implements Serializable {

    /**
     * An unset goods_id reads 0.
     */
    private int goods_id;
    private String goods_name;
    private String goods_spec;
    private String goods_model;
    /**
     * supplier_id is a String here, whereas GoodsInfoModel holds it as an int, so moving a value
     * between them needs a conversion.
     */
    private String supplier_id;
    private String of_unit;
    private double of_unit_price;

    public String getOf_unit() {
        return of_unit;
    }

    public void setOf_unit(String of_unit) {
        this.of_unit = of_unit;
    }

    /**
     * of_unit_price is a double while the ordered price fields are strings, so comparing them
     * needs Double.parseDouble, which throws on null or non-numeric text.
     */
    public double getOf_unit_price() {
        return of_unit_price;
    }

    public void setOf_unit_price(double of_unit_price) {
        this.of_unit_price = of_unit_price;
    }

    // 下单数量
    private String ph_goods_count;
    // 下单价格
    private String ph_goods_price;
    // 下单折扣
    private String ph_goods_discount;
    // 下单金额
    private String ph_goods_amount;
    //组装id
    private int site_id;
    //组装名称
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

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getPh_goods_count() {
        return ph_goods_count;
    }

    public void setPh_goods_count(String ph_goods_count) {
        this.ph_goods_count = ph_goods_count;
    }

    public String getPh_goods_discount() {
        return ph_goods_discount;
    }

    public void setPh_goods_discount(String ph_goods_discount) {
        this.ph_goods_discount = ph_goods_discount;
    }

    public String getPh_goods_price() {
        return ph_goods_price;
    }

    public void setPh_goods_price(String ph_goods_price) {
        this.ph_goods_price = ph_goods_price;
    }

    public String getPh_goods_amount() {
        return ph_goods_amount;
    }

    /**
     * The stored amount is not recomputed from count, price and discount, so it can disagree with
     * them if only some are set.
     */
    public void setPh_goods_amount(String ph_goods_amount) {
        this.ph_goods_amount = ph_goods_amount;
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
