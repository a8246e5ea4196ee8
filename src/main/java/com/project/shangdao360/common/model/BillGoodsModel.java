/*
 * Serializable bean for one goods line of a bill: goods identity and display text, several price
 * tiers, a count, price, discount and amount, and the unit fields for the line. Every method is a
 * plain getter or setter, so no value here is computed, checked or kept in step with another;
 * goods_amount, for example, is never derived from goods_count and goods_price. Price values are
 * split between String and double fields, so callers must parse the String ones before any
 * arithmetic. Strings and unit_list start null and numbers start at 0, except number, which starts
 * at 1.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;
import java.util.List;

public class BillGoodsModel implements Serializable {
    /**
     * goods_price1 through goods_price6 are held as text, unlike the double goods_price, so a
     * value such as "12.50" passes through unchanged and an empty or non-numeric string is
     * accepted here without error.
     */
    private String goods_price1;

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

    public String getGoods_price4() {
        return goods_price4;
    }

    public void setGoods_price4(String goods_price4) {
        this.goods_price4 = goods_price4;
    }

    public String getGoods_price5() {
        return goods_price5;
    }

    public void setGoods_price5(String goods_price5) {
        this.goods_price5 = goods_price5;
    }

    public String getGoods_price6() {
        return goods_price6;
    }

    public void setGoods_price6(String goods_price6) {
        this.goods_price6 = goods_price6;
    }

    private String goods_price2;
    private String goods_price3;
    private String goods_price4;
    private String goods_price5;
    private String goods_price6;

    public String getGoods_ph_price() {
        return goods_ph_price;
    }

    public void setGoods_ph_price(String goods_ph_price) {
        this.goods_ph_price = goods_ph_price;
    }

    private String goods_ph_price;//拼货价

    public String getGoods_cost_price() {
        return goods_cost_price;
    }

    public void setGoods_cost_price(String goods_cost_price) {
        this.goods_cost_price = goods_cost_price;
    }

    private String goods_cost_price;//成本价

    public double getSc_last_price() {
        return sc_last_price;
    }

    public void setSc_last_price(double sc_last_price) {
        this.sc_last_price = sc_last_price;
    }

    /**
     * sc_last_price and last_goods_price are separate doubles with no link between them; reading
     * one never falls back to the other, and both read 0.0 until set.
     */
    private double sc_last_price;//上次单价

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    /**
     * The only numeric field with a non-zero default; used as a factor, the unset value leaves a
     * product unchanged (5 × 1 = 5), whereas a default of 0 would zero it or turn a division into
     * Infinity or NaN.
     */
    private double number = 1;//数量换算

    public double getSecond_number() {
        return second_number;
    }

    public void setSecond_number(double second_number) {
        this.second_number = second_number;
    }

    /**
     * Defaults to 0.0, unlike number, and nothing in this class ties it to number or to
     * goods_count.
     */
    private double second_number;

    public String getGoods_unit_relation() {
        return goods_unit_relation;
    }

    public void setGoods_unit_relation(String goods_unit_relation) {
        this.goods_unit_relation = goods_unit_relation;
    }

      /**
       * goods_unit_relation is display text kept apart from the numeric unit_relation below;
       * setting one never updates the other.
       */
      private String goods_unit_relation ;//带中文
    public double getLast_goods_price() {
        return last_goods_price;
    }

    public void setLast_goods_price(double last_goods_price) {
        this.last_goods_price = last_goods_price;
    }

    private double last_goods_price;

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    private String goods_unit;//单位显示
    /**
     * unit_list : [{"unit_price":"1","unit_count":0,"unit_relation":7947330,"unit_desc":"个","unit":7947330},{"unit_price":"2","unit_count":0,"unit_relation":7947331,"unit_desc":"连","unit":7947331}]
     * default_unit : 7947330
     */

    private List<GoodsUnitModel> unit_list;
    /**
     * default_unit is an int while unit is a String, and in the sample above default_unit matches
     * the unit value of the first unit_list entry, so code matching them must convert between the
     * two types.
     */
    private int default_unit;
    private String unit;//单位编码
    private String unit_desc;
    /**
     * unit_relation, unit_count and unit_price are doubles although the unit_list sample shows
     * unit_price as quoted text; nothing here fills them from unit_list or from default_unit.
     */
    private double unit_relation;
    private double unit_count;
    private double unit_price;

    /**
     * Returns null until setUnit_list is called, since the field has no initializer; setUnit_list
     * stores the caller's list rather than copying it, so both sides share one list.
     */
    public List<GoodsUnitModel> getUnit_list() {
        return unit_list;
    }

    public void setUnit_list(List<GoodsUnitModel> unit_list) {
        this.unit_list = unit_list;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_desc() {
        return unit_desc;
    }

    public void setUnit_desc(String unit_desc) {
        this.unit_desc = unit_desc;
    }

    public double getUnit_relation() {
        return unit_relation;
    }

    public void setUnit_relation(double unit_relation) {
        this.unit_relation = unit_relation;
    }

    public double getUnit_count() {
        return unit_count;
    }

    public void setUnit_count(double unit_count) {
        this.unit_count = unit_count;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public int getDefault_unit() {
        return default_unit;
    }

    public void setDefault_unit(int default_unit) {
        this.default_unit = default_unit;
    }

    private String bill_code;
    /**
     * As a plain int, any value is accepted; nothing here limits it to 0 and 1.
     */
    private int is_red;//默认是金额编辑，是否是按明细，1-按明细

    public String getBill_code() {
        return bill_code;
    }

    public void setBill_code(String bill_code) {
        this.bill_code = bill_code;
    }

    public int getIs_red() {
        return is_red;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }

    /**
     * goods_id is an int, so an id that was never set reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    private int goods_id;
    private String goods_name;
    private String goods_spec;
    private String goods_model;
    private String goods_img;
    /**
     * goods_count, goods_discount, goods_price and goods_amount are independent doubles; changing
     * count or price leaves goods_amount as it was, so the caller must keep them consistent. As
     * binary floating point, values such as 0.1 are not held exactly, which shows when amounts are
     * summed.
     */
    private double goods_count;
    private double goods_discount;
    private double goods_price;
    private double goods_amount;
    private String goods_marks;
    /**
     * site_id and site_name are set separately and never checked against each other.
     */
    private int site_id;
    private String site_name;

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

    public double getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(double goods_count) {
        this.goods_count = goods_count;
    }

    public double getGoods_discount() {
        return goods_discount;
    }

    public void setGoods_discount(double goods_discount) {
        this.goods_discount = goods_discount;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(double goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getGoods_marks() {
        return goods_marks;
    }

    public void setGoods_marks(String goods_marks) {
        this.goods_marks = goods_marks;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }
}
