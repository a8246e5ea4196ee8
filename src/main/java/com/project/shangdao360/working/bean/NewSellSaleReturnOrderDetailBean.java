/*
 * Models a three-level response. The outer envelope holds msg, status and one DataBean, DataBean
 * holds one BillDataBean plus the auto_save, pre_page and next_page ints, and BillDataBean holds
 * the bill header fields, a ShareModel and a list of GoodsBean lines. Reaching a goods line means
 * walking getData().getBill_data().getGoods(), and any step returns null if that level was never
 * set. Every class only stores and returns values through its getters and setters, so no totals,
 * paging or status logic runs here.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.ShareModel;

import java.util.List;

/**
 * msg and status sit beside data with no link between them; setting status neither clears nor
 * fills data.
 */
public class NewSellSaleReturnOrderDetailBean {

    private String msg;
    private int status;
    /**
     * A single DataBean rather than a list; it is null until setData is called, so calling
     * getData().getBill_data() on an unset envelope throws NullPointerException.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs the bill with three int fields; as a static nested class it can be created on its own.
     */
    public static class DataBean {

        private BillDataBean bill_data;
        /**
         * auto_save is an int with no allowed values defined here; any int is accepted and the
         * default is 0.
         */
        private int auto_save;
        /**
         * pre_page and next_page are plain ints with no enforced relation; both read 0 when unset,
         * and nothing here derives either one from the other or from the bill.
         */
        private int pre_page;
        private int next_page;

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

        public int getAuto_save() {
            return auto_save;
        }

        public void setAuto_save(int auto_save) {
            this.auto_save = auto_save;
        }

        public BillDataBean getBill_data() {
            return bill_data;
        }

        public void setBill_data(BillDataBean bill_data) {
            this.bill_data = bill_data;
        }

        /**
         * Header of one bill. The pay, store, transport, logist and customer are each held as an
         * int id plus a String name, and since the two are set independently, changing an id does
         * not refresh its name.
         */
        public static class BillDataBean {

            private int pay_id;
            private String pay_name;
            private int store_id;
            private String store_name;
            private int transport_id;
            private String transport_name;
            private int logist_id;
            private String logist_name;
            private String logist_code;
            /**
             * The total, deduct, real, cash and logist fee amounts are Strings with no arithmetic
             * here, and no relation between them is computed or checked. A caller comparing them
             * must parse each one and handle null or non-numeric text.
             */
            private String total_amount;
            private String deduct_amount;
            private String real_amount;
            private String cash_amount;
            private String logist_fee;
            private String surveyor;
            private String bill_marks;
            /**
             * cre_time is an int, while LogistBean keeps create_time as a String; its meaning is
             * left to callers, and being an int it cannot exceed 2147483647.
             */
            private int cre_time;
            private int customer_id;
            private String customer_name;
            /**
             * share keeps the ShareModel reference exactly as passed to setShare, with no copy
             * made here.
             */
            private ShareModel share;
            /**
             * The goods list is stored and returned by reference, so changes made through
             * getGoods() alter this bill; it is null until setGoods is called.
             */
            private List<GoodsBean> goods;
            /**
             * marketreturns_id and marketreturns_code are separate fields, and setting one leaves
             * the other unchanged.
             */
            private int marketreturns_id;
            /**
             * examine_status is an int with no allowed values defined here, and it reads 0 when
             * unset.
             */
            private int examine_status;
            private String marketreturns_code;


            public ShareModel getShare() {
                return share;
            }

            public void setShare(ShareModel share) {
                this.share = share;
            }

            public int getMarketreturns_id() {
                return marketreturns_id;
            }

            public void setMarketreturns_id(int marketreturns_id) {
                this.marketreturns_id = marketreturns_id;
            }

            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
            }

            public String getMarketreturns_code() {
                return marketreturns_code;
            }

            public void setMarketreturns_code(String marketreturns_code) {
                this.marketreturns_code = marketreturns_code;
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

            public String getCash_amount() {
                return cash_amount;
            }

            public void setCash_amount(String cash_amount) {
                this.cash_amount = cash_amount;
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

            public String getSurveyor() {
                return surveyor;
            }

            public void setSurveyor(String surveyor) {
                this.surveyor = surveyor;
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

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One goods line of the bill. Some quantities appear in two types: mg_goods_count and
             * mg_goods_price are Strings, while mg_unit_count, mg_unit_price and mg_unit_relation
             * are doubles. The setters keep each form independent, so updating one leaves the
             * other as it was.
             */
            public static class GoodsBean {

                private String mg_unit;
                private double mg_unit_relation;
                private String mg_goods_count;
                private double mg_unit_count;
                private String mg_goods_price;
                private double mg_unit_price;
                /**
                 * mg_unit_desc has no initializer, so it reads null until set.
                 */
                private String mg_unit_desc;
                private int goods_id;
                private String goods_name;
                /**
                 * goods_img is stored as a plain String, and its form is not checked.
                 */
                private String goods_img;
                private String goods_model;
                private String goods_spec;
                /**
                 * site_id is an int defaulting to 0 and site_number is a String, and the two are
                 * set independently.
                 */
                private int site_id;
                private String site_number;
                /**
                 * The unit names and the two goods_unit_relation values are text, while
                 * mg_unit_relation is a double, so comparing a relation across the two forms
                 * requires parsing the String first.
                 */
                private String goods_unit;
                private String goods_sub_unit;
                private String goods_sub_unit2;
                private String goods_unit_relation;
                private String goods_unit_relation1;
                /**
                 * mg_goods_discount and mg_goods_amount are text, and nothing here computes the
                 * amount from the count, price or discount.
                 */
                private String mg_goods_discount;
                private String mg_goods_amount;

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

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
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
            }
        }
    }
}
