/*
 * Holds one goods line of a sales order as plain fields with a getter and setter for each, and no
 * other logic: each setter stores its argument unchanged and each getter returns the field. Prices
 * and quantities are split between double fields (last_goods_price, last_ph_price, ph_amount,
 * unit_count, unit_price) and String fields (goods_ph_price, goods_count, goods_discount,
 * goods_price, goods_amount). Callers must parse the String ones themselves and handle text that
 * is not a number. Nothing here ties the fields together, and no amount is derived from count,
 * price or discount.
 */
package com.project.shangdao360.working.bean;

public class SalesOrderGoodsModel {
    /**
     * An unset double field reads as 0.0, so a zero here cannot be told apart from a value that
     * was never set.
     */
    private  double  last_goods_price;// 最后一次出货单价
    private  double  last_ph_price;//最后批发价

    private String goods_name;//商品名称
    private double  ph_amount;
    /**
     * Kept as a String although last_ph_price beside it is a double, so comparing the two needs a
     * parse first.
     */
    private String  goods_ph_price;//批发价



    /**
     * A String here, while the unit_relation fields in ScanResultBean.DataBean are doubles, so
     * copying between the two needs a conversion.
     */
    private  String unit_relation;
    private  String  unit;

    /**
     * Starts as a non-null empty string, unlike every other String field here, which starts null;
     * getUnit_desc returns null only if null was set explicitly.
     */
    private  String unit_desc="";//计量单位描述

    private  String  logist_name;//物流公司
    private double  unit_count;//出货数量
    private double  unit_price;//出货单价

    public double getLast_goods_price() {
        return last_goods_price;
    }

    public void setLast_goods_price(double last_goods_price) {
        this.last_goods_price = last_goods_price;
    }

    public double getLast_ph_price() {
        return last_ph_price;
    }

    public void setLast_ph_price(double last_ph_price) {
        this.last_ph_price = last_ph_price;
    }

    public double getPh_amount() {
        return ph_amount;
    }

    public void setPh_amount(double ph_amount) {
        this.ph_amount = ph_amount;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_ph_price() {
        return goods_ph_price;
    }

    public void setGoods_ph_price(String goods_ph_price) {
        this.goods_ph_price = goods_ph_price;
    }

    public String getUnit_relation() {
        return unit_relation;
    }

    public void setUnit_relation(String unit_relation) {
        this.unit_relation = unit_relation;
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

    public String getGoods_marks() {
        return goods_marks;
    }

    public void setGoods_marks(String goods_marks) {
        this.goods_marks = goods_marks;
    }

    /**
     * Declared below its accessors; Java lets methods use a field declared later in the class, so
     * this order has no effect.
     */
    private String  goods_marks;//备注




    /**
     * 商品ID
     */
    private int goods_id;
    /**
     * 数量
     */
    private String goods_count;
    /**
     * 折扣
     */
    private String goods_discount;
    /**
     * 单价
     */
    private String goods_price;
    /**
     * 金额
     */
    private String goods_amount;
    /**
     * 仓库
     */
    private int site_id;
    /**
     * Paired with site_id, but the two are set separately, so nothing keeps the name matching the
     * id.
     */
    private String site_name;



    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }



    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getGoods_discount() {
        return goods_discount;
    }

    public void setGoods_discount(String goods_discount) {
        this.goods_discount = goods_discount;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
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
