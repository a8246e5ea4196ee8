/*
 * Holds a nested order-detail response as plain Serializable beans: a top-level status, message
 * and data object, whose data carries paging flags and one bill, and the bill in turn carries a
 * list of goods lines. Nothing here computes or validates. Each class only stores values and hands
 * them back through getters and setters. Many String getters in the bill and goods classes turn a
 * null field into "" and write that "" back into the field on first read. The rest return whatever
 * was stored, null included, so callers must check which kind of getter they are using before
 * dereferencing the result.
 */
package com.project.shangdao360.working.model;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the hierarchy. It declares no serialVersionUID, so Java serialization derives one from
 * the class shape, and adding, removing or renaming any field in this class or a nested class
 * changes the stream format for that class.
 */
public class SendOrderDetailBean implements Serializable {

    /**
     * Primitive field, so it reads as 0 until a setter assigns it. An unset status cannot be told
     * apart from an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * None of the three levels of getters substitutes for a missing object. Reaching the bill goes
     * getData().getBill_data(), and either call can return null.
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

    /**
     * Wraps the bill with three int values. Its getters and setters copy values straight through
     * with no defaulting beyond Java's 0 for ints and null for references.
     */
    public static class DataBean implements Serializable{

        /**
         * Both page values default to 0 when never set. This class attaches no meaning to 0 versus
         * other numbers.
         */
        private int pre_page;
        private int next_page;
        /**
         * Stored and returned as a plain int. No method in the class reads it to decide anything.
         */
        private int auto_save;
        /**
         * Left null unless setBill_data is called. Its getter returns that null unchanged.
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
         * Bill header plus its goods lines. Each getter for an id or time field returns the stored
         * int. Most String getters apply the null-to-"" rule, but getTotal_amount, getLogist_fee,
         * getDelivery_man, getUpdate_time and getOther_outbound_code return the raw field, and
         * getGoods returns the raw list.
         */
        public static class BillDataBean implements Serializable{

            /**
             * Starts as "", so getOutbound_code returns "" even on a freshly built bean. If
             * setOutbound_code(null) is called later, the getter replaces that null with "" again.
             */
            private String outbound_code="";
            private int bill_time;
            private String account_recive;
            private int market_id;
            private String market_code;
            private int examine_status;
            private int customer_id;
            /**
             * Starts as a single space, not "". A new bean therefore yields " " from
             * getCustomer_name, while a bean whose name was explicitly set to null yields "". Code
             * that tests for emptiness with isEmpty() sees these two cases differently.
             */
            private String customer_name=" ";
            private String customer_unit_mobile;
            private String address;
            /**
             * Amount fields are kept as text rather than numbers. Turning one into a number is the
             * caller's job, and Double.parseDouble on the "" fallback throws
             * NumberFormatException.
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
            private String deduct_amount;
            private String real_amount;
            private String cash_amount;
            /**
             * Has no null fallback in its getter, unlike the amounts declared just above it.
             * getTotal_amount can therefore return null.
             */
            private String total_amount;
            /**
             * The getters for these two fields return the stored value directly, so null comes
             * back when nothing was set.
             */
            private String logist_fee;
            private String delivery_man;
            private String bill_marks;
            private String e_deliver_name;
            /**
             * Held as an int, while update_time is held as a String. The two time values need
             * different handling by any caller that compares or formats them.
             */
            private int cre_time;
            private String update_time;
            /**
             * Stays null until setGoods is called. getGoods hands back the stored list itself, so
             * changes a caller makes to that list show up in this bean.
             */
            private List<GoodsBean> goods;

            /**
             * Neither accessor applies the null-to-"" rule, so this can return null. The field it
             * reads is declared further down, which Java allows for fields referenced inside
             * methods.
             */
            public String getOther_outbound_code() {
                return other_outbound_code;
            }

            public void setOther_outbound_code(String other_outbound_code) {
                this.other_outbound_code = other_outbound_code;
            }

            private String other_outbound_code;

