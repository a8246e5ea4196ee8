/*
 * Carries one goods line as a mutable value object: name, count, discount and price as text, unit
 * price and unit count as doubles, and the logist and the site each as an id paired with a name.
 * Accessors only store and return fields, and nothing here computes a total or checks that an id
 * matches its name.
 */
package com.project.shangdao360.working.bean;

/**
 * Desc: 商品实体类
 */
public class NewGoodsModel {
    private int goods_id;
    private String goods_name;//商品名称
    /**
     * Count, discount and price are Strings, so any arithmetic on them needs parsing by the
     * caller, and a null or non-numeric value fails there rather than here.
     */
    private String goods_count;//商品数量
    private String unit;//商品单位
    /**
     * unit_desc is the only field with an initializer, so a new object reads it as an empty string
     * while unit starts as null; calling setUnit_desc(null) still stores null.
     */
    private String unit_desc = "";//商品单位
    private String goods_discount;//商品折扣
    private String goods_price;//商品成交价格
    private String goods_marks;//商品标注
    private String logist_name;//物流名称
    private String site_name;//站台名称
    /**
     * site_id and logist_id are ints that default to 0 and are set apart from site_name and
     * logist_name; changing one does not update its partner.
     */
    private int site_id; //站台id
    private String unit_relation;//单位关联
    /**
     * unit_price and unit_count are doubles held apart from the String goods_price and
     * goods_count, and nothing keeps the two forms in step. Doubles also round in binary, so 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double unit_price;//单价
    private double unit_count;//数量
    private int logist_id;  //物流id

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

    public String getLogist_name() {
        return logist_name;
    }

    public void setLogist_name(String logist_name) {
        this.logist_name = logist_name;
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

    public int getLogist_id() {
        return logist_id;
    }

    public void setLogist_id(int logist_id) {
        this.logist_id = logist_id;
    }

    public String getUnit_relation() {
        return unit_relation;
    }

    public void setUnit_relation(String unit_relation) {
        this.unit_relation = unit_relation;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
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

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getGoods_marks() {
        return goods_marks;
    }

    public void setGoods_marks(String goods_marks) {
        this.goods_marks = goods_marks;
    }
}
