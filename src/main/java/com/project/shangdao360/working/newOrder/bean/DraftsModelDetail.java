/*
 * Carries one draft bill's detail as a tree of plain data holders. The outer object has a status
 * code and a message, DataBean adds the neighbouring page ids and the auto-save flag, and
 * BillDataBean holds the bill header, an optional ShareBean and the list of goods lines. No method
 * computes or checks anything: each getter returns exactly what its setter last stored, and a
 * field never set keeps Java's default of 0, 0.0 or null. Every class in the tree implements
 * Serializable, so a field of a non-serializable type added anywhere here would make serializing
 * the outer object fail with NotSerializableException once that field holds a value.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;
import java.util.List;

/*
* 草稿箱详情-----json
* */
public class DraftsModelDetail implements Serializable {

    /**
     * Response status as an int, so it reads 0 until setStatus is called and a stored 0 cannot be
     * told apart from one never set.
     */
    private int status;
    /**
     * Text that goes with the status; null until set, so display code must not assume it is
     * present.
     */
    private String msg;
    /**
     * Null until setData runs, so a reader must check it before going on to the bill data and its
     * goods.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given DataBean by reference, not a copy, so later changes to that object show
     * through getData; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it needs no outer instance and can be built and filled on its own
     * before being handed to setData.
     */
    public static class DataBean implements Serializable{

        private int pre_page;//上一页ID
        private int next_page;//下一页ID
        private int auto_save;//1:代表自动保存成功;若为0则代表保存失败。
        /**
         * Null until setBill_data is called; everything about the bill itself, header and goods
         * lines, hangs off this one reference.
         */
        private BillDataBean bill_data;

        /**
         * Both page ids are ints, so a never-set one returns 0, and 0 here cannot be told apart
         * from a stored id of 0.
         */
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

        /**
         * Returns the raw int flag with no boolean form, so a success test compares it with 1
         * itself; a never-set flag reads 0.
         */
        public int getAuto_save() {
            return auto_save;
        }

        public void setAuto_save(int auto_save) {
            this.auto_save = auto_save;
        }

        /**
         * May return null, since the field starts unset and setBill_data accepts null.
         */
        public BillDataBean getBill_data() {
            return bill_data;
        }

        public void setBill_data(BillDataBean bill_data) {
            this.bill_data = bill_data;
        }

        /**
         * Bill header: ids and names for customer, store, transport, agent, logistics and payment,
         * money amounts, times, remarks and the goods list. Money values are Strings, so any
         * arithmetic on them needs parsing first, and text that is not a number fails at that
         * parse, not when it is stored here.
         */
        public static class BillDataBean implements Serializable{

            /**
             * Ids in this class are ints, each 0 until set; the names and codes beside them are
             * Strings, null until set.
             */
            private int market_id;
            private String market_code;//草稿箱类型（单据编号）
            private int customer_id;
            private String customer_name;//客户名称
            /**
             * Kept as text, which preserves leading zeros and characters such as plus signs that
             * an int would lose.
             */
            private String customer_unit_mobile;
            private String sc_address;//地址
            /**
             * Text like the other amounts; the class does no rounding or formatting, so the value
             * reads back exactly as stored.
             */
            private String customer_receivable_amount;
            private int store_id;
            private String store_name;
            private int transport_id;
            private String transport_name;
            private int agent_id;
            private String agent_name;
            private int logist_id;
            private String logist_name;
            private String logist_bank_num;
            private String logist_code;
            private int pay_id;
            private String pay_name;
            /**
             * These four amounts are text and none is derived from another in this class, so
             * real_amount is whatever was stored, not total_amount minus deduct_amount.
             */
            private String deduct_amount;
            private String real_amount;
            private String cash_amount;
            private String total_amount;
            private String logist_fee;//运费
            /**
             * Delivery man, remarks and the e_deliver_name are free text with no length or format
             * checks.
             */
            private String delivery_man;
            private String bill_marks;
            private String e_deliver_name;
            /**
             * cre_time is an int (seconds); update_time and bill_time (yyyy-MM-dd, as the bill was
             * posted) are text.
             */
            private int cre_time;
            private String update_time;//更新时间
            private String bill_time;
            private String ids;//提成模式的业务员集合用，隔开
            /**
             * Text, like ids; nothing in this class parses it or ties its entries to those in ids.
             */
            private String ids_money;
            private int examine_status;//单据状态 0是草稿  1待审核

            /**
             * Null unless a share block was set, so callers test it before reading title or links.
             */
            private ShareBean share;

            /**
             * Count as an int, 0 until setPrint_count is called; the setter accepts negative
             * values as given.
             */
            private int print_count;


            public int getPrint_count() {
                return print_count;
            }

            public void setPrint_count(int print_count) {
                this.print_count = print_count;
            }

            /**
             * Returns the stored int id, 0 when never set.
             */
            public int getMarket_id() {
                return market_id;
            }

            public void setMarket_id(int market_id) {
                this.market_id = market_id;
            }

            public Object getIds() {
                return ids;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public String getIds_money() {
                return ids_money;
            }

            public void setIds_money(String ids_money) {
                this.ids_money = ids_money;
            }

            /**
             * Passes the raw int through; values other than those named in the field's comment are
             * neither mapped nor rejected.
             */
            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
            }

