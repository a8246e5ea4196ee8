/*
 * Models a response with a status, a message and one data object describing an advance outbound
 * order. The order holds its codes, store and customer ids and names, an examine state and a list
 * of goods lines. Nested static classes mirror the nesting of the sample in the comment: DataBean
 * for the order and GoodsBean for each line. Every member is a plain stored value, except
 * GoodsBean's site getter and setter, which convert between the stored String and an int.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class AdvanceOutputOrderDetailBean {


    /**
     * status : 1
     * msg : 成功
     * data : {"outbound_code":"CK_1512539887","bill_time":1512539887,"store_id":617,"customer_id":498,"bill_marks":"发发发","store_name":"发票仓库","customer_name":"测试","pre_outbound_id":7,"pre_examine_status":0,"examine_msg":true,"goods":[{"goods_id":2359,"outbound_code":"CK_1512550913","goods_name":1111,"goods_model":"","goods_spec":"袋","ot_goods_price":"22","ot_goods_amount":"22.00","ot_goods_count":"1","ot_goods_discount":1,"ot_goods_site":"", "site_number": "0"}]}
     */

    private int status;
    private String msg;
    /**
     * A single order object rather than a list. It stays null until set.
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
     * One order's header plus its goods lines. Ids are int, names and codes are String, and each
     * field has a matching getter and setter with no checks.
     */
    public static class DataBean {
        /**
         * outbound_code : CK_1512539887
         * bill_time : 1512539887
         * store_id : 617
         * customer_id : 498
         * bill_marks : 发发发
         * store_name : 发票仓库
         * customer_name : 测试
         * pre_outbound_id : 7
         * pre_examine_status : 0
         * examine_msg : true
         * goods : [{"goods_id":2359,"outbound_code":"CK_1512550913","goods_name":1111,"goods_model":"","goods_spec":"袋","ot_goods_price":"22","ot_goods_amount":"22.00","ot_goods_count":"1","ot_goods_discount":1,"ot_goods_site":"", "site_number": "0"}]
         */

        private String outbound_code;
        /**
         * Held as an int. The sample's 1512539887 fits under the int limit of 2147483647.
         */
        private int bill_time;
        private int store_id;
        private int customer_id;
        private String bill_marks;
        private String store_name;
        private String customer_name;
        private int pre_outbound_id;
        private int pre_examine_status;
        /**
         * Typed String, so reading it yields text even though the sample above lists a boolean for
         * this key.
         */
        private String examine_msg;
        /**
         * Null until set, since the field has no initial value. Code iterating it should check for
         * null first.
         */
        private List<GoodsBean> goods;

        public int getPre_examine_status() {
            return pre_examine_status;
        }

        public void setPre_examine_status(int pre_examine_status) {
            this.pre_examine_status = pre_examine_status;
        }

        public String getExamine_msg() {
            return examine_msg;
        }

        public void setExamine_msg(String examine_msg) {
            this.examine_msg = examine_msg;
        }

        public int getPre_outbound_id() {
            return pre_outbound_id;
        }

        public void setPre_outbound_id(int pre_outbound_id) {
            this.pre_outbound_id = pre_outbound_id;
        }

        public String getOutbound_code() {
            return outbound_code;
        }

        public void setOutbound_code(String outbound_code) {
            this.outbound_code = outbound_code;
        }

        public int getBill_time() {
            return bill_time;
        }

        public void setBill_time(int bill_time) {
            this.bill_time = bill_time;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getBill_marks() {
            return bill_marks;
        }

        public void setBill_marks(String bill_marks) {
            this.bill_marks = bill_marks;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One goods line of the order. Count and discount are doubles, while price, amount and
         * site_number stay Strings holding the text they were given.
         */
        public static class GoodsBean {
            /**
             * goods_id : 2359
             * outbound_code : CK_1512550913
             * goods_name : 1111
             * goods_model :
             * goods_spec : 袋
             * ot_goods_price : 22
             * ot_goods_amount : 22.00
             * ot_goods_count : 1
             * ot_goods_discount : 1
             * ot_goods_site :
             * site_number : 0
             */

            private int goods_id;
            private String outbound_code;
            private String goods_name;
            private String goods_model;
            private String goods_spec;
            private String ot_goods_price;
            private String ot_goods_amount;
            /**
             * Doubles keep fractional quantities and discounts. The sample gives count as the text
             * "1" and discount as the number 1.
             */
            private double ot_goods_count;
            private double ot_goods_discount;
            /**
             * Kept as a String so the empty value shown in the sample can be stored.
             * getOt_goods_site and setOt_goods_site convert it to and from int.
             */
            private String ot_goods_site;
            private String site_number;

            public String getOutbound_code() {
                return outbound_code;
            }

            public void setOutbound_code(String outbound_code) {
                this.outbound_code = outbound_code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public double getOt_goods_count() {
                return ot_goods_count;
            }

            public void setOt_goods_count(double ot_goods_count) {
                this.ot_goods_count = ot_goods_count;
            }

            public double getOt_goods_discount() {
                return ot_goods_discount;
            }

            public void setOt_goods_discount(double ot_goods_discount) {
                this.ot_goods_discount = ot_goods_discount;
            }

            public String getOt_goods_price() {
                return ot_goods_price;
            }

            public void setOt_goods_price(String ot_goods_price) {
                this.ot_goods_price = ot_goods_price;
            }

            public String getOt_goods_amount() {
                return ot_goods_amount;
            }

            public void setOt_goods_amount(String ot_goods_amount) {
                this.ot_goods_amount = ot_goods_amount;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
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

            public String getSite_number() {
                return site_number;
            }

            public void setSite_number(String site_number) {
                this.site_number = site_number;
            }

            /**
             * Maps null or an empty value to 0 and otherwise parses the text as a decimal int, so
             * "1" gives 1. Any other text, such as "a" or " 1" with a leading space, makes
             * Integer.parseInt throw NumberFormatException to the caller.
             */
            public int getOt_goods_site() {
                return ot_goods_site == null || ot_goods_site.isEmpty() ? 0 : Integer.parseInt(ot_goods_site);
            }

            /**
             * Stores the int as its decimal text, so setting 1 stores "1" and the getter returns 1
             * again. Negative values round-trip too, for example -1 stored as "-1".
             */
            public void setOt_goods_site(int ot_goods_site) {
                this.ot_goods_site = String.valueOf(ot_goods_site);
            }
        }
    }
}
