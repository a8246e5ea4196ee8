/*
 * Holds one purchase bill with links to its neighbours: data carries the pre_page and next_page
 * ids beside bill_data, and bill_data holds the header fields and a goods list with one GoodsBean
 * per line. All fields have getters only, so they are set by reflection from the reply. A missing
 * key gives 0 for ints, 0.0 for doubles and null for strings, objects and lists.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.ShareModel;
import java.util.List;

/**
 * Reply of purchase/get_purchase_info: one purchase bill, the ids of the bills before and after it
 * and its goods lines.
 */
public class JinHuoOrderDetailBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Ids of the neighbouring bills; an absent key reads as 0 for either.
         */
        private int pre_page;
        private int next_page;
        private BillDataBean bill_data;

        public int getPre_page() {
            return pre_page;
        }

        public int getNext_page() {
            return next_page;
        }

        public BillDataBean getBill_data() {
            return bill_data;
        }

        public static class BillDataBean {
            /**
             * An int status whose values are not defined here; 0 when absent.
             */
            private int examine_status;
            /**
             * Null when the reply has no share key.
             */
            private ShareModel share;
            /**
             * The money fields of the header come as strings, not numbers, so totals need parsing,
             * and a missing key gives null rather than 0.
             */
            private String total_amount;
            /**
             * Each reference below comes as an id paired with its display name; ids read 0 when
             * absent, while names read null.
             */
            private int store_id;
            private String store_name;
            private int transport_id;
            private String transport_name;
            private int logist_id;
            private String logist_name;
            /**
             * Text, unlike logist_id, and separate from logist_name.
             */
            private String logist_code;
            /**
             * The bill's own id and its number as text.
             */
            private int purchase_id;
            private String purchase_code;
            private int supplier_id;
            private String supplier_name;
            private int pay_id;
            private String pay_name;
            /**
             * Three money fields kept apart as strings; nothing here relates them, so any sum must
             * be worked out by the caller.
             */
            private String cash_amount;
            private String deduct_amount;
            private String real_amount;
            private String logist_fee;
            private String bill_marks;
            /**
             * Null when the bill has no goods key; check it before iterating.
             */
            private List<GoodsBean> goods;

            public int getExamine_status() {
                return examine_status;
            }

            public ShareModel getShare() {
                return share;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public int getTransport_id() {
                return transport_id;
            }

            public String getTransport_name() {
                return transport_name;
            }

            public int getLogist_id() {
                return logist_id;
            }

            public String getLogist_name() {
                return logist_name;
            }

            public String getLogist_code() {
                return logist_code;
            }

            public int getPurchase_id() {
                return purchase_id;
            }

            public String getPurchase_code() {
                return purchase_code;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public int getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getCash_amount() {
                return cash_amount;
            }

            public String getDeduct_amount() {
                return deduct_amount;
            }

            public String getReal_amount() {
                return real_amount;
            }

            public String getLogist_fee() {
                return logist_fee;
            }

            public String getBill_marks() {
                return bill_marks;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private int goods_id;
                private String goods_name;
                private String goods_spec;
                private String goods_model;
                private String goods_img;
                /**
                 * Up to three units per item: the base unit, a sub unit with goods_unit_relation
                 * and a second sub unit with goods_unit_relation1; all are strings, so the
                 * relation values need parsing.
                 */
                private String goods_unit;
                private String goods_sub_unit;
                private String goods_unit_relation;
                private String goods_sub_unit2;
                private String goods_unit_relation1;
                private String site_number;
                /**
                 * Storage location of the line as an id and a number, the same pair of keys that
                 * GoodsSiteBean rows carry.
                 */
                private int site_id;
                /**
                 * The line's count, price, discount and amount as strings; each is null when
                 * absent.
                 */
                private String ph_goods_count;
                private String ph_goods_price;
                private String ph_goods_discount;
                private String ph_goods_amount;
                /**
                 * The unit picked for this line, as a value and a description.
                 */
                private String ph_unit;
                private String ph_unit_desc;
                /**
                 * Unlike the string fields above, these three are doubles and read 0.0 when the
                 * key is missing, so a zero value cannot be told apart from an absent one.
                 */
                private double ph_unit_count;
                private double ph_unit_price;
                private double ph_unit_relation;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public String getGoods_model() {
                    return goods_model;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_unit() {
                    return goods_unit;
                }

                public String getGoods_sub_unit() {
                    return goods_sub_unit;
                }

                public String getGoods_unit_relation() {
                    return goods_unit_relation;
                }

                public String getGoods_sub_unit2() {
                    return goods_sub_unit2;
                }

                public String getGoods_unit_relation1() {
                    return goods_unit_relation1;
                }

                public String getSite_number() {
                    return site_number;
                }

                public int getSite_id() {
                    return site_id;
                }

                public String getPh_goods_count() {
                    return ph_goods_count;
                }

                public String getPh_goods_price() {
                    return ph_goods_price;
                }

                public String getPh_goods_discount() {
                    return ph_goods_discount;
                }

                public String getPh_goods_amount() {
                    return ph_goods_amount;
                }

                public String getPh_unit() {
                    return ph_unit;
                }

                public String getPh_unit_desc() {
                    return ph_unit_desc;
                }

                public double getPh_unit_count() {
                    return ph_unit_count;
                }

                public double getPh_unit_price() {
                    return ph_unit_price;
                }

                public double getPh_unit_relation() {
                    return ph_unit_relation;
                }
            }
        }
    }
}