            /**
             * Returns the bill code text unchanged, null when never set.
             */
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

            public String getCustomer_unit_mobile() {
                return customer_unit_mobile;
            }

            public void setCustomer_unit_mobile(String customer_unit_mobile) {
                this.customer_unit_mobile = customer_unit_mobile;
            }

            public String getSc_address() {
                return sc_address;
            }

            public void setSc_address(String sc_address) {
                this.sc_address = sc_address;
            }

            /**
             * Returns the receivable amount as text, so a caller summing it must parse it first.
             */
            public String getCustomer_receivable_amount() {
                return customer_receivable_amount;
            }

            public void setCustomer_receivable_amount(String customer_receivable_amount) {
                this.customer_receivable_amount = customer_receivable_amount;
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

            public String getLogist_bank_num() {
                return logist_bank_num;
            }

            public void setLogist_bank_num(String logist_bank_num) {
                this.logist_bank_num = logist_bank_num;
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

            /**
             * Returns the stored text only; it is not recalculated from the other amounts.
             */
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

            /**
             * Stores the fee text as given; empty text or null is accepted without complaint.
             */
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

            public String getE_deliver_name() {
                return e_deliver_name;
            }

            public void setE_deliver_name(String e_deliver_name) {
                this.e_deliver_name = e_deliver_name;
            }

            public int getCre_time() {
                return cre_time;
            }

            public void setCre_time(int cre_time) {
                this.cre_time = cre_time;
            }

            /**
             * Plain text, returned unparsed; a caller needing a date must parse it and handle a
             * bad format itself.
             */
            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            /**
             * May return null when no share block was set.
             */
            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            /**
             * Returns the list object itself, not a copy, so adding or removing through it changes
             * this bean. GoodsBean here resolves to the nested BillDataBean.GoodsBean, not the
             * top-level GoodsBean class of this package.
             */
            public List<GoodsBean> getGoods() {
                return goods;
            }

            /**
             * Keeps the caller's list by reference; a null argument makes getGoods return null
             * afterwards.
             */
            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }



            /**
             * Declared below its accessors, which Java allows; it stays null until setGoods is
             * called.
             */
            private List<GoodsBean> goods;


            /**
             * Four text fields for sharing; nothing here checks that share_url or img_url are
             * well-formed links.
             */
            public static class ShareBean implements Serializable {

                private String title;
                private String desc;
                private String share_url;
                private String img_url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getShare_url() {
                    return share_url;
                }

                public void setShare_url(String share_url) {
                    this.share_url = share_url;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }

            /**
             * One goods line of the bill. It shares its simple name with the package's top-level
             * GoodsBean, so code outside BillDataBean must qualify or import the nested one to
             * reach it.
             */
            public static class GoodsBean implements Serializable {
                /**
                 * All ids in this class are ints, each 0 until set.
                 */
                private int mg_goods_id;
                private int company_id;//公司ID
                private int market_id;//模块ID，1表示销货   2采购单 等
                private String market_code;//单据编号
                private int goods_id;//商品id
                private int site_id;//仓库ID
                private int is_red;// 是否红冲 1是红冲。
                private String site_name;//仓库名称
                private String mg_goods_count;//商品数量（商品现有数量）
                private String mg_goods_price;//单价
                private String mg_goods_discount;//商品折扣率（产品无折扣字段，默认不扣钱）
                private String mg_goods_amount;//商品总价（应收款、应付款） = 商品数量（商品现有数量） * 单价 * 折扣率（默认不扣钱）
                private String mg_marks;//商品备注；
                private String create_time;//创建时间（时间戳）；
                private String mg_unit_desc;//单位关系（注意：换算关系请用"/"隔开，例如：1*20公斤/件）
                /**
                 * Unit count, unit price and unit relation are doubles while mg_goods_count and
                 * mg_goods_price are text, so mixing them needs a parse, and doubles round in
                 * binary: 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double mg_unit_count;//单位数量（例如：采购数量或销货数量）
                private String mg_unit;//销货单位
                private double mg_unit_price;//单位单价（例如：采购单位单价或销货单位单价）
                /**
                 * A double that reads 0.0 until set, not the base value of 1 named beside it, so
                 * dividing by a never-set relation gives Infinity or NaN.
                 */
                private double mg_unit_relation;//单位关系（注意：默认基本单位的换算关系为1）
                private String mg_goods_pd;//商品生产日期；
                private String mg_goods_exp;//商品有效期；
                private String mg_cost_price;//成本单价（采购单价或当前库存的成本单价）
                private String mg_cost_amount;//成本金额（公式：基本单位数 * 成本单价）
                private String mg_profit_amount;//利润金额 （公式：商品总价 – 成本金额）
                private String goods_name;//产品名称
                private String goods_model;//产品型号
                private String goods_spec;//规格
                private String goods_unit;//基本单位
                private String goods_sub_unit;//最小单位
                private String goods_unit_relation;//单位关系
                /**
                 * Typed Object, so it holds whatever value was set, number, text or null; a caller
                 * must test its type with instanceof before casting.
                 */
                private Object site_number;//仓库编号

                private String goods_pic_path;//商品图片保存路径
                private String goods_price1;//商品采购单价
                private String goods_price2;//商品零售价
                private String goods_price3;//A类客户价
                private String goods_price4;//B类客户价
                private String goods_price5;//C类客户价
                private String goods_price6;//D类客户价
                private String goods_img;//产品商品图片名

                public int getMg_goods_id() {
                    return mg_goods_id;
                }

                public void setMg_goods_id(int mg_goods_id) {
                    this.mg_goods_id = mg_goods_id;
                }

                public int getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(int company_id) {
                    this.company_id = company_id;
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

                public int getIs_red() {
                    return is_red;
                }

                public void setIs_red(int is_red) {
                    this.is_red = is_red;
                }

                public String getSite_name() {
                    return site_name;
                }

                public void setSite_name(String site_name) {
                    this.site_name = site_name;
                }

                /**
                 * Returns the quantity as text, such as "12.5"; it must be parsed before use in
                 * sums.
                 */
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

                /**
                 * Text; the setter accepts any string, so a non-numeric discount is only caught
                 * when someone parses it.
                 */
                public String getMg_goods_discount() {
                    return mg_goods_discount;
                }

                public void setMg_goods_discount(String mg_goods_discount) {
                    this.mg_goods_discount = mg_goods_discount;
                }

                /**
                 * Returns the stored text as is; this class never recomputes it, so with count 10,
                 * price 2.5 and discount 1 the amount reads 25 only if 25 was stored.
                 */
                public String getMg_goods_amount() {
                    return mg_goods_amount;
                }

                public void setMg_goods_amount(String mg_goods_amount) {
                    this.mg_goods_amount = mg_goods_amount;
                }

                public String getMg_marks() {
                    return mg_marks;
                }

                public void setMg_marks(String mg_marks) {
                    this.mg_marks = mg_marks;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getMg_unit_desc() {
                    return mg_unit_desc;
                }

                public void setMg_unit_desc(String mg_unit_desc) {
                    this.mg_unit_desc = mg_unit_desc;
                }

                /**
                 * Returns the double as stored, 0.0 when never set.
                 */
                public double getMg_unit_count() {
                    return mg_unit_count;
                }

                public void setMg_unit_count(double mg_unit_count) {
                    this.mg_unit_count = mg_unit_count;
                }

                public String getMg_unit() {
                    return mg_unit;
                }

                public void setMg_unit(String mg_unit) {
                    this.mg_unit = mg_unit;
                }

                public double getMg_unit_price() {
                    return mg_unit_price;
                }

                public void setMg_unit_price(double mg_unit_price) {
                    this.mg_unit_price = mg_unit_price;
                }

                public double getMg_unit_relation() {
                    return mg_unit_relation;
                }

                public void setMg_unit_relation(double mg_unit_relation) {
                    this.mg_unit_relation = mg_unit_relation;
                }

                /**
                 * Production date and expiry are kept as plain text, not parsed dates, so
                 * comparing them needs a parse first.
                 */
                public String getMg_goods_pd() {
                    return mg_goods_pd;
                }

                public void setMg_goods_pd(String mg_goods_pd) {
                    this.mg_goods_pd = mg_goods_pd;
                }

                public String getMg_goods_exp() {
                    return mg_goods_exp;
                }

                public void setMg_goods_exp(String mg_goods_exp) {
                    this.mg_goods_exp = mg_goods_exp;
                }

                public String getMg_cost_price() {
                    return mg_cost_price;
                }

                public void setMg_cost_price(String mg_cost_price) {
                    this.mg_cost_price = mg_cost_price;
                }

                public String getMg_cost_amount() {
                    return mg_cost_amount;
                }

                public void setMg_cost_amount(String mg_cost_amount) {
                    this.mg_cost_amount = mg_cost_amount;
                }

                /**
                 * Stored text only; nothing here checks that it equals goods amount minus cost
                 * amount, for example 25 - 18 = 7.
                 */
                public String getMg_profit_amount() {
                    return mg_profit_amount;
                }

                public void setMg_profit_amount(String mg_profit_amount) {
                    this.mg_profit_amount = mg_profit_amount;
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
                 * This text relation and the double mg_unit_relation describe the same idea in two
                 * forms, and nothing here keeps them in step.
                 */
                public String getGoods_unit_relation() {
                    return goods_unit_relation;
                }

                public void setGoods_unit_relation(String goods_unit_relation) {
                    this.goods_unit_relation = goods_unit_relation;
                }

                public Object getSite_number() {
                    return site_number;
                }

                /**
                 * Accepts any object, including null, and keeps it as given.
                 */
                public void setSite_number(Object site_number) {
                    this.site_number = site_number;
                }

                public String getGoods_pic_path() {
                    return goods_pic_path;
                }

                public void setGoods_pic_path(String goods_pic_path) {
                    this.goods_pic_path = goods_pic_path;
                }

                /**
                 * The six price fields are text and independent; none is derived from another.
                 */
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

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }
            }
        }
    }
}
