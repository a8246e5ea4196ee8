/*
 * Holds a status code, a message and a nested sales order record as a tree of plain data holders.
 * The outer class carries status, msg and one DataBean. DataBean carries two page values, an
 * auto_save value and one BillDataBean, and BillDataBean carries the order header fields, a
 * ShareModel and a list of GoodsListBean rows. Every getter returns its stored field and every
 * setter overwrites it, with no check, copy, conversion or derived value anywhere. Unset int and
 * double fields read as 0, and unset String, object and list fields read as null, so a reader
 * walking from data to bill_data to goods_list must expect null at each step.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.ShareModel;

import java.util.List;

/**
 * Top of the tree, with only the implicit no-argument constructor, so a new instance has status 0,
 * msg null and data null until its setters run. Because status and msg sit beside data rather than
 * inside it, a caller can read status and msg even when data was never filled.
 */
public class SalesOrderDetailBean {

    /**
     * Any int is accepted and the class gives no value a meaning, so an unset status and an
     * explicit 0 cannot be told apart here.
     */
    private int status;
    private String msg;
    /**
     * Stays null unless setData is called, so getData().getBill_data() throws NullPointerException
     * on a bean whose data was never set.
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

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are seen by every later getData call on this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the nested record, and later changes the
     * caller makes to that DataBean show through this bean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing SalesOrderDetailBean and can
     * be built alone with new SalesOrderDetailBean.DataBean() and attached later through setData.
     */
    public static class DataBean {

        /**
         * Plain ints with no range check and no link to any other field; both read 0 when never
         * set, the same value an explicit 0 would give.
         */
        private int pre_page;
        private int next_page;
        /**
         * Held as an int, not a boolean, so values other than 0 and 1 are stored unchanged;
         * nothing in this class reads it.
         */
        private int auto_save;
        /**
         * The only child of DataBean that carries order content; it is null until setBill_data
         * runs, so code that reads order fields must check it first.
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

        /**
         * Returns the stored BillDataBean itself, so editing the result edits this DataBean's
         * record.
         */
        public BillDataBean getBill_data() {
            return bill_data;
        }

        public void setBill_data(BillDataBean bill_data) {
            this.bill_data = bill_data;
        }


        /**
         * Static nested two levels deep, created with new
         * SalesOrderDetailBean.DataBean.BillDataBean(); it holds the order header fields, one
         * ShareModel and the goods_list rows, and computes nothing from them.
         */
        public static class BillDataBean {

            /**
             * Independent of the company_id field of the same name in GoodsListBean; setting one
             * never updates the other, so keeping header and rows consistent is up to the caller.
             */
            private int company_id;
            /**
             * Int rather than boolean, so any int is kept; the class does not test it or limit it
             * to 0 and 1.
             */
            private int marketorder_disable;
            private String marketorder_code;
            private int customer_id;
            private int store_id;
            private int logist_id;
            private int department_id;
            private String logist_code;
            /**
             * Declared int, so it holds whole numbers only: a fee of 12.5 cannot be stored here,
             * unlike the amount fields below that are Strings and keep whatever text they are
             * given.
             */
            private int logist_fee;
            private int transport_id;
            private int worker_id;
            private int e_worker_id;
            private String agent_name;
            private int agent_id;
            private int account_id;
            private String bill_marks;
            /**
             * bill_time, update_time and create_time are stored as Strings with no parsing, so no
             * format is enforced and comparing two times means parsing them first.
             */
            private String bill_time;
            private String from_code;
            private int alliance_market_id;
            private String update_time;
            private String create_time;
            private String customer_name;
            /**
             * Both amounts are Strings, so arithmetic needs a parse, e.g.
             * Double.parseDouble("12.50") gives 12.5; a null value has to be handled before
             * parsing, because parsing null throws.
             */
            private String customer_receivable_amount;
            private String cr_amount;
            private String department_name;
            private String store_name;
            private String transport_name;
            private String logist_name;
            private String offerorder_code;
            /**
             * Held by reference; getShare returns the same ShareModel that was passed to setShare,
             * and nothing here copies it.
             */
            private ShareModel share;
            /**
             * A separate field from GoodsListBean's marketorder_id; both default to 0, and neither
             * is filled from the other.
             */
            private int marketorder_id;


