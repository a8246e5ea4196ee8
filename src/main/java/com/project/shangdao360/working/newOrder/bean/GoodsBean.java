/*
 * Holds one goods line chosen for an order: the product's id, name, spec, model, price and unit
 * relation, plus the entered count and unit and an optional second count and unit. It only has
 * getters and setters; nothing converts between units or checks the count against the price.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so Java serialization of this class needs nothing more.
 */
public class GoodsBean implements Serializable {

    /**
     * The count and price are text while second_goods_count is a double, so arithmetic across them
     * needs a parse first.
     */
    private String ph_goods_count;// 数量
    private String ph_goods_unit;// 已选单位数组key
    /**
     * Reads 0.0 until set, so a line with no second unit still returns a number, not null.
     */
    private double second_goods_count;// 子数量
    private String second_goods_unit;// 子单位（注意：如果有二级单位，请指定；例如：支）

    /**
     * The id is 0 until setGoods_id is called.
     */
    private int goods_id;//产品ID
    /**
     * Starts as "", so getGoods_name gives empty text rather than null until set otherwise.
     */
    private String goods_name="";//产品名称
    private String goods_spec;//规格
    private String goods_model;//型号
    private String goods_price;//销售单价
    private String goods_unit_relation;//单位关系

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_unit_relation() {
        return goods_unit_relation;
    }

    public void setGoods_unit_relation(String goods_unit_relation) {
        this.goods_unit_relation = goods_unit_relation;
    }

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

    public String getPh_goods_count() {
        return ph_goods_count;
    }

    public void setPh_goods_count(String ph_goods_count) {
        this.ph_goods_count = ph_goods_count;
    }

    public String getPh_goods_unit() {
        return ph_goods_unit;
    }

    public void setPh_goods_unit(String ph_goods_unit) {
        this.ph_goods_unit = ph_goods_unit;
    }

    public double getSecond_goods_count() {
        return second_goods_count;
    }

    public void setSecond_goods_count(double second_goods_count) {
        this.second_goods_count = second_goods_count;
    }

    public String getSecond_goods_unit() {
        return second_goods_unit;
    }

    public void setSecond_goods_unit(String second_goods_unit) {
        this.second_goods_unit = second_goods_unit;
    }
}