            /**
             * Reading has a side effect. Worked case: with outbound_code null, the first call
             * assigns "" to the field and returns it. The second call finds "" and skips the
             * assignment. After that the field is no longer null, even though no setter was
             * called.
             */
            public String getOutbound_code() {
                if(outbound_code==null){
                    outbound_code="";
                }
                return outbound_code;
            }

            public void setOutbound_code(String outbound_code) {
                this.outbound_code = outbound_code;
            }

            /**
             * Same lazy rule: a null field becomes "" in place, and later reads return that stored
             * "".
             */
            public String getAccount_recive() {
                if(account_recive==null){
                    account_recive="";
                }
                return account_recive;
            }

            public void setAccount_recive(String account_recive) {
                this.account_recive = account_recive;
            }

            /**
             * Returned exactly as stored. A bill with no time set reads as 0.
             */
            public int getBill_time() {
                return bill_time;
            }

            public void setBill_time(int bill_time) {
                this.bill_time = bill_time;
            }

            public int getMarket_id() {
                return market_id;
            }

            public void setMarket_id(int market_id) {
                this.market_id = market_id;
            }

            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
            }

            /**
             * A null code is replaced by "" both in the return value and in the field.
             */
            public String getMarket_code() {
                if(market_code==null){
                    market_code="";
                }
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

            /**
             * Returns " " on a bean that was never given a name, because of the field initialiser,
             * and "" only after the name was explicitly set to null.
             */
            public String getCustomer_name() {
                if(customer_name==null){
                    customer_name="";
                }
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            /**
             * Null is replaced by "" and stored, so a caller can call string methods on the result
             * without a null check.
             */
            public String getCustomer_unit_mobile() {
                if(customer_unit_mobile==null){
                    customer_unit_mobile="";
                }
                return customer_unit_mobile;
            }

            public void setCustomer_unit_mobile(String customer_unit_mobile) {
                this.customer_unit_mobile = customer_unit_mobile;
            }

            public String getAddress() {
                if(address==null){
                    address="";
                }
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Null becomes "". Any caller doing arithmetic must treat "" as a missing amount
             * before parsing.
             */
            public String getCustomer_receivable_amount() {
                if(customer_receivable_amount==null){
                    customer_receivable_amount="";
                }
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

            /**
             * Applies the same null-to-"" replacement as the other name getters, writing "" back
             * into the field.
             */
            public String getStore_name() {
                if(store_name==null){
                    store_name="";
                }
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
                if(transport_name==null){
                    transport_name="";
                }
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
                if(agent_name==null){
                    agent_name="";
                }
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
                if(logist_name==null){
                    logist_name="";
                }
                return logist_name;
            }

            public void setLogist_name(String logist_name) {
                this.logist_name = logist_name;
            }

            /**
             * Returns "" instead of null and stores the "", so the field stays non-null after the
             * first read.
             */
            public String getLogist_bank_num() {
                if(logist_bank_num==null){
                    logist_bank_num="";
                }
                return logist_bank_num;
            }

            public void setLogist_bank_num(String logist_bank_num) {
                this.logist_bank_num = logist_bank_num;
            }

            public String getLogist_code() {
                if(logist_code==null){
                    logist_code="";
                }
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
                if(pay_name==null){
                    pay_name="";
                }
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }

            /**
             * Like the real and cash amount getters below it, this one replaces null with "" in
             * place.
             */
            public String getDeduct_amount() {
                if(deduct_amount==null){
                    deduct_amount="";
                }
                return deduct_amount;
            }

            public void setDeduct_amount(String deduct_amount) {
                this.deduct_amount = deduct_amount;
            }

            public String getReal_amount() {
                if(real_amount==null){
                    real_amount="";
                }
                return real_amount;
            }

            public void setReal_amount(String real_amount) {
                this.real_amount = real_amount;
            }

            public String getCash_amount() {
                if(cash_amount==null){
                    cash_amount="";
                }
                return cash_amount;
            }

            public void setCash_amount(String cash_amount) {
                this.cash_amount = cash_amount;
            }

            /**
             * Raw return with no fallback, so null is possible here even though neighbouring
             * amount getters never return null.
             */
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

            /**
             * Raw return, so null when no delivery man was set.
             */
            public String getDelivery_man() {
                return delivery_man;
            }

            public void setDelivery_man(String delivery_man) {
                this.delivery_man = delivery_man;
            }

            /**
             * Null remarks come back as "" and the field is overwritten with "".
             */
            public String getBill_marks() {
                if(bill_marks==null){
                    bill_marks="";
                }
                return bill_marks;
            }

            public void setBill_marks(String bill_marks) {
                this.bill_marks = bill_marks;
            }

            public String getE_deliver_name() {
                if(e_deliver_name==null){
                    e_deliver_name="";
                }
                return e_deliver_name;
            }

            public void setE_deliver_name(String e_deliver_name) {
                this.e_deliver_name = e_deliver_name;
            }

            /**
             * Primitive, so an unset creation time reads as 0.
             */
            public int getCre_time() {
                return cre_time;
            }

            public void setCre_time(int cre_time) {
                this.cre_time = cre_time;
            }

            /**
             * Returned as stored. It is a String, unlike cre_time, and can be null.
             */
            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            /**
             * No defensive copy and no empty-list substitute. A caller iterating without a null
             * check fails when the list was never set.
             */
            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One goods line of the bill. Counts, discount, amount and unit data are Strings, and
             * the price is the single floating-point field. As in the bill class, only some String
             * getters apply the null-to-"" rule: out_sub_count, mg_goods_discount, mg_goods_amount
             * and site_number come back raw.
             */
            public static class GoodsBean implements Serializable{

                private int goods_id;
                private String goods_name;
                /**
                 * Text quantity. Its getter turns null into "" and stores the "".
                 */
                private String mg_goods_count;
                private String mg_goods_discount;
                /**
                 * Only numeric price field in the model. It defaults to 0.0 when not set, so a
                 * missing price and a zero price look the same.
                 */
                private double mg_goods_price;
                private String mg_goods_amount;
                private String goods_model;
                private String goods_spec;
                private String goods_unit;
                private String goods_sub_unit;
                private String goods_unit_relation;
                private int site_id;
                private String site_number;
                private String mg_marks;
                /**
                 * out_count and out_sub_count are paired values with different getter behaviour.
                 * getOut_count turns null into "", while getOut_sub_count returns the raw field.
                 */
                private String out_count;
                private String out_sub_count;
                private String ot_goods_count;

                /**
                 * Declared apart from the other fields, but it follows the same null-to-"" getter
                 * rule as ot_goods_count.
                 */
                private String oth_ot_goods_count;

                /**
                 * The first call on a null field stores "" and returns it. Every later call
                 * returns that stored "".
                 */
                public String getOth_ot_goods_count() {
                    if(oth_ot_goods_count==null){
                        oth_ot_goods_count="";
                    }
                    return oth_ot_goods_count;
                }

                public void setOth_ot_goods_count(String oth_ot_goods_count) {
                    this.oth_ot_goods_count = oth_ot_goods_count;
                }

                public String getOt_goods_count() {
                    if(ot_goods_count==null){
                        ot_goods_count="";
                    }
                    return ot_goods_count;
                }

                public void setOt_goods_count(String ot_goods_count) {
                    this.ot_goods_count = ot_goods_count;
                }

                /**
                 * Null becomes "" and is written back, which changes what toString later prints
                 * for this field.
                 */
                public String getOut_count() {
                    if(out_count==null){
                        out_count="";
                    }
                    return out_count;
                }

                public void setOut_count(String out_count) {
                    this.out_count = out_count;
                }

                /**
                 * Raw return, so null is possible, unlike getOut_count just above.
                 */
                public String getOut_sub_count() {
                    return out_sub_count;
                }

                public void setOut_sub_count(String out_sub_count) {
                    this.out_sub_count = out_sub_count;
                }

                public String getMg_marks() {
                    if(mg_marks==null){
                        mg_marks="";
                    }
                    return mg_marks;
                }

                public void setMg_marks(String mg_marks) {
                    this.mg_marks = mg_marks;
                }

                /**
                 * Returned as stored. An unset goods id reads as 0.
                 */
                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    if(goods_name==null){
                        goods_name="";
                    }
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getMg_goods_count() {
                    if(mg_goods_count==null){
                        mg_goods_count="";
                    }
                    return mg_goods_count;
                }

                public void setMg_goods_count(String mg_goods_count) {
                    this.mg_goods_count = mg_goods_count;
                }

                public double getMg_goods_price() {
                    return mg_goods_price;
                }

                public void setMg_goods_price(double mg_goods_price) {
                    this.mg_goods_price = mg_goods_price;
                }

                public String getGoods_model() {
                    if(goods_model==null){
                        goods_model="";
                    }
                    return goods_model;
                }

                public void setGoods_model(String goods_model) {
                    this.goods_model = goods_model;
                }

                public String getGoods_spec() {
                    if(goods_spec==null){
                        goods_spec="";
                    }
                    return goods_spec;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                /**
                 * Raw return with no fallback, so null reaches the caller when the discount was
                 * never set.
                 */
                public String getMg_goods_discount() {
                    return mg_goods_discount;
                }

                public void setMg_goods_discount(String mg_goods_discount) {
                    this.mg_goods_discount = mg_goods_discount;
                }

                /**
                 * Also a raw return, so null is possible for an unset line amount.
                 */
                public String getMg_goods_amount() {
                    return mg_goods_amount;
                }

                public void setMg_goods_amount(String mg_goods_amount) {
                    this.mg_goods_amount = mg_goods_amount;
                }

                public String getGoods_unit() {
                    if(goods_unit==null){
                        goods_unit="";
                    }
                    return goods_unit;
                }

                public void setGoods_unit(String goods_unit) {
                    this.goods_unit = goods_unit;
                }

                /**
                 * The sub-unit getter and the unit-relation getter below it both convert null to
                 * "" in place.
                 */
                public String getGoods_sub_unit() {
                    if(goods_sub_unit==null){
                        goods_sub_unit="";
                    }
                    return goods_sub_unit;
                }

                public void setGoods_sub_unit(String goods_sub_unit) {
                    this.goods_sub_unit = goods_sub_unit;
                }

                public String getGoods_unit_relation() {
                    if(goods_unit_relation==null){
                        goods_unit_relation="";
                    }
                    return goods_unit_relation;
                }

                public void setGoods_unit_relation(String goods_unit_relation) {
                    this.goods_unit_relation = goods_unit_relation;
                }

                public int getSite_id() {
                    return site_id;
                }

                public void setSite_id(int site_id) {
                    this.site_id = site_id;
                }

                /**
                 * Raw return, while site_id beside it is an int that defaults to 0.
                 */
                public String getSite_number() {
                    return site_number;
                }

                public void setSite_number(String site_number) {
                    this.site_number = site_number;
                }

                /**
                 * Reads the fields directly instead of through the getters, and lists only the
                 * count and unit fields. Its output depends on earlier getter calls. Worked case:
                 * with goods_unit null, it prints goods_unit='null'. After getGoods_unit() has run
                 * once, the field holds "" and it prints goods_unit=''. out_sub_count has no such
                 * getter effect and keeps printing 'null'.
                 */
                @Override
                public String toString() {
                    return "GoodsBean{" +
                            "mg_goods_count='" + mg_goods_count + '\'' +
                            ", goods_unit='" + goods_unit + '\'' +
                            ", goods_sub_unit='" + goods_sub_unit + '\'' +
                            ", goods_unit_relation='" + goods_unit_relation + '\'' +
                            ", out_count='" + out_count + '\'' +
                            ", out_sub_count='" + out_sub_count + '\'' +
                            ", oth_ot_goods_count='" + oth_ot_goods_count + '\'' +
                            ", ot_goods_count='" + ot_goods_count + '\'' +
                            '}';
                }
            }
        }
    }
}
