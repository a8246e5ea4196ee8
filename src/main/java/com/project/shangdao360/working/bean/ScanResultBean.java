/*
 * Models the reply to a goods scan: a status code and a message wrap a list of DataBean entries,
 * one per goods item, each carrying the item's details, its price tiers and three groups of unit
 * fields. Both classes are plain holders with a getter and setter per field. The only method with
 * logic is DataBean.setUnit_list, which refills the bean's own list instead of replacing it.
 * DataBean implements Serializable but the outer class does not, so single items can be written
 * with Java serialization while the whole reply cannot. Number-like values are split between
 * double and String fields, so callers must parse the String ones themselves.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.GoodsUnitModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码返回商品信息
 */

public class ScanResultBean {

    /**
     * status : 0
     * msg :
     * data : [{"goods_id":6.0,"goods_name":"计量单位测试品名37","goods_model":"计量单位测试规格37","goods_spec":"","sc_last_price":100,"goods_price":"125","goods_price1":"120","goods_price2":"115","goods_price3":"110","goods_pic_path":"/Data/upload/company_158/-1582557441.jpg","goods_unit":"吨","goods_img":"/Data/upload/company_158/-1818926392.png","goods_cost_price":"60.00","goods_ph_price":"115.00","ph_goods_discount":"8","last_goods_price":20,"last_goods_unit":"吨","last_goods_unit_desc":"吨","default_unit":2,"number":1,"of_goods_count":2,"of_goods_price":100.23,"of_goods_discount":1,"of_goods_amount":200.46,"of_unit":"吨","of_unit_desc":"兆克=吨*1000.0000","of_unit_count":1000,"of_unit_price":0.1002,"mg_goods_count":10,"mg_goods_price":30.12,"mg_goods_discount":1,"mg_goods_amount":301.2,"mg_unit":"公斤","mg_unit_relation":0.001,"mg_unit_count":1000,"mg_unit_desc":"兆克=吨*0.0010","mg_unit_price":0.0301,"unit_relation":0.00001,"unit":"吨","unit_desc":"吨=兆克*0.00001","unit_count":10000,"unit_price":0.01,"unit_list":[{"unit":"公斤","unit_desc":"克=吨*100000.0000","unit_count":1000,"unit_relation":100000,"unit_price":0.001},{"unit":"斤","unit_desc":"克=吨*2000.0000","unit_count":500,"unit_relation":2000,"unit_price":0.05},{"unit":"千克","unit_desc":"克=吨*1000.0000","unit_count":1000,"unit_relation":1000,"unit_price":0.1},{"unit":"克","unit_desc":"克=吨*1000000.0000","unit_count":10000,"unit_relation":1000000,"unit_price":0.01},{"unit":"毫克","unit_desc":"毫克=吨*1000000000.0000","unit_count":10000000,"unit_relation":1000000000,"unit_price":1.0E-4},{"unit":"兆克","unit_desc":"兆克=吨*0.0010","unit_count":1000,"unit_relation":0.001,"unit_price":0.0301}]}]
     */

    private int status;
    /**
     * Free text that comes with the status; it stays null unless a value is set.
     */
    private String msg;
    /**
     * Starts null, unlike DataBean.unit_list, so getData returns null until setData is called and
     * callers must check before iterating. setData stores the list it is given, so later changes
     * to the caller's list show through here.
     */
    private List<DataBean> data;

