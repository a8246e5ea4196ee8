/*
 * Holds one bill and the paging around it as a nested, serializable object graph. MarketInfoModel
 * carries two page numbers and a BillInfo. BillInfo carries the bill header, a list of GoodsBean
 * lines and a ShareModel, and GoodsBean carries one line's goods, quantities, prices and unit
 * data. No method computes, validates or converts anything: each getter returns the stored value
 * and each setter overwrites it, so data goes in through setters and comes out through getters
 * unchanged. Reading goes top down, from bill_data to goods to each GoodsBean, and every object
 * reference is null until its setter runs.
 */
package com.project.shangdao360.working.newOrder.bean;

import com.project.shangdao360.common.model.GoodsUnitModel;
import com.project.shangdao360.common.model.ShareModel;

import java.io.Serializable;
import java.util.List;

/**
 * Both nested classes implement Serializable too, because Java serialization of this object walks
 * into bill_data and from there into the goods list. Any non-null object reached that way must
 * itself be serializable, or writing fails with NotSerializableException. That includes the List
 * implementation, the GoodsUnitModel entries and the ShareModel.
 */
public class MarketInfoModel implements Serializable{
    /**
     * Both page fields are plain ints that start at 0 and are never derived or checked here, so a
     * 0 read back cannot be told apart from a page that was never set.
     */
    private int pre_page;
    private int next_page;
    /**
     * Null until setBill_data runs, and getBill_data hands back the same reference, so callers
     * must null-check it before reading any bill field or the goods list.
     */
    private BillInfo bill_data;

    public int getPre_page() {
        return pre_page;
    }

    public void setPre_page(int pre_page) {
        this.pre_page = pre_page;
    }

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public BillInfo getBill_data() {
        return bill_data;
    }

    public void setBill_data(BillInfo bill_data) {
        this.bill_data = bill_data;
    }

    /**
     * Because this class is static, a BillInfo can be built and serialized without an enclosing
     * MarketInfoModel. Ids are kept as ints, while names, codes and money amounts are kept as
     * Strings.
     */
    public static class BillInfo implements Serializable{
        private int agent_id;
        private String agent_name;
        /**
         * examine_status is an int stored exactly as given, and nothing in this class checks its
         * range or maps its values to anything.
         */
        private int examine_status;
        /**
         * Money values in BillInfo are text, so a caller doing arithmetic must parse them first.
         * For example, Double.parseDouble("12.50") gives 12.5, a null field throws
         * NullPointerException, and non-numeric text throws NumberFormatException.
         */
        private String cash_amount;
        private int market_id;
        private String market_code;
        private int customer_id;
        private String customer_name;
        private int store_id;
        private String store_name;
        private int transport_id;
        private String transport_name;
        private int logist_id;
        private String logist_name;
        private String logist_code;
        private int pay_id;
        private String pay_name;
        /**
         * deduct_amount, real_amount and total_amount sit side by side with no relation enforced
         * between them, and no setter recomputes one from the others when a value changes.
         */
        private String deduct_amount;
        private String real_amount;
        private String total_amount;
        private String logist_fee;
        private String delivery_man;
        private String bill_marks;
        /**
         * cre_time is an int holding whatever number was set, 0 by default, with no conversion or
         * unit applied in this class.
         */
        private int cre_time;
        /**
         * Null, not an empty list, until setGoods runs, so iterating it unguarded throws
         * NullPointerException.
         */
        private List<GoodsBean> goods;

        /**
         * Only a reference is stored here, and when it is non-null, serializing the BillInfo also
         * serializes this ShareModel.
         */
        private ShareModel share;//分享使用

        public ShareModel getShare() {
            return share;
        }

