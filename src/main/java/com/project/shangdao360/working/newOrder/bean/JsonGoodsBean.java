/*
 * Mutable goods row of a sales bill: the form fills it through setters and the row is then turned
 * into JSON for submission. It carries the goods, its quantity and price both in the base unit (as
 * text) and in the chosen unit (as numbers), the conversion factor between them, the discount and
 * remark, and the chosen location and logistics by id and name.
 */
package com.project.shangdao360.working.newOrder.bean;

/**
 * 销售单提交时 goods_data 中的一行商品（以 Gson 转成 JSON 提交）。
 */
public class JsonGoodsBean {

    private int goods_id;
    private String goods_name;
    /**
     * Base-unit quantity and price are Strings and serialise as JSON strings, while unit_count,
     * unit_price and unit_relation are doubles and serialise as numbers, so changing a field's
     * type changes the submitted shape.
     */
    private String goods_count;//基本单位数量
    private String goods_price;//基本单位单价
    private String goods_discount;//折扣
    private String goods_marks;//商品备注
    private String unit;//单位
    private String unit_desc;//单位描述
    private double unit_count;//该单位的数量
    private double unit_price;//该单位的单价
    private double unit_relation;//与基本单位的换算关系
    /**
     * The int ids default to 0 and Gson writes them even when never set, so an unchosen location
     * or logistics goes out as 0; an unset String field stays null and, under Gson's default
     * settings, is left out of the JSON altogether.
     */
    private int site_id;//货位id
    private String site_name;
    private int logist_id;//物流id
    private String logist_name;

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

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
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

    public String getGoods_marks() {
        return goods_marks;
    }

    public void setGoods_marks(String goods_marks) {
        this.goods_marks = goods_marks;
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

    public double getUnit_relation() {
        return unit_relation;
    }

    public void setUnit_relation(double unit_relation) {
        this.unit_relation = unit_relation;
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

    public int getLogist_id() {
        return logist_id;
    }

    public void setLogist_id(int logist_id) {
        this.logist_id = logist_id;
    }

    public String getLogist_name() {
        return logist_name;
    }

    public void setLogist_name(String logist_name) {
        this.logist_name = logist_name;
    }
}
