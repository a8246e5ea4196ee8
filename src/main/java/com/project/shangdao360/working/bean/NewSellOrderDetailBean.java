/*
 * Models a sales bill as returned for display or for review. The outer level has status and msg,
 * DataBean has the ids of the neighbouring bills, and BillDataBean has the header, a ShareModel
 * and the goods lines. Every level has getters and setters, so the object can be filled by
 * reflection and then changed field by field after loading. Callers reach the lines through
 * getData(), getBill_data() and getGoods(), and any of these can return null when the reply lacked
 * that part.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.ShareModel;
import java.util.List;

/**
 * 销售单详情（Market/get_market_info、Examine/get_bill_info）：上一单/下一单id和单据内容。
 */
public class NewSellOrderDetailBean {

    private int status;
    private String msg;
    /**
     * Null when the reply had no data part; the setter replaces the whole nested object at once.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pre_page;//上一张单据id
        private int next_page;//下一张单据id
        /**
         * The bill itself; null when absent, so the neighbour ids can still be read while this is
         * empty.
         */
        private BillDataBean bill_data;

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

        public BillDataBean getBill_data() {
            return bill_data;
        }

        public void setBill_data(BillDataBean bill_data) {
            this.bill_data = bill_data;
        }

        /**
         * Bill header: ids and numbers, review status, the linked customer, agent, store,
         * logistics and payment as id and name pairs, freight, delivery person, total, remarks,
         * sharing info and the goods lines.
         */
        public static class BillDataBean {

            private int market_id;
            private String market_code;//单据编号
            /**
             * Kept as a raw int; only the two values in the note are named, so compare against
             * them exactly rather than testing for non-zero.
             */
            private int examine_status;//0草稿 1待审核
            private int customer_id;
            private String customer_name;
            /**
             * Each linked party is an id paired with a display name. The setters change one half
             * only, so keep the pair consistent when changing either side.
             */
            private int agent_id;
            private String agent_name;
            private int store_id;
            private String store_name;
            private int logist_id;
            private String logist_name;
            private int pay_id;
            private String pay_name;
            private String logist_fee;//运费
            /**
             * delivery_man is free text with no id next to it, unlike the other linked parties.
             */
            private String delivery_man;
            /**
             * Money fields arrive as Strings; parse them before arithmetic and expect null when
             * the key was absent.
             */
            private String total_amount;
            private String bill_marks;
            private ShareModel share;
            /**
             * Goods lines; null when absent and possibly empty, so guard both cases before
             * iterating.
             */
            private List<GoodsBean> goods;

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

            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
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

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getBill_marks() {
                return bill_marks;
            }

            public void setBill_marks(String bill_marks) {
                this.bill_marks = bill_marks;
            }

            public ShareModel getShare() {
                return share;
            }

            /**
             * Stores the given reference itself, with no copy made here.
             */
            public void setShare(ShareModel share) {
                this.share = share;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            /**
             * Stores the caller's list itself, so later changes to that list show through
             * getGoods().
             */
            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One sales line: product id, picture, name, spec and model, plus the mg_ price,
             * discount, count and amount for this bill.
             */
            public static class GoodsBean {

                private int goods_id;
                private String goods_img;
                private String goods_name;
                private String goods_spec;
                private String goods_model;
                /**
                 * All four line figures are Strings; nothing here recomputes the amount from
                 * price, discount and count, so the received amount is the one used.
                 */
                private String mg_goods_price;
                private String mg_goods_discount;
                private String mg_goods_count;
                private String mg_goods_amount;

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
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

                public String getMg_goods_count() {
                    return mg_goods_count;
                }

                public void setMg_goods_count(String mg_goods_count) {
                    this.mg_goods_count = mg_goods_count;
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
