/*
 * Models the reply that loads one stock-out bill. The outer level has status and msg, DataBean has
 * the ids of the bills around it, and BillDataBean has the bill header and its goods lines. Data
 * only flows out through getters: no setter or constructor assigns anything, so every field keeps
 * its Java default (0 or null) unless filled by reflection. Callers go getData(), then
 * getBill_data(), then getGoods(), and each step can return null.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.ShareModel;
import java.util.List;

/**
 * Reply of Outbound/get_outbound_info: one stock-out bill, the ids of the bills before and after
 * it and its goods lines.
 */
public class NewOutPutOrderDetailBean {
    private int status;
    private String msg;
    /**
     * Null when the reply had no data part, so check it before calling getBill_data() or any other
     * getter below.
     */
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
         * pre_page and next_page are bill ids used to step to the neighbouring bills; an absent
         * key leaves 0.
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

        /**
         * Bill header: status code, sharing info, total, the linked store, transport, logistics
         * and customer as id and name pairs, the bill's own id and number, remarks, and the goods
         * lines.
         */
        public static class BillDataBean {
            private int examine_status;
            private ShareModel share;
            /**
             * Money values are kept as the received text, not numbers. Parse them before any
             * arithmetic, and expect null when the key was absent.
             */
            private String total_amount;
            private int store_id;
            private String store_name;
            private int transport_id;
            private String transport_name;
            private int logist_id;
            private String logist_name;
            /**
             * logist_code is text kept next to the logistics id and name; nothing here checks it
             * against them.
             */
            private String logist_code;
            private int outbound_id;
            private String outbound_code;
            private int customer_id;
            private String customer_name;
            private String outbound_marks;
            /**
             * Goods lines of the bill; null if the key was absent and possibly empty, so guard
             * both cases before iterating.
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

            public int getOutbound_id() {
                return outbound_id;
            }

            public String getOutbound_code() {
                return outbound_code;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getOutbound_marks() {
                return outbound_marks;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            /**
             * One goods line: product id, name, spec, model and picture, its unit names and
             * relations, the storage site, and the ot_ figures for this bill.
             */
            public static class GoodsBean {
                private int goods_id;
                private String goods_name;
                private String goods_spec;
                private String goods_model;
                private String goods_img;
                /**
                 * Three unit names and two relation strings are kept side by side as text; nothing
                 * in this class links them or converts between units.
                 */
                private String goods_unit;
                private String goods_sub_unit;
                private String goods_unit_relation;
                private String goods_sub_unit2;
                private String goods_unit_relation1;
                /**
                 * site_number is text while site_id is an int; the stock-in bean names its
                 * matching int wh_goods_site instead.
                 */
                private String site_number;
                private int site_id;
                /**
                 * Count, price, discount and amount all arrive as Strings. Nothing here recomputes
                 * the amount from the other three, so the received amount is the one that gets
                 * shown or summed.
                 */
                private String ot_goods_count;
                private String ot_goods_price;
                private String ot_goods_discount;
                private String ot_goods_amount;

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

                public String getOt_goods_count() {
                    return ot_goods_count;
                }

                public String getOt_goods_price() {
                    return ot_goods_price;
                }

                public String getOt_goods_discount() {
                    return ot_goods_discount;
                }

                public String getOt_goods_amount() {
                    return ot_goods_amount;
                }
            }
        }
    }
}
