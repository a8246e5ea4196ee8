/*
 * Describes one goods line on a market or statistics document as a serializable bean. It holds
 * goods identity, an image path, a market_code, numeric count, discount, price and amount,
 * remarks, site id and name, and a red/blue flag. Accessors store and return values directly;
 * count, price, discount and amount are independent doubles, so the amount is not derived here.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

public class MarketGoodsModel implements Serializable {

    private int goods_id;
    private String goods_name;
    private String goods_spec;
    private String goods_model;
    //图片路径
    private String goods_img;
    //2(市场单) 3(统计单)
    private String market_code;
    /**
     * The count is a double, so fractional quantities pass through, unlike SaleBillGoodsModel
     * where the same-named count is an int.
     */
    private double mg_goods_count;
    private double mg_goods_discount;
    private double mg_goods_price;
    private double mg_goods_amount;
    private String mg_marks;
    //组装id
    private int site_id;
    //组装名称
    private String site_name;

    // 1 红 2 蓝
    private int is_red;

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

    /**
     * The code is a String, so the values named in the field comment are compared as text, for
     * example "2".equals(code), not with ==. The setter accepts any string or null.
     */
    public String getMarket_code() {
        return market_code;
    }

    public void setMarket_code(String market_code) {
        this.market_code = market_code;
    }

    public double getMg_goods_count() {
        return mg_goods_count;
    }

    public void setMg_goods_count(double mg_goods_count) {
        this.mg_goods_count = mg_goods_count;
    }

    public double getMg_goods_discount() {
        return mg_goods_discount;
    }

    public void setMg_goods_discount(double mg_goods_discount) {
        this.mg_goods_discount = mg_goods_discount;
    }

    public double getMg_goods_price() {
        return mg_goods_price;
    }

    public void setMg_goods_price(double mg_goods_price) {
        this.mg_goods_price = mg_goods_price;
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

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    /**
     * site_name is used here, where GoodsModel and SaleBillGoodsModel use site_number.
     */
    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    /**
     * A new instance reads 0, which is neither of the documented values 1 and 2, so an unset flag
     * is distinguishable from both.
     */
    public int getIs_red() {
        return is_red;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }
}
