/*
 * Serializable bean for one goods entry inside a bill detail; its mg_goods_* fields match the keys
 * of the goods entries in the BillMkInfoModel sample. It carries price tiers as text, last and
 * cost prices, an mg_unit_* set of unit fields beside a second set of unit fields, and a list of
 * unit options. Every accessor is a plain get or set except setUnit_list, which copies entries
 * into a list this object owns instead of storing the caller's list. Strings start null except
 * mg_unit, which starts empty, and numbers start at 0.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillMkGoodsInfoModel implements Serializable {
    /**
     * goods_price is a String here, whereas BillGoodsModel keeps goods_price as a double and puts
     * its tiers in goods_price1 to goods_price6, so code copying between the two models must
     * convert.
     */
    private String goods_price;//价格1 零售价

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


    private String goods_price1;//价格1 零售价
    private String goods_price2;
    private String goods_price3;

    public String getGoods_ph_price() {
        return goods_ph_price;
    }

    public void setGoods_ph_price(String goods_ph_price) {
        this.goods_ph_price = goods_ph_price;
    }

    private String goods_ph_price;//拼货价
    private double sc_last_price;
    /**
     * sc_last_price and last_goods_price are separate doubles that both read 0.0 until set;
     * neither falls back to the other.
     */
    private double last_goods_price;//上次单价

    public double getSc_last_price() {
        return sc_last_price;
    }

    public void setSc_last_price(double sc_last_price) {
        this.sc_last_price = sc_last_price;
    }

    public double getLast_goods_price() {
        return last_goods_price;
    }

    public void setLast_goods_price(double last_goods_price) {
        this.last_goods_price = last_goods_price;
    }

    public String getGoods_cost_price() {
        return goods_cost_price;
    }

    public void setGoods_cost_price(String goods_cost_price) {
        this.goods_cost_price = goods_cost_price;
    }

    private String goods_cost_price;//成本价

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    private String goods_unit;//添加的时候用到成本单位


    public String getMg_unit() {
        return mg_unit;
    }

    public void setMg_unit(String mg_unit) {
        this.mg_unit = mg_unit;
    }

    public double getMg_unit_relation() {
        return mg_unit_relation;
    }

    public void setMg_unit_relation(double mg_unit_relation) {
        this.mg_unit_relation = mg_unit_relation;
    }

    public double getMg_unit_count() {
        return mg_unit_count;
    }

    public void setMg_unit_count(double mg_unit_count) {
        this.mg_unit_count = mg_unit_count;
    }

    public double getMg_unit_price() {
        return mg_unit_price;
    }

    public void setMg_unit_price(double mg_unit_price) {
        this.mg_unit_price = mg_unit_price;
    }

    public String getMg_unit_desc() {
        return mg_unit_desc;
    }

    public void setMg_unit_desc(String mg_unit_desc) {
        this.mg_unit_desc = mg_unit_desc;
    }

    /**
     * Starts as an empty string rather than null, so getMg_unit returns a usable string before any
     * setter call; setMg_unit(null) still stores null.
     */
    private String mg_unit = "";
    /**
     * The mg_unit_* values are independent of unit_relation, unit_count and unit_price below;
     * setting one group leaves the other unchanged.
     */
    private double mg_unit_relation;
    private double mg_unit_count;
    private double mg_unit_price;
    private String mg_unit_desc;//选中的单位

    public String getMarket_code() {
        return market_code;
    }

    public void setMarket_code(String market_code) {
        this.market_code = market_code;
    }

    /**
     * Each goods entry holds its own market_code; nothing here keeps it in step with the
     * market_code of the BillMkInfoModel that lists the entry.
     */
    private String market_code;
    private int goods_id;
    private String goods_name;
    private String goods_spec;
    private String goods_model;
    private String goods_img;
    /**
     * mg_goods_amount is stored, not computed: in the BillMkInfoModel sample one entry has count
     * 10, price 9800 and amount 98000, but another has count 6, price 100, discount 5 and amount
     * 495, so the amount cannot be rebuilt here from count and price alone.
     */
    private double mg_goods_count;
    private double mg_goods_price;
    private double mg_goods_discount;
    private double mg_goods_amount;
    /**
     * unit_price : 100
     * unit_relation : 1.00
     * unit_count : 12300
     * unit_desc : 张
     */

    private double unit_price;
    private double unit_relation;
    private double unit_count;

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

    /**
     * Returns the owned list itself, not a copy, so adding to or clearing the returned list
     * changes this object's entries.
     */
    public List<GoodsUnitModel> getUnit_list() {
        return unit_list;
    }

    public void setUnit_list(List<GoodsUnitModel> unit_list) {

        // Clearing and refilling keeps the same list object, so references taken earlier from
        // getUnit_list see the new entries. Passing the list from getUnit_list keeps its
        // entries as they are. A null argument throws NullPointerException from addAll
        // after the clear, which also leaves the list empty.
        if (unit_list == this.unit_list) {
            return;
        }
        this.unit_list.clear();
        this.unit_list.addAll(unit_list);
    }

    /**
     * Package-private and not final, so code in this package can read or replace the list
     * directly, bypassing the copy in setUnit_list. It starts as an empty ArrayList, so
     * getUnit_list returns a non-null list unless such direct access assigns null.
     */
    List<GoodsUnitModel> unit_list=new ArrayList<>();
    /**
     * unit is a String even though the unit_list sample in BillGoodsModel shows numeric unit
     * values, so comparisons with those need a conversion.
     */
    private String unit;//单位编码
    private String unit_desc;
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

}