        public void setShare(ShareModel share) {
            this.share = share;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public int getExamine_status() {
            return examine_status;
        }

        public void setExamine_status(int examine_status) {
            this.examine_status = examine_status;
        }

        public String getCash_amount() {
            return cash_amount;
        }

        public void setCash_amount(String cash_amount) {
            this.cash_amount = cash_amount;
        }

        public int getMarket_id() {
            return market_id;
        }

        public void setMarket_id(int market_id) {
            this.market_id = market_id;
        }

        public String getMarket_code() {
            return market_code;
        }

        public void setMarket_code(String market_code) {
            this.market_code = market_code;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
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

        public int getTransport_id() {
            return transport_id;
        }

        public void setTransport_id(int transport_id) {
            this.transport_id = transport_id;
        }

        public String getTransport_name() {
            return transport_name;
        }

        public void setTransport_name(String transport_name) {
            this.transport_name = transport_name;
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

        public String getLogist_code() {
            return logist_code;
        }

        public void setLogist_code(String logist_code) {
            this.logist_code = logist_code;
        }

        public int getPay_id() {
            return pay_id;
        }

        public void setPay_id(int pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getDeduct_amount() {
            return deduct_amount;
        }

        public void setDeduct_amount(String deduct_amount) {
            this.deduct_amount = deduct_amount;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getLogist_fee() {
            return logist_fee;
        }

        public void setLogist_fee(String logist_fee) {
            this.logist_fee = logist_fee;
        }

        public String getDelivery_man() {
            return delivery_man;
        }

        public void setDelivery_man(String delivery_man) {
            this.delivery_man = delivery_man;
        }

        public String getBill_marks() {
            return bill_marks;
        }

        public void setBill_marks(String bill_marks) {
            this.bill_marks = bill_marks;
        }

        public int getCre_time() {
            return cre_time;
        }

        public void setCre_time(int cre_time) {
            this.cre_time = cre_time;
        }

        /**
         * Returns the stored list itself, so adding or removing GoodsBean entries through the
         * returned list changes this bill in place.
         */
        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes the caller makes
         * to that list show up here too. Passing null clears the goods.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One goods line of the bill. Unlike MarketorderGoodsModel, its count, price, discount and
         * amount fields are Strings, so moving a line between the two classes needs parsing in one
         * direction and formatting in the other.
         */
        public static class GoodsBean implements Serializable{
            private int goods_id;
            private String goods_name;
            /**
             * mg_goods_count, mg_goods_price, mg_goods_discount and mg_goods_amount are only
             * stored, and the amount is never checked against count times price. A line with count
             * "2" and price "5" may therefore hold any amount.
             */
            private String mg_goods_count;
            private String mg_goods_price;
            private String goods_model;
            private String goods_spec;
            private String mg_goods_discount;
            private String mg_goods_amount;
            /**
             * site_id is an int and site_number a String, each set separately, with 0 and null as
             * their unset values.
             */
            private int site_id;
            private String site_number;
            private String unit_desc;
            private String goods_img;
            /**
             * goods_unit, unit and mg_unit are three separate String fields, and none of them is
             * filled from the others here.
             */
            private String goods_unit;
            /**
             * Null until setUnit_list runs, and the getter and setter share the list reference
             * without copying it.
             */
            private List<GoodsUnitModel> unit_list;
            private String unit;

            /**
             * Five price fields are kept side by side as Strings, and nothing in this class picks
             * one of them; that choice is left to whatever code reads them.
             */
            private String goods_price;
            private String goods_price1;
            private String goods_price2;
            private String goods_price3;
            private String goods_cost_price;

            /**
             * Four doubles share one declaration and each is 0.0 until set, so an unset relation,
             * count or price reads the same as a real zero.
             */
            private double unit_relation,mg_unit_relation,mg_unit_count,mg_unit_price;
            private String goods_ph_price;
            private double unit_count;
            private double unit_price;
            /**
             * mg_unit and mg_unit_desc are Strings set independently of the mg_unit_* doubles
             * above, and no setter updates a related field.
             */
            private String mg_unit;
            private String mg_unit_desc;
            /**
             * goods_unit_relation and goods_unit_relation1 are Strings, unlike the double
             * unit_relation, so they need parsing before use in arithmetic.
             */
            private String goods_unit_relation;         //副单位
            private String goods_unit_relation1;        //副副单位
            private String goods_sub_unit;              //副单位
            private String goods_sub_unit2;             //副副单位
            /**
             * As a primitive double, this field makes getSc_last_price return 0.0 rather than null
             * when nothing was set.
             */
            private double sc_last_price;               //还价




            public String getGoods_sub_unit() {
                return goods_sub_unit;
            }

            public void setGoods_sub_unit(String goods_sub_unit) {
                this.goods_sub_unit = goods_sub_unit;
            }

            public String getGoods_sub_unit2() {
                return goods_sub_unit2;
            }

            public void setGoods_sub_unit2(String goods_sub_unit2) {
                this.goods_sub_unit2 = goods_sub_unit2;
            }



            public String getGoods_unit_relation() {
                return goods_unit_relation;
            }

            public void setGoods_unit_relation(String goods_unit_relation) {
                this.goods_unit_relation = goods_unit_relation;
            }

            public String getGoods_unit_relation1() {
                return goods_unit_relation1;
            }

            public void setGoods_unit_relation1(String goods_unit_relation1) {
                this.goods_unit_relation1 = goods_unit_relation1;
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

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public List<GoodsUnitModel> getUnit_list() {
                return unit_list;
            }

            public void setUnit_list(List<GoodsUnitModel> unit_list) {
                this.unit_list = unit_list;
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

            public double getSc_last_price() {
                return sc_last_price;
            }

            /**
             * Overwrites the stored value directly with no rounding or range check, so a negative
             * or NaN value is kept as given.
             */
            public void setSc_last_price(double sc_last_price) {
                this.sc_last_price = sc_last_price;
            }
        }
    }
}
