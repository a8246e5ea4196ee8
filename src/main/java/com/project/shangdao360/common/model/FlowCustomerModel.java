/*
 * Serializable bean for one goods row tied to a customer: bill time, goods identity, a count and
 * price kept as text, an is_red flag and the bill type name. All members are plain getters and
 * setters with no parsing or checks.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

public class FlowCustomerModel implements Serializable {
    /**
     * bill_id : 65
     * bill_time : 1523505600
     * goods_id : 7973609
     * goods_name : 倒萨
     * goods_spec : 的方法
     * goods_model : 奥迪
     * goods_t_count : 10.000
     * goods_t_price : 45.00
     * is_red : 0
     * bill_type_name : 返货单
     */

    private String bill_time;
    /**
     * The sample's bill_id key has no matching field in this class, while customer_name has a
     * field but no sample key.
     */
    private int goods_id;
    private String goods_name;
    private String goods_spec;
    private String goods_model;
    /**
     * goods_t_count and goods_t_price are Strings, so the sample's "10.000" and "45.00" keep their
     * trailing zeros, but callers must parse them before any arithmetic, and a non-numeric value
     * is accepted here without error.
     */
    private String goods_t_count;
    private String goods_t_price;
    /**
     * is_red is an int with no range check; a value that was never set reads as 0.
     */
    private int is_red;
    private String bill_type_name;
    private String customer_name;

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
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

    public String getGoods_t_count() {
        return goods_t_count;
    }

    public void setGoods_t_count(String goods_t_count) {
        this.goods_t_count = goods_t_count;
    }

    public String getGoods_t_price() {
        return goods_t_price;
    }

    public void setGoods_t_price(String goods_t_price) {
        this.goods_t_price = goods_t_price;
    }

    public int getIs_red() {
        return is_red;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }

    public String getBill_type_name() {
        return bill_type_name;
    }

    public void setBill_type_name(String bill_type_name) {
        this.bill_type_name = bill_type_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
}
