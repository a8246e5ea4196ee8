/*
 * Describes one ordered goods line as a serializable set of fields with plain getters and setters.
 * Quantities, prices, discount, amount, unit relation, last_goods_price and sc_last_price are
 * doubles, while names, units and the goods_price fields are Strings. Nothing is computed or
 * validated, so each value read back is exactly the last one set, with 0 or 0.0 for unset numbers
 * and null for unset references.
 */
package com.project.shangdao360.working.newOrder.bean;

import com.project.shangdao360.common.model.GoodsUnitModel;

import java.io.Serializable;
import java.util.List;

/**
 * 订单商品信息
 */
public class MarketorderGoodsModel implements Serializable {
    /**
     * goods_id is the only int field and defaults to 0; every other field is a double, a String or
     * the unit list.
     */
    private int goods_id;
    private String goods_name;
    private String goods_spec;
    private String goods_model;
    private String goods_img;
    /**
     * Counts and money are doubles here, unlike the String fields of
     * MarketInfoModel.BillInfo.GoodsBean, so a line copied from that class needs
     * Double.parseDouble per field ("3" becomes 3.0). mg_goods_amount is never recomputed from
     * count, price or discount.
     */
    private double mg_goods_count;
    private double mg_goods_price;
    private double mg_goods_discount;
    private double mg_goods_amount;
    /**
     * mg_marks is a free String that stays null until set.
     */
    private String mg_marks;
    private String goods_unit;
    private String unit;
    private double unit_relation;
    private double unit_price;
    private double unit_count;
    /**
     * Null until setUnit_list runs, and the same list reference is stored and returned, so edits
     * made through either side are shared.
     */
    private List<GoodsUnitModel> unit_list;

    /**
     * These price fields stay Strings even though the line's own price and count are doubles, so
     * comparing them with mg_goods_price means parsing them first.
     */
    private String goods_price;
    private String goods_price1;
    private String goods_price2;
    private String goods_price3;
    private String goods_ph_price;
    private String goods_cost_price;
    /**
     * As a primitive double, this field reads 0.0 rather than null for a line with no earlier
     * price.
     */
    private double last_goods_price;                    //上次单价
    private double sc_last_price;                       //还价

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

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public double getMg_goods_count() {
        return mg_goods_count;
    }

    /**
     * No range check is made, so a zero or negative count is stored as given.
     */
    public void setMg_goods_count(double mg_goods_count) {
        this.mg_goods_count = mg_goods_count;
    }

    public double getMg_goods_price() {
        return mg_goods_price;
    }

    public void setMg_goods_price(double mg_goods_price) {
        this.mg_goods_price = mg_goods_price;
    }

    public double getMg_goods_discount() {
        return mg_goods_discount;
    }

    public void setMg_goods_discount(double mg_goods_discount) {
        this.mg_goods_discount = mg_goods_discount;
    }

    public double getMg_goods_amount() {
        return mg_goods_amount;
    }

    public void setMg_goods_amount(double mg_goods_amount) {
        this.mg_goods_amount = mg_goods_amount;
    }

    public String getMg_marks() {
        return mg_marks;
    }

    public void setMg_marks(String mg_marks) {
        this.mg_marks = mg_marks;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUnit_relation() {
        return unit_relation;
    }

    public void setUnit_relation(double unit_relation) {
        this.unit_relation = unit_relation;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public double getUnit_count() {
        return unit_count;
    }

    public void setUnit_count(double unit_count) {
        this.unit_count = unit_count;
    }

    public List<GoodsUnitModel> getUnit_list() {
        return unit_list;
    }

    public void setUnit_list(List<GoodsUnitModel> unit_list) {
        this.unit_list = unit_list;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price1() {
        return goods_price1;
    }

    public void setGoods_price1(String goods_price1) {
        this.goods_price1 = goods_price1;
    }

    public String getGoods_price2() {
        return goods_price2;
    }

    public void setGoods_price2(String goods_price2) {
        this.goods_price2 = goods_price2;
    }

    public String getGoods_price3() {
        return goods_price3;
    }

    public void setGoods_price3(String goods_price3) {
        this.goods_price3 = goods_price3;
    }

    public String getGoods_ph_price() {
        return goods_ph_price;
    }

    public void setGoods_ph_price(String goods_ph_price) {
        this.goods_ph_price = goods_ph_price;
    }

    public String getGoods_cost_price() {
        return goods_cost_price;
    }

    public void setGoods_cost_price(String goods_cost_price) {
        this.goods_cost_price = goods_cost_price;
    }

    public double getLast_goods_price() {
        return last_goods_price;
    }

    public void setLast_goods_price(double last_goods_price) {
        this.last_goods_price = last_goods_price;
    }

    public double getSc_last_price() {
        return sc_last_price;
    }

    /**
     * Stores the value as given with no rounding or check, so any formatting to a fixed number of
     * decimals has to happen where the value is shown or sent.
     */
    public void setSc_last_price(double sc_last_price) {
        this.sc_last_price = sc_last_price;
    }
}
