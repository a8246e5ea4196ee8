/*
 * Carries the full attribute set of one goods item as a serializable bean: codes, names, tags,
 * units and unit relations, several price fields, dimensions in cm with a separate volume in m3,
 * picture paths, and id/name pairs for brand, supplier, store and site. Each accessor reads or
 * writes its field directly, with no validation, rounding or derived values, so an instance holds
 * exactly what the last setter call stored. Fields that were never set keep Java defaults: 0 for
 * int ids, 0.0 for the doubles, null for strings and false for goods_state. Getter names keep the
 * underscore form, so bean introspection reports properties spelled like the fields, such as
 * goods_id from getGoods_id.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to read
 * back with InvalidClassException.
 */
public class GoodsInfoModel implements Serializable {

    // 商品id
    private int goods_id;
    // 商品编码
    private String goods_code;
    // 商品名称
    private String goods_name;
    // 商品标签
    private String goods_tag;
    // 规格型号
    private String goods_spec;
    // 规格型号
    private String goods_model;
    // 商品单位
    private String goods_unit;
    //辅助单位
    private String goods_sub_unit;
    //辅助单位2
    private String goods_sub_unit2;
    //商品单位关系
    private double goods_unit_relation;
    //商品单位关系
    private double goods_unit_relation1;
    // 商品产地
    private String goods_origin;

    //辅助标签
    private String goods_sub_tag;
    //辅助标签
    private String goods_sub_tag2;
    // 商品成本价
    private double goods_cost_price;
    // 辅助商品价格1
    private double goods_sub_price;
    // 辅助商品价格2
    private double goods_sub_price2;


    // 价格1
    private double goods_price1;
    // 价格2
    private double goods_price2;
    // 价格3
    private double goods_price3;

    // 放大价
    private double goods_price;
    // 联网默认售价
    private double goods_alliance_price;
    // 宽度(cm)
    private double goods_width;
    // 长度(cm)
    private double goods_length;
    // 高(cm)
    private double goods_height;
    // 体积(m3)
    private double goods_volume;
    // 商品图片
    private String goods_pic_path;
    // 商品详情图片
    private String goods_pic_detail;
    // 品牌
    private int brand_id;
    /**
     * Stored next to brand_id but set separately; changing the id does not refresh this name, so
     * callers set both to keep them matching.
     */
    private String brand_name;
    // 供应商
    private int supplier_id;
    /**
     * Supplier name held apart from supplier_id; an unset id reads 0 and an unset name reads null.
     */
    private String supplier_name;

    //店仓
    private int store_id;
    /**
     * Store name, independent of store_id in the same way as the brand and supplier pairs.
     */
    private String store_name;
    //小区
    private int site_id;
    /**
     * Unlike the other pairs, the site is described by a String number rather than a name, next to
     * the int site_id.
     */
    private String site_number;
    //是否启用
    private boolean goods_state;

    /**
     * Returns the second auxiliary unit exactly as set, or null before setGoods_sub_unit2 is
     * called.
     */
    public String getGoods_sub_unit2() {
        return goods_sub_unit2;
    }

    public void setGoods_sub_unit2(String goods_sub_unit2) {
        this.goods_sub_unit2 = goods_sub_unit2;
    }

    /**
     * Plain stored factor, not computed from the unit strings; it reads 0.0 until set, and
     * dividing a double by that 0.0 yields Infinity or NaN rather than throwing.
     */
    public double getGoods_unit_relation1() {
        return goods_unit_relation1;
    }

    public void setGoods_unit_relation1(double goods_unit_relation1) {
        this.goods_unit_relation1 = goods_unit_relation1;
    }

    public String getGoods_sub_tag() {
        return goods_sub_tag;
    }

    public void setGoods_sub_tag(String goods_sub_tag) {
        this.goods_sub_tag = goods_sub_tag;
    }

    public String getGoods_sub_tag2() {
        return goods_sub_tag2;
    }

    public void setGoods_sub_tag2(String goods_sub_tag2) {
        this.goods_sub_tag2 = goods_sub_tag2;
    }