    /**
     * status is an int that defaults to 0, and this class attaches no meaning to any of its
     * values.
     */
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
     * One scanned goods item. Because ArrayList writes its elements when serialized, writing this
     * bean also needs every GoodsUnitModel in unit_list to be serializable, or a
     * NotSerializableException is thrown.
     */
    public static class DataBean  implements  Serializable{
        /**
         * goods_id : 6.0
         * goods_name : 计量单位测试品名37
         * goods_model : 计量单位测试规格37
         * goods_spec :
         * sc_last_price : 100.0
         * goods_price : 125.00
         * goods_price1 : 120.00
         * goods_price2 : 115.00
         * goods_price3 : 110.00
         * goods_pic_path : /Data/upload/company_158/-1582557441.jpg
         * goods_unit : 吨
         * goods_img : /Data/upload/company_158/-1818926392.png
         * goods_cost_price : 60.00
         * goods_ph_price : 115.00
         * ph_goods_discount : 8
         * last_goods_price : 20.0
         * last_goods_unit : 吨
         * default_unit : 2
         * number : 1.0
         * of_goods_count : 2
         * of_goods_price : 100.23
         * of_goods_discount : 1.0
         * of_goods_amount : 200.46
         * of_unit : 吨
         * of_unit_desc : 兆克=吨*1000.0000
         * of_unit_count : 1000.0
         * of_unit_price : 0.1002
         * mg_goods_count : 10
         * mg_goods_price : 30.12
         * mg_goods_discount : 1.0
         * mg_goods_amount : 301.2
         * mg_unit : 公斤
         * mg_unit_relation : 0.001
         * mg_unit_count : 1000.0
         * mg_unit_desc : 兆克=吨*0.0010
         * mg_unit_price : 0.0301
         * unit_relation : 1.0E-5
         * unit : 吨
         * unit_desc : 吨=兆克*0.00001
         * unit_count : 10000.0
         * unit_price : 0.01
         * unit_list : [{"unit":"公斤","unit_desc":"克=吨*100000.0000","unit_count":1000,"unit_relation":100000,"unit_price":0.001},{"unit":"斤","unit_desc":"克=吨*2000.0000","unit_count":500,"unit_relation":2000,"unit_price":0.05},{"unit":"千克","unit_desc":"克=吨*1000.0000","unit_count":1000,"unit_relation":1000,"unit_price":0.1},{"unit":"克","unit_desc":"克=吨*1000000.0000","unit_count":10000,"unit_relation":1000000,"unit_price":0.01},{"unit":"毫克","unit_desc":"毫克=吨*1000000000.0000","unit_count":10000000,"unit_relation":1000000000,"unit_price":1.0E-4},{"unit":"兆克","unit_desc":"兆克=吨*0.0010","unit_count":1000,"unit_relation":0.001,"unit_price":0.0301}]
         */

        private double last_goods_price;
        /**
         * goods_price4 to goods_price6 extend the goods_price1 to goods_price3 tiers but do not
         * appear in the sample above, so they stay null unless set.
         */
        private String goods_price4;
        private String goods_price5;
        private String goods_price6;
        /**
         * Unlike number below, this has no initializer and reads 0.0 until it is set.
         */
        private double second_number;
        private String last_goods_unit;
        /**
         * Spelled good_code in the field and its accessors, unlike the goods_ prefix used
         * elsewhere, so any mapping by name must use this spelling.
         */
        private String good_code;
        private int default_unit;
        /**
         * The initializer runs at construction, so a fresh bean reports 1 and any later set
         * replaces it; setNumber(0) stores 0 with no fallback to 1.
         */
        private double number = 1;
        /**
         * An int, although the sample shows 6.0, so whatever fills this bean must turn that value
         * into a whole number.
         */
        private int goods_id;
        private String goods_name;
        private String goods_model;
        private String goods_spec;
        /**
         * sc_last_price and last_goods_price are doubles, while goods_price and the numbered tiers
         * are Strings, so comparing a last price with a tier needs a parse first.
         */
        private double sc_last_price;
        private String goods_price;
        private String goods_price1;
        private String goods_price2;
        private String goods_price3;
        private String goods_pic_path;
        private String goods_unit;
        /**
         * The only relation field held as a String; unit_relation, of_unit_relation and
         * mg_unit_relation are doubles.
         */
        private String goods_unit_relation;
        private String goods_img;
        public String getGoods_unit_relation() {
            return goods_unit_relation;
        }

