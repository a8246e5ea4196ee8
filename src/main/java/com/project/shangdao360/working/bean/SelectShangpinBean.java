/*
 * Holds the result of a query that returns goods records: an integer status, a text message, and a
 * list of DataBean entries. Each entry describes one item with ids, names, model and spec text,
 * stock counts, unit names, several price figures and a list of GoodsUnitModel entries. Only the
 * nested DataBean implements Serializable, so single entries can pass through Java serialization
 * but the whole result cannot. Accessors store and return values unchanged, so parsing, unit
 * conversion and selection logic live in the code that uses these objects.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.GoodsUnitModel;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested DataBean, this class is not Serializable, so passing an instance to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class SelectShangpinBean {

    private int status;
    private String msg;
    /**
     * Null until set, so callers must check for null before iterating. getData returns this same
     * reference, so edits made through it change the stored list.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, so the runtime computes one from the class shape, and changing
     * the fields stops entries serialized earlier from being read back.
     */
    public static class DataBean implements Serializable
    {

        private int goods_id;
        private String goods_tag;
        private String goods_name;
        private String goods_model;
        private String goods_spec;
        /**
         * Counts are doubles, so fractional quantities are kept. Sums can carry rounding error,
         * for example 0.1 + 0.2 gives 0.30000000000000004, so totals shown to users may need
         * rounding.
         */
        private double goods_count;
        private int supplier_id;
        private String store_name;
        private double store_g_count;
        /**
         * The unit, sub unit and unit relation are plain Strings. Nothing here parses the relation
         * or converts a count between units, so any conversion falls to callers.
         */
        private String goods_unit;
        private String goods_sub_unit;
        private String goods_unit_relation;
        /**
         * Cost, sale and the numbered prices are Strings, while customer_price, sc_last_price and
         * last_goods_price are doubles. An unset String price reads as null but an unset double
         * reads as 0.0, so a 0.0 price may mean either "no value" or a real zero.
         */
        private String goods_cost_price;
        private String goods_price;
        private String goods_ph_price;
        private String goods_img;
        private double customer_price;
        private double customer_discount;
        private double sc_last_price;
        private double last_goods_price;
        /**
         * An int rather than a boolean, defaulting to 0 and accepting any value. Its accessors are
         * getIsSelect and setIsSelect, so a property-based mapper sees the name isSelect.
         */
        private int isSelect;
        private String goods_pic_path;
        private String goods_price1;
        private String goods_price2;
        private String goods_price3;
        private String last_purchase_price;
        private String last_goods_unit;
        private String ph_goods_discount;
        /**
         * Serializing a DataBean also serializes this list and every GoodsUnitModel in it, so
         * writeObject succeeds only if the list and each element are serializable. A null list is
         * written as null.
         */
        private List<GoodsUnitModel> unit_list;

        public String getLast_goods_unit() {
            return last_goods_unit;
        }

        public void setLast_goods_unit(String last_goods_unit) {
            this.last_goods_unit = last_goods_unit;
        }

        public String getLast_purchase_price() {
            return last_purchase_price;
        }

        public void setLast_purchase_price(String last_purchase_price) {
            this.last_purchase_price = last_purchase_price;
        }

        public String getPh_goods_discount() {
            return ph_goods_discount;
        }

        public void setPh_goods_discount(String ph_goods_discount) {
            this.ph_goods_discount = ph_goods_discount;
        }

        public String getGoods_pic_path() {
            return goods_pic_path;
        }

        public void setGoods_pic_path(String goods_pic_path) {
            this.goods_pic_path = goods_pic_path;
        }


        public double getCustomer_price() {
            return customer_price;
        }

        public void setCustomer_price(double customer_price) {
            this.customer_price = customer_price;
        }

        public double getCustomer_discount() {
            return customer_discount;
        }

        public void setCustomer_discount(double customer_discount) {
            this.customer_discount = customer_discount;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_tag() {
            return goods_tag;
        }

        public void setGoods_tag(String goods_tag) {
            this.goods_tag = goods_tag;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_model() {
            return goods_model;
        }

        public void setGoods_model(String goods_model) {
            this.goods_model = goods_model;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public double getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(double goods_count) {
            this.goods_count = goods_count;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public double getStore_g_count() {
            return store_g_count;
        }

        public void setStore_g_count(double store_g_count) {
            this.store_g_count = store_g_count;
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

        public String getGoods_unit_relation() {
            return goods_unit_relation;
        }

        public void setGoods_unit_relation(String goods_unit_relation) {
            this.goods_unit_relation = goods_unit_relation;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_ph_price() {
            return goods_ph_price;
        }

        public void setGoods_ph_price(String goods_ph_price) {
            this.goods_ph_price = goods_ph_price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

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

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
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

        public String getGoods_cost_price() {
            return goods_cost_price;
        }

        public void setGoods_cost_price(String goods_cost_price) {
            this.goods_cost_price = goods_cost_price;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this entry.
         */
        public List<GoodsUnitModel> getUnit_list() {
            return unit_list;
        }

        public void setUnit_list(List<GoodsUnitModel> unit_list) {
            this.unit_list = unit_list;
        }
    }
}