            /**
             * Getters and setters do not follow field order; since each one touches only its own
             * field, reordering them changes nothing.
             */
            public ShareModel getShare() {
                return share;
            }

            public String getOfferorder_code() {
                return offerorder_code;
            }

            public void setOfferorder_code(String offerorder_code) {
                this.offerorder_code = offerorder_code;
            }

            /**
             * Stores the given ShareModel reference as is, with no null check, so null is accepted
             * and later returned by getShare.
             */
            public void setShare(ShareModel share) {
                this.share = share;
            }

            public int getMarketorder_id() {
                return marketorder_id;
            }

            public void setMarketorder_id(int marketorder_id) {
                this.marketorder_id = marketorder_id;
            }

            /**
             * The header's own company id; the rows keep their own copy in
             * GoodsListBean.company_id.
             */
            public int getCompany_id() {
                return company_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }


            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public String getMarketorder_code() {
                return marketorder_code;
            }

            public void setMarketorder_code(String marketorder_code) {
                this.marketorder_code = marketorder_code;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getLogist_id() {
                return logist_id;
            }

            public void setLogist_id(int logist_id) {
                this.logist_id = logist_id;
            }

            public int getDepartment_id() {
                return department_id;
            }

            public void setDepartment_id(int department_id) {
                this.department_id = department_id;
            }

            public String getLogist_code() {
                return logist_code;
            }

            public void setLogist_code(String logist_code) {
                this.logist_code = logist_code;
            }

            /**
             * Returns the int fee, so a caller summing it with a String amount such as cr_amount
             * must parse the String first.
             */
            public int getLogist_fee() {
                return logist_fee;
            }

            public void setLogist_fee(int logist_fee) {
                this.logist_fee = logist_fee;
            }

            public int getTransport_id() {
                return transport_id;
            }

            public void setTransport_id(int transport_id) {
                this.transport_id = transport_id;
            }

            public int getWorker_id() {
                return worker_id;
            }

            public void setWorker_id(int worker_id) {
                this.worker_id = worker_id;
            }

            public int getE_worker_id() {
                return e_worker_id;
            }

            public void setE_worker_id(int e_worker_id) {
                this.e_worker_id = e_worker_id;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public int getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(int agent_id) {
                this.agent_id = agent_id;
            }

            public String getBill_marks() {
                return bill_marks;
            }

            public void setBill_marks(String bill_marks) {
                this.bill_marks = bill_marks;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            public String getFrom_code() {
                return from_code;
            }

            public void setFrom_code(String from_code) {
                this.from_code = from_code;
            }

            public int getMarketorder_disable() {
                return marketorder_disable;
            }

            public void setMarketorder_disable(int marketorder_disable) {
                this.marketorder_disable = marketorder_disable;
            }

            public int getAlliance_market_id() {
                return alliance_market_id;
            }

            public void setAlliance_market_id(int alliance_market_id) {
                this.alliance_market_id = alliance_market_id;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            /**
             * Returns the raw text, which may be null or not numeric; parsing and validation
             * belong to the caller.
             */
            public String getCustomer_receivable_amount() {
                return customer_receivable_amount;
            }

            public void setCustomer_receivable_amount(String customer_receivable_amount) {
                this.customer_receivable_amount = customer_receivable_amount;
            }

            public String getCr_amount() {
                return cr_amount;
            }

            public void setCr_amount(String cr_amount) {
                this.cr_amount = cr_amount;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getTransport_name() {
                return transport_name;
            }

            public void setTransport_name(String transport_name) {
                this.transport_name = transport_name;
            }

            public String getLogist_name() {
                return logist_name;
            }

            public void setLogist_name(String logist_name) {
                this.logist_name = logist_name;
            }

            /**
             * Declared after the methods that precede it, which Java allows; it starts null, not
             * empty, so looping over getGoods_list() without a null check throws
             * NullPointerException on a record whose rows were never set.
             */
            private List<GoodsListBean> goods_list;

            /**
             * Returns the stored list itself, so adding or removing rows through the result
             * changes this record's goods_list directly.
             */
            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Keeps the caller's list without copying, so rows the caller later adds to that same
             * list appear here too; passing an empty list leaves zero rows, passing null restores
             * the unset state.
             */
            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * One goods row of the order, built with new
             * SalesOrderDetailBean.DataBean.BillDataBean.GoodsListBean(); like the outer classes
             * it only stores values and derives none.
             */
            public static class GoodsListBean {

                /**
                 * A per-row copy of the order code, separate from BillDataBean.marketorder_code;
                 * the two can differ because nothing links them.
                 */
                private String marketorder_code;
                private int goods_id;
                private String goods_code;
                private String goods_name;
                private String goods_model;
                private String goods_spec;
                /**
                 * Stored as String, so a count such as "3" must be parsed before it can be
                 * multiplied by a price.
                 */
                private String goods_count;
                private String goods_ph_price;
                /**
                 * goods_price, goods_price1, goods_price2, goods_price3 and goods_alliance_price
                 * are independent Strings; nothing in this class chooses one of them or keeps them
                 * in any order.
                 */
                private String goods_price;
                private String goods_price1;
                private String goods_price2;
                private String goods_price3;
                private String goods_alliance_price;
                /**
                 * Int, so any value is kept; the class neither reads it nor ties it to
                 * goods_alliance_price.
                 */
                private int goods_is_alliance;
                /**
                 * Path fields are plain Strings; they are not checked for form or existence when
                 * set.
                 */
                private String goods_barcode_path;
                private String goods_qrcode_path;
                private String goods_pic_path;
                private String goods_pic_detail;
                /**
                 * Length, width, height and volume are separate Strings: setting length "2", width
                 * "3" and height "4" leaves goods_volume untouched rather than giving "24".
                 */
                private String goods_length;
                private String goods_width;
                private String goods_height;
                private String goods_volume;
                /**
                 * Int with no range check, stored as given.
                 */
                private int goods_disable;
                private int goods_store_id;
                private int goods_site_id;
                private int g_unit_id;
                private String goods_origin;
                /**
                 * goods_unit, goods_sub_unit and goods_unit_relation are Strings, while
                 * of_unit_relation and mg_unit_relation below are doubles; no code here converts
                 * between them.
                 */
                private String goods_unit;
                private String goods_sub_unit;
                private String goods_unit_relation;
                private String goods_marks;
                private int brand_id;
                private String mnemonic_code;
                private String goods_spec_model_code;
                private int goods_state;
                private int category_id;
                private String category_name;
                /**
                 * These totals are stored, not computed: setting goods_total_in_amount to "100"
                 * and goods_total_in_count to "4" leaves goods_average_in_price as it was rather
                 * than "25".
                 */
                private String goods_total_in_count;
                private String goods_total_in_amount;
                private String goods_average_in_price;
                private String goods_total_out_count;
                private String goods_total_out_amount;
                private String goods_store_amount;
                /**
                 * site_number is a String while site_id below is an int; they are set and read
                 * separately.
                 */
                private String site_number;
                /**
                 * A String here but an int in BillDataBean, so matching a row to its header needs
                 * a conversion, e.g. String.valueOf(3).equals("3").
                 */
                private String store_id;
                private int supplier_id;
                private int site_id;
                private String site_name;
                /**
                 * The count is an int but the matching price and discount are Strings, so
                 * combining them requires parsing the two String fields.
                 */
                private int last_purchase_count;
                private String last_purchase_price;
                private String last_purchase_discount;
                private int mg_goods_id;
                /**
                 * The of_ unit values are doubles and default to 0.0; an unset relation therefore
                 * reads as 0.0, so dividing by it without a check yields Infinity or NaN.
                 */
                private double of_unit_relation;
                private String of_unit_desc;
                private double of_unit_count;
                private String of_unit;
                /**
                 * These of_ count, price, discount and amount fields are Strings next to the
                 * double of_unit_count, and none is kept in step with another; each changes only
                 * through its own setter.
                 */
                private String of_goods_count;
                private String of_goods_price;
                private String of_goods_discount;
                private String of_goods_amount;
                private String of_marks;
                /**
                 * Double, unlike goods_ph_price above, which is a String; the two are separate
                 * fields with no link.
                 */
                private double of_ph_price;
                /**
                 * The mg_ unit values are doubles with default 0.0 and hold binary floating
                 * values, so 0.1 + 0.2 compares unequal to 0.3 and exact equality checks on them
                 * can fail.
                 */
                private double mg_unit_count;
                private String mg_unit;
                private String mg_unit_desc;
                private double mg_unit_relation;
                private double mg_unit_price;
                /**
                 * The mg_ goods fields are Strings stored as given; none is derived from
                 * mg_unit_count or mg_unit_price.
                 */
                private String mg_goods_count;
                private String mg_goods_price;
                private String mg_goods_discount;
                private String mg_goods_amount;
                private String mg_marks;
                /**
                 * company_id and create_time repeat header fields by name but are this row's own
                 * values and are not filled from BillDataBean.
                 */
                private int company_id;
                private String create_time;
                /**
                 * goods_unit_relation1 and goods_sub_unit2 are fields apart from
                 * goods_unit_relation and goods_sub_unit; setting one pair leaves the other
                 * unchanged.
                 */
                private String goods_unit_relation1;
                private String goods_sub_unit2;
                /**
                 * Separate from goods_pic_path and goods_pic_detail; each of these image Strings
                 * is read and written only through its own accessors.
                 */
                private String goods_img;

                /**
                 * Returns the raw double, 0.0 when never set.
                 */
                public double getOf_unit_relation() {
                    return of_unit_relation;
                }

                public void setOf_unit_relation(double of_unit_relation) {
                    this.of_unit_relation = of_unit_relation;
                }

                public String getOf_unit_desc() {
                    return of_unit_desc;
                }

                public void setOf_unit_desc(String of_unit_desc) {
                    this.of_unit_desc = of_unit_desc;
                }

                public double getOf_unit_count() {
                    return of_unit_count;
                }

                public void setOf_unit_count(double of_unit_count) {
                    this.of_unit_count = of_unit_count;
                }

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

                public String getOf_marks() {
                    return of_marks;
                }

                public void setOf_marks(String of_marks) {
                    this.of_marks = of_marks;
                }

                public double getOf_ph_price() {
                    return of_ph_price;
                }

                public void setOf_ph_price(double of_ph_price) {
                    this.of_ph_price = of_ph_price;
                }

                public String getOf_unit() {
                    return of_unit;
                }

                public void setOf_unit(String of_unit) {
                    this.of_unit = of_unit;
                }

                /**
                 * Reads of_unit_price, which is declared further down the class; field position
                 * does not affect access in Java.
                 */
                public double getOf_unit_price() {
                    return of_unit_price;
                }

                public void setOf_unit_price(double of_unit_price) {
                    this.of_unit_price = of_unit_price;
                }

                /**
                 * Declared after its accessors; defaults to 0.0 like the other double fields.
                 */
                private double of_unit_price;


                public String getGoods_sub_unit2() {
                    return goods_sub_unit2;
                }

                public void setGoods_sub_unit2(String goods_sub_unit2) {
                    this.goods_sub_unit2 = goods_sub_unit2;
                }

                /**
                 * Returns goods_unit_relation1, not goods_unit_relation; calling the wrong one
                 * reads a different stored value.
                 */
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

                /**
                 * Returns the double relation for the mg_ unit, which is independent of the String
                 * goods_unit_relation.
                 */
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

                /**
                 * Separate from goods_id; both default to 0 and neither is set from the other.
                 */
                public int getMg_goods_id() {
                    return mg_goods_id;
                }

                public void setMg_goods_id(int mg_goods_id) {
                    this.mg_goods_id = mg_goods_id;
                }

                /**
                 * The row's own company id; it can differ from the header's because each is set
                 * separately.
                 */
                public int getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(int company_id) {
                    this.company_id = company_id;
                }

                /**
                 * Reads marketorder_id, declared just below these accessors.
                 */
                public int getMarketorder_id() {
                    return marketorder_id;
                }

                public void setMarketorder_id(int marketorder_id) {
                    this.marketorder_id = marketorder_id;
                }

                /**
                 * Row-level order id, default 0, independent of BillDataBean.marketorder_id.
                 */
                private int marketorder_id;

                public String getMarketorder_code() {
                    return marketorder_code;
                }

                public void setMarketorder_code(String marketorder_code) {
                    this.marketorder_code = marketorder_code;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                /**
                 * site_id is an int while goods_site_id is a separate int; they are not compared
                 * or synced.
                 */
                public int getSite_id() {
                    return site_id;
                }

                public void setSite_id(int site_id) {
                    this.site_id = site_id;
                }

                public String getSite_name() {
                    return site_name;
                }

                public void setSite_name(String site_name) {
                    this.site_name = site_name;
                }

                /**
                 * Returns the String as stored, so a caller needing a number must parse it and
                 * handle null.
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


                /**
                 * Int defaulting to 0, so a row whose supplier was never set reads 0.
                 */
                public int getSupplier_id() {
                    return supplier_id;
                }

                public void setSupplier_id(int supplier_id) {
                    this.supplier_id = supplier_id;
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

                /**
                 * Returns text, so summing counts across goods_list means parsing each row's
                 * value.
                 */
                public String getGoods_count() {
                    return goods_count;
                }

                public void setGoods_count(String goods_count) {
                    this.goods_count = goods_count;
                }

                public String getGoods_ph_price() {
                    return goods_ph_price;
                }

                public void setGoods_ph_price(String goods_ph_price) {
                    this.goods_ph_price = goods_ph_price;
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

                public String getGoods_alliance_price() {
                    return goods_alliance_price;
                }

                public void setGoods_alliance_price(String goods_alliance_price) {
                    this.goods_alliance_price = goods_alliance_price;
                }

                /**
                 * Returns the stored int as is; no value is mapped to a boolean.
                 */
                public int getGoods_is_alliance() {
                    return goods_is_alliance;
                }

                public void setGoods_is_alliance(int goods_is_alliance) {
                    this.goods_is_alliance = goods_is_alliance;
                }

                public String getGoods_barcode_path() {
                    return goods_barcode_path;
                }

                public void setGoods_barcode_path(String goods_barcode_path) {
                    this.goods_barcode_path = goods_barcode_path;
                }

                public String getGoods_qrcode_path() {
                    return goods_qrcode_path;
                }

                public void setGoods_qrcode_path(String goods_qrcode_path) {
                    this.goods_qrcode_path = goods_qrcode_path;
                }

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

                public String getGoods_length() {
                    return goods_length;
                }

                public void setGoods_length(String goods_length) {
                    this.goods_length = goods_length;
                }

                public String getGoods_width() {
                    return goods_width;
                }

                public void setGoods_width(String goods_width) {
                    this.goods_width = goods_width;
                }

                public String getGoods_height() {
                    return goods_height;
                }

                public void setGoods_height(String goods_height) {
                    this.goods_height = goods_height;
                }

                /**
                 * Returns only what setGoods_volume stored; it is never recomputed from the three
                 * dimensions.
                 */
                public String getGoods_volume() {
                    return goods_volume;
                }

                public void setGoods_volume(String goods_volume) {
                    this.goods_volume = goods_volume;
                }

                /**
                 * Int returned unchanged; the class attaches no rule to its values.
                 */
                public int getGoods_disable() {
                    return goods_disable;
                }

                public void setGoods_disable(int goods_disable) {
                    this.goods_disable = goods_disable;
                }

                public int getGoods_store_id() {
                    return goods_store_id;
                }

                public void setGoods_store_id(int goods_store_id) {
                    this.goods_store_id = goods_store_id;
                }

                public int getGoods_site_id() {
                    return goods_site_id;
                }

                public void setGoods_site_id(int goods_site_id) {
                    this.goods_site_id = goods_site_id;
                }

                public int getG_unit_id() {
                    return g_unit_id;
                }

                public void setG_unit_id(int g_unit_id) {
                    this.g_unit_id = g_unit_id;
                }

                public String getGoods_origin() {
                    return goods_origin;
                }

                public void setGoods_origin(String goods_origin) {
                    this.goods_origin = goods_origin;
                }

                /**
                 * Returns the String unit name with no link to g_unit_id.
                 */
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

                public String getGoods_marks() {
                    return goods_marks;
                }

                public void setGoods_marks(String goods_marks) {
                    this.goods_marks = goods_marks;
                }

                /**
                 * Returns an int, while getLast_purchase_price returns a String, so their product
                 * needs a parse.
                 */
                public int getLast_purchase_count() {
                    return last_purchase_count;
                }

                public void setLast_purchase_count(int last_purchase_count) {
                    this.last_purchase_count = last_purchase_count;
                }

                public String getLast_purchase_price() {
                    return last_purchase_price;
                }

                public void setLast_purchase_price(String last_purchase_price) {
                    this.last_purchase_price = last_purchase_price;
                }

                public String getLast_purchase_discount() {
                    return last_purchase_discount;
                }

                public void setLast_purchase_discount(String last_purchase_discount) {
                    this.last_purchase_discount = last_purchase_discount;
                }

                public int getBrand_id() {
                    return brand_id;
                }

                public void setBrand_id(int brand_id) {
                    this.brand_id = brand_id;
                }

                public String getMnemonic_code() {
                    return mnemonic_code;
                }

                public void setMnemonic_code(String mnemonic_code) {
                    this.mnemonic_code = mnemonic_code;
                }

                public String getGoods_spec_model_code() {
                    return goods_spec_model_code;
                }

                public void setGoods_spec_model_code(String goods_spec_model_code) {
                    this.goods_spec_model_code = goods_spec_model_code;
                }

                /**
                 * Int stored and returned without a range check.
                 */
                public int getGoods_state() {
                    return goods_state;
                }

                public void setGoods_state(int goods_state) {
                    this.goods_state = goods_state;
                }

                public int getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(int category_id) {
                    this.category_id = category_id;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public void setCategory_name(String category_name) {
                    this.category_name = category_name;
                }

                /**
                 * Returns the stored text; a caller cannot rely on it matching the out counts or
                 * the stored amount, since no code here ties them together.
                 */
                public String getGoods_total_in_count() {
                    return goods_total_in_count;
                }

                public void setGoods_total_in_count(String goods_total_in_count) {
                    this.goods_total_in_count = goods_total_in_count;
                }

                public String getGoods_total_in_amount() {
                    return goods_total_in_amount;
                }

                public void setGoods_total_in_amount(String goods_total_in_amount) {
                    this.goods_total_in_amount = goods_total_in_amount;
                }

                /**
                 * Returns whatever was stored, which may disagree with in_amount divided by
                 * in_count because nothing recomputes it.
                 */
                public String getGoods_average_in_price() {
                    return goods_average_in_price;
                }

                public void setGoods_average_in_price(String goods_average_in_price) {
                    this.goods_average_in_price = goods_average_in_price;
                }

                public String getGoods_total_out_count() {
                    return goods_total_out_count;
                }

                public void setGoods_total_out_count(String goods_total_out_count) {
                    this.goods_total_out_count = goods_total_out_count;
                }

                public String getGoods_total_out_amount() {
                    return goods_total_out_amount;
                }

                public void setGoods_total_out_amount(String goods_total_out_amount) {
                    this.goods_total_out_amount = goods_total_out_amount;
                }

                public String getGoods_store_amount() {
                    return goods_store_amount;
                }

                public void setGoods_store_amount(String goods_store_amount) {
                    this.goods_store_amount = goods_store_amount;
                }

                /**
                 * String site number, separate from the int site_id.
                 */
                public String getSite_number() {
                    return site_number;
                }

                public void setSite_number(String site_number) {
                    this.site_number = site_number;
                }

                /**
                 * Returns a String, while BillDataBean.getStore_id returns an int, so comparing
                 * row and header stores needs a conversion on one side first.
                 */
                public String getStore_id() {
                    return store_id;
                }

                /**
                 * Stores the text as given; no check that it parses as a number or matches the
                 * header's int store_id.
                 */
                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }
            }
        }
    }
}