        public void setGoods_unit_relation(String goods_unit_relation) {
            this.goods_unit_relation = goods_unit_relation;
        }
        private String goods_cost_price;
        /**
         * goods_ph_price and goods_cost_price are Strings like the goods_price tiers, so they too
         * compare only after parsing.
         */
        private String goods_ph_price;
        private String ph_goods_discount;
        /**
         * of_unit : 吨
         * of_unit_count : 1000.0
         * of_unit_desc : 兆克=吨*1000.0000
         * of_goods_amount : 200.46
         * of_goods_count : 2.0
         * of_goods_discount : 1.0
         * of_goods_price : 100.23
         * of_unit_price : 0.1002
         * of_unit_relation : 1000.0
         * mg_goods_amount : 301.2
         * mg_goods_count : 10.0
         * mg_goods_discount : 1.0
         * mg_goods_price : 30.12
         * mg_unit : 公斤
         * mg_unit_count : 1000.0
         * mg_unit_desc : 兆克=吨*0.0010
         * mg_unit_price : 0.0301
         * mg_unit_relation : 0.001
         */

        private String of_unit;
        /**
         * of_unit is a String, and the of_ unit count, price and relation are doubles, while the
         * of_goods_ fields below are Strings.
         */
        private double of_unit_count;
        private String of_unit_desc;
        /**
         * Nothing here derives or checks this amount against count, price and discount; the
         * sample's 2 × 100.23 = 200.46 agrees only because the values were supplied that way.
         */
        private String of_goods_amount;
        private String of_goods_count;
        private String of_goods_discount;
        private String of_goods_price;
        private double of_unit_price;
        private double of_unit_relation;

        /**
         * The mg_ group has the same fields as the of_ group, with the same split of Strings for
         * goods values and doubles for unit values. Here too the sample's 10 × 30.12 = 301.2 is
         * supplied, not computed.
         */
        private String mg_goods_amount;
        private String mg_goods_count;
        private String mg_goods_discount;
        private String mg_goods_price;
        private double mg_unit_count;
        private String mg_unit_desc;
        private double mg_unit_price;
        private double mg_unit_relation;

        /**
         * The plain unit group has no goods_ count, price or amount fields of its own; it holds
         * the unit, its description, relation, count and price, with every number as a double.
         */
        private double unit_relation;
        private String unit;
        private String unit_desc;
        private double unit_count;
        private double unit_price;
        /**
         * unit : 公斤
         * unit_desc : 克=吨*100000.0000
         * unit_count : 1000.0
         * unit_relation : 100000.0
         * unit_price : 0.001
         */

        private List<GoodsUnitModel> unit_list=new ArrayList<>();
        /**
         * Starts as an empty string while of_unit starts null, so getMg_unit returns non-null
         * until null is set, but getOf_unit does not.
         */
        private String mg_unit="";

        public String getLast_goods_unit() {
            return last_goods_unit;
        }

        public void setLast_goods_unit(String last_goods_unit) {
            this.last_goods_unit = last_goods_unit;
        }

        public String getOf_unit() {
            return of_unit;
        }

        public void setOf_unit(String of_unit) {
            this.of_unit = of_unit;
        }

        public double getOf_unit_relation() {
            return of_unit_relation;
        }

        public void setOf_unit_relation(double of_unit_relation) {
            this.of_unit_relation = of_unit_relation;
        }

        public double getOf_unit_count() {
            return of_unit_count;
        }

        public void setOf_unit_count(double of_unit_count) {
            this.of_unit_count = of_unit_count;
        }

        public double getOf_unit_price() {
            return of_unit_price;
        }

        public void setOf_unit_price(double of_unit_price) {
            this.of_unit_price = of_unit_price;
        }

        public String getOf_unit_desc() {
            return of_unit_desc;
        }

        public void setOf_unit_desc(String of_unit_desc) {
            this.of_unit_desc = of_unit_desc;
        }

        /**
         * Returns the raw String; for the sample's 2.0, Integer.parseInt would throw
         * NumberFormatException, while Double.parseDouble gives 2.0.
         */
        public String getOf_goods_count() {
            return of_goods_count;
        }

        public void setOf_goods_count(String of_goods_count) {
            this.of_goods_count = of_goods_count;
        }

        public String getOf_goods_price() {
            return of_goods_price;
        }

        public void setOf_goods_price(String of_goods_price) {
            this.of_goods_price = of_goods_price;
        }

        public String getOf_goods_discount() {
            return of_goods_discount;
        }