    /**
     * Cost price is a double like the other prices, so sums of many values can pick up binary
     * rounding, for instance 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getGoods_cost_price() {
        return goods_cost_price;
    }

    public void setGoods_cost_price(double goods_cost_price) {
        this.goods_cost_price = goods_cost_price;
    }

    public double getGoods_sub_price() {
        return goods_sub_price;
    }

    public void setGoods_sub_price(double goods_sub_price) {
        this.goods_sub_price = goods_sub_price;
    }

    public double getGoods_sub_price2() {
        return goods_sub_price2;
    }

    public void setGoods_sub_price2(double goods_sub_price2) {
        this.goods_sub_price2 = goods_sub_price2;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools still see a property named goods_state;
     * a new instance reads false.
     */
    public boolean isGoods_state() {
        return goods_state;
    }

    public void setGoods_state(boolean goods_state) {
        this.goods_state = goods_state;
    }

    /**
     * An unset id reads 0, which cannot be told apart from a record whose id really is 0.
     */
    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_tag() {
        return goods_tag;
    }

    public void setGoods_tag(String goods_tag) {
        this.goods_tag = goods_tag;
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

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getGoods_sub_unit() {
        return goods_sub_unit;
    }

    public void setGoods_sub_unit(String goods_sub_unit) {
        this.goods_sub_unit = goods_sub_unit;
    }

    /**
     * Returns the first unit-relation factor unchanged; no method here applies it to a price or
     * quantity.
     */
    public double getGoods_unit_relation() {
        return goods_unit_relation;
    }

    public void setGoods_unit_relation(double goods_unit_relation) {
        this.goods_unit_relation = goods_unit_relation;
    }

    public String getGoods_origin() {
        return goods_origin;
    }

    public void setGoods_origin(String goods_origin) {
        this.goods_origin = goods_origin;
    }


    /**
     * goods_price is its own field, separate from goods_price1 to goods_price3 and
     * goods_alliance_price; no setter here copies one price into another.
     */
    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_price1() {
        return goods_price1;
    }

    public void setGoods_price1(double goods_price1) {
        this.goods_price1 = goods_price1;
    }

    public double getGoods_price2() {
        return goods_price2;
    }

    public void setGoods_price2(double goods_price2) {
        this.goods_price2 = goods_price2;
    }

    public double getGoods_price3() {
        return goods_price3;
    }

    public void setGoods_price3(double goods_price3) {
        this.goods_price3 = goods_price3;
    }

    public double getGoods_alliance_price() {
        return goods_alliance_price;
    }

    public void setGoods_alliance_price(double goods_alliance_price) {
        this.goods_alliance_price = goods_alliance_price;
    }


    public double getGoods_width() {
        return goods_width;
    }

    public void setGoods_width(double goods_width) {
        this.goods_width = goods_width;
    }

    public double getGoods_length() {
        return goods_length;
    }

    public void setGoods_length(double goods_length) {
        this.goods_length = goods_length;
    }

    public double getGoods_height() {
        return goods_height;
    }

    public void setGoods_height(double goods_height) {
        this.goods_height = goods_height;
    }

    /**
     * Volume is stored, not computed from the three dimensions, so nothing keeps it in step with
     * them. For example, 50 × 40 × 30 cm is 60,000 cm³, which is 0.06 m³, and a caller that
     * changes a dimension must set the new volume itself.
     */
    public double getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(double goods_volume) {
        this.goods_volume = goods_volume;
    }

    /**
     * Returns the picture path string as given; no path joining or URL building happens here.
     */
    public String getGoods_pic_path() {
        return goods_pic_path;
    }

    public void setGoods_pic_path(String goods_pic_path) {
        this.goods_pic_path = goods_pic_path;
    }

    public String getGoods_pic_detail() {
        return goods_pic_detail;
    }

    public void setGoods_pic_detail(String goods_pic_detail) {
        this.goods_pic_detail = goods_pic_detail;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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