        public void setOf_goods_discount(String of_goods_discount) {
            this.of_goods_discount = of_goods_discount;
        }

        public String getOf_goods_amount() {
            return of_goods_amount;
        }

        public void setOf_goods_amount(String of_goods_amount) {
            this.of_goods_amount = of_goods_amount;
        }

        public String getMg_goods_count() {
            return mg_goods_count;
        }

        public void setMg_goods_count(String mg_goods_count) {
            this.mg_goods_count = mg_goods_count;
        }

        public String getMg_goods_price() {
            return mg_goods_price;
        }

        public void setMg_goods_price(String mg_goods_price) {
            this.mg_goods_price = mg_goods_price;
        }

        public String getMg_goods_discount() {
            return mg_goods_discount;
        }

        public void setMg_goods_discount(String mg_goods_discount) {
            this.mg_goods_discount = mg_goods_discount;
        }

        public String getMg_goods_amount() {
            return mg_goods_amount;
        }

        public void setMg_goods_amount(String mg_goods_amount) {
            this.mg_goods_amount = mg_goods_amount;
        }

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

        public double getSecond_number() {
            return second_number;
        }

        public void setSecond_number(double second_number) {
            this.second_number = second_number;
        }

        public String getGood_code() {
            return good_code;
        }

        public void setGood_code(String good_code) {
            this.good_code = good_code;
        }

        public double getNumber() {
            return number;
        }

        /**
         * Stores any double, including 0 or negative values; nothing here clamps it.
         */
        public void setNumber(double number) {
            this.number = number;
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

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
        public double getLast_goods_price() {
            return last_goods_price;
        }

        public void setLast_goods_price(double last_goods_price) {
            this.last_goods_price = last_goods_price;
        }

        public double getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(double goods_count) {
            this.goods_count = goods_count;
        }

        /**
         * A double here, whereas the of_ and mg_ goods counts are Strings; it is declared below
         * its accessors, which Java allows.
         */
        private  double goods_count;

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        /**
         * Returns the live list, not a copy, so changes made through it change this bean. Because
         * setUnit_list clears and refills this same object, a reference taken earlier shows the
         * new contents after a later set.
         */
        public List<GoodsUnitModel> getUnit_list() {
            return unit_list;
        }

        /**
         * No method here reassigns the field after its initializer, so this class's own code never
         * leaves getUnit_list returning null; only something that writes the field directly could.
         */
        public void setUnit_list(List<GoodsUnitModel> unit_list) {
            // Takes a copy, then clears and refills, so the bean keeps its own list rather than the
            // caller's. Passing this bean's own getUnit_list() keeps its contents, because the
            // source is read before it is cleared. A null argument (goods with no unit list)
            // leaves the list empty.
            List<GoodsUnitModel> copy = unit_list == null ? new ArrayList<GoodsUnitModel>() : new ArrayList<>(unit_list);
            this.unit_list.clear();
            this.unit_list.addAll(copy);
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

        /**
         * A bean whose unit fields were never set reads 0.0 for relation, count and price, so any
         * division by them must first check for zero.
         */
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


        /**
         * An int with no lookup in this class; it is not checked against the size or the entries
         * of unit_list.
         */
        public int getDefault_unit() {
            return default_unit;
        }

        public void setDefault_unit(int default_unit) {
            this.default_unit = default_unit;
        }


        /**
         * Returns the stored text unchanged, so a value such as "125.00" keeps its trailing zeros,
         * which a double field would not.
         */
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

        public String getGoods_ph_price() {
            return goods_ph_price;
        }

        public void setGoods_ph_price(String goods_ph_price) {
            this.goods_ph_price = goods_ph_price;
        }

        public String getGoods_cost_price() {
            return goods_cost_price;
        }

        public void setGoods_cost_price(String goods_cost_price) {
            this.goods_cost_price = goods_cost_price;
        }

        /**
         * Returns a double, so a missing price reads as 0.0 rather than the null that the String
         * price getters would return.
         */
        public double getSc_last_price() {
            return sc_last_price;
        }

        public void setSc_last_price(double sc_last_price) {
            this.sc_last_price = sc_last_price;
        }
    }
}
