/*
 * Models a paged list of records as three nested levels. The outer object holds a status number, a
 * message and one DataBeanX. DataBeanX carries paging counters and a list of DataBean entries, and
 * each DataBean is a flat set of id, amount, name and time fields. Data goes in only through
 * setters and comes out only through getters, and no method computes, checks or converts anything,
 * so whatever a caller stores is returned as is. Reaching one record means calling getData(), then
 * getData() again, then indexing the list, and either getData() may return null if nothing was
 * set. Money values are kept as String and many ids as int, so callers must parse the former and
 * cannot tell an unset int from 0.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Outer holder. A fresh instance has status 0 and null msg and data, so code that reads the list
 * should check getData() before going deeper.
 */
public class DraftsModel {

    /**
     * status is a plain int with no constants or checks here, so the code that reads it decides
     * which values count as success.
     */
    private int status;
    /**
     * msg stays null until setMsg is called and is returned exactly as stored.
     */
    private String msg;
    /**
     * The page holder and its inner list field share the name data, so getData() on this class
     * returns a DataBeanX while getData() on DataBeanX returns the List of DataBean.
     */
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including negative values; no range is enforced.
     */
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
     * Returns null until setData is called, so a chained call such as getData().getData() throws
     * NullPointerException on a fresh instance.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Page holder in which total and per_page are int and current_page is a String. Nothing here
     * ties these three values together or checks them against the size of the list.
     */
    public static class DataBeanX {

        /**
         * total and per_page read 0 when unset. Code that divides by per_page to get a page count
         * must handle 0 separately: with total 45 and per_page 20, ceiling division (45 + 20 - 1)
         * / 20 gives 3 pages, but per_page 0 makes integer division throw ArithmeticException.
         */
        private int total;
        private int per_page;
        /**
         * current_page is a String, unlike its int neighbours, so comparing it with a page number
         * needs Integer.parseInt, which throws NumberFormatException for null and for non-numeric
         * text.
         */
        private String current_page;
        /**
         * Records of this page. The list is null until set and may also be empty, so loops over it
         * need a null check first.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        /**
         * Returns the same List object that was stored, so adding or removing entries through the
         * result changes the list held here.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the reference without copying it, so later changes to the caller's list show
         * through getData().
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record made of fields and accessors only: every getter returns its field and every
         * setter overwrites it without any check. No field depends on another, so sums such as
         * total_amount against its parts are never recomputed or checked here.
         */
        public static class DataBean {

            /**
             * Numeric ids are int and read 0 when never set, so 0 cannot be told apart from a
             * missing value. Code-style fields beside them, such as market_code and logist_code,
             * are String and read null instead.
             */
            private int account_id;
            private String market_code;
            private int customer_id;
            private int store_id;
            private int department_id;
            private int logist_id;
            private String logist_code;
            /**
             * logist_fee and logist_images are Strings. logist_fee needs parsing before any
             * arithmetic, just like the amount fields below.
             */
            private String logist_fee;
            private String logist_images;
            private int transport_id;
            private int pay_id;
            /**
             * examine_status is an int kept beside examine_msg as free text, and no values for it
             * are defined in this class.
             */
            private int examine_status;
            private String examine_msg;
            private int worker_id;
            private int e_worker_id;
            /**
             * The amounts from total_amount to settle_balance_amount are Strings, so arithmetic
             * needs a parse such as new BigDecimal(value). That throws NumberFormatException on
             * text like "abc" and NullPointerException on null; for example, "12.50" minus "2.50"
             * gives 10.00 only after both are parsed.
             */
            private String total_amount;
            private String deduct_amount;
            private String cash_amount;
            private String real_amount;
            private String payed_amount;
            private String settled_amount;
            private String settle_balance_amount;
            private int collection_id;
            private String delivery_man;
            /**
             * is_red, red_status and red_parent_id are int and red_parent_code is a String. The
             * class does not link them, so keeping an id and its code consistent is up to the
             * caller that sets both.
             */
            private int is_red;
            private int red_status;
            private int red_parent_id;
            private String red_parent_code;
            /**
             * agent_name and agent_id are set separately, and nothing here keeps the name matching
             * the id.
             */
            private String agent_name;
            private int agent_id;
            /**
             * confirm_time and from_time are int, while bill_time, update_time and create_time
             * further down are String. The two groups therefore need different handling, and an
             * unset int reads 0.
             */
            private int confirm_time;
            private String bill_marks;
            private String from_code;
            private int from_time;
            /**
             * market_disable, alliance_market_id and marketorder_id are ints with no constants
             * defined here, so their meaning rests with the code that fills them.
             */
            private int market_disable;
            private int alliance_market_id;
            private int marketorder_id;
            private int deliver_status;
            private String e_deliver_name;
            /**
             * Time fields held as String are returned exactly as stored, and no format is parsed
             * or enforced. Sorting them as text matches time order only if every value shares one
             * fixed-width layout.
             */
            private String bill_time;
            private String update_time;
            private String create_time;
            /**
             * fa_id and fa_content are stored independently, like the other id and text pairs.
             */
            private int fa_id;
            private String fa_content;
            /**
             * print_count reads 0 when unset, and nothing in this class increments it.
             */
            private int print_count;
            private String sc_address;
            private String sc_tel;
            /**
             * bill_amount and cp_amount are String amounts that need the same parsing as the
             * amounts above.
             */
            private String bill_amount;
            private String cp_amount;
            /**
             * logist_submitters, logist_reviewers and print_worders are each a single String, and
             * nothing here splits them.
             */
            private String logist_submitters;
            private String logist_reviewers;
            private String print_worders;
            /**
             * transport_time and edit_disable are int. edit_disable is only stored, so no setter
             * in this class refuses a change because of it.
             */
            private int transport_time;
            private int edit_disable;
            /**
             * cost_amount and profit_amount are independent Strings, and profit_amount is not
             * derived here from cost_amount or any total.
             */
            private String cost_amount;
            private String profit_amount;
            /**
             * company_id and market_id are declared after the other ids, but their accessors come
             * first; declaration order has no effect on behaviour.
             */
            private int company_id;
            private int market_id;
            /**
             * ids and ids_money, like the back_ and pays_ groups that follow, are each a single
             * String. The class neither splits them nor checks that they agree with one another.
             */
            private String ids;
            private String ids_money;
            private String back_id;
            private String back_name;
            private String back_amount;
            private String pays_id;
            private String pays_name;
            private String pays_amount;
            /**
             * These name fields sit beside the numeric ids above, such as customer_name beside
             * customer_id, but each is set separately, so a name can disagree with its id if only
             * one is updated.
             */
            private String customer_name;
            private String logist_name;
            private String department_name;
            private String store_name;
            private String worker_name;

            public int getMarket_id() {
                return market_id;
            }

            public void setMarket_id(int market_id) {
                this.market_id = market_id;
            }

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

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getDepartment_id() {
                return department_id;
            }

            public void setDepartment_id(int department_id) {
                this.department_id = department_id;
            }

            public int getLogist_id() {
                return logist_id;
            }

            public void setLogist_id(int logist_id) {
                this.logist_id = logist_id;
            }

            public String getLogist_code() {
                return logist_code;
            }

            public void setLogist_code(String logist_code) {
                this.logist_code = logist_code;
            }

            public String getLogist_fee() {
                return logist_fee;
            }

            public void setLogist_fee(String logist_fee) {
                this.logist_fee = logist_fee;
            }

            public String getLogist_images() {
                return logist_images;
            }

            public void setLogist_images(String logist_images) {
                this.logist_images = logist_images;
            }

            public int getTransport_id() {
                return transport_id;
            }

            public void setTransport_id(int transport_id) {
                this.transport_id = transport_id;
            }

            public int getPay_id() {
                return pay_id;
            }

            public void setPay_id(int pay_id) {
                this.pay_id = pay_id;
            }

            public int getExamine_status() {
                return examine_status;
            }

            public void setExamine_status(int examine_status) {
                this.examine_status = examine_status;
            }

            public String getExamine_msg() {
                return examine_msg;
            }

            public void setExamine_msg(String examine_msg) {
                this.examine_msg = examine_msg;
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

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getDeduct_amount() {
                return deduct_amount;
            }

            public void setDeduct_amount(String deduct_amount) {
                this.deduct_amount = deduct_amount;
            }

            public String getCash_amount() {
                return cash_amount;
            }

            public void setCash_amount(String cash_amount) {
                this.cash_amount = cash_amount;
            }

            public String getReal_amount() {
                return real_amount;
            }

            public void setReal_amount(String real_amount) {
                this.real_amount = real_amount;
            }

            public String getPayed_amount() {
                return payed_amount;
            }

            public void setPayed_amount(String payed_amount) {
                this.payed_amount = payed_amount;
            }

            public String getSettled_amount() {
                return settled_amount;
            }

            public void setSettled_amount(String settled_amount) {
                this.settled_amount = settled_amount;
            }

            public String getSettle_balance_amount() {
                return settle_balance_amount;
            }

            public void setSettle_balance_amount(String settle_balance_amount) {
                this.settle_balance_amount = settle_balance_amount;
            }

            public int getCollection_id() {
                return collection_id;
            }

            public void setCollection_id(int collection_id) {
                this.collection_id = collection_id;
            }

            public String getDelivery_man() {
                return delivery_man;
            }

            public void setDelivery_man(String delivery_man) {
                this.delivery_man = delivery_man;
            }

            public int getIs_red() {
                return is_red;
            }

            public void setIs_red(int is_red) {
                this.is_red = is_red;
            }

            public int getRed_status() {
                return red_status;
            }

            public void setRed_status(int red_status) {
                this.red_status = red_status;
            }

            public int getRed_parent_id() {
                return red_parent_id;
            }

            public void setRed_parent_id(int red_parent_id) {
                this.red_parent_id = red_parent_id;
            }

            public String getRed_parent_code() {
                return red_parent_code;
            }

            public void setRed_parent_code(String red_parent_code) {
                this.red_parent_code = red_parent_code;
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

            public int getConfirm_time() {
                return confirm_time;
            }

            public void setConfirm_time(int confirm_time) {
                this.confirm_time = confirm_time;
            }

            public String getBill_marks() {
                return bill_marks;
            }

            public void setBill_marks(String bill_marks) {
                this.bill_marks = bill_marks;
            }

            public String getFrom_code() {
                return from_code;
            }

            public void setFrom_code(String from_code) {
                this.from_code = from_code;
            }

            public int getFrom_time() {
                return from_time;
            }

            public void setFrom_time(int from_time) {
                this.from_time = from_time;
            }

            public int getMarket_disable() {
                return market_disable;
            }

            public void setMarket_disable(int market_disable) {
                this.market_disable = market_disable;
            }

            public int getAlliance_market_id() {
                return alliance_market_id;
            }

            public void setAlliance_market_id(int alliance_market_id) {
                this.alliance_market_id = alliance_market_id;
            }

            public int getMarketorder_id() {
                return marketorder_id;
            }

            public void setMarketorder_id(int marketorder_id) {
                this.marketorder_id = marketorder_id;
            }

            public int getDeliver_status() {
                return deliver_status;
            }

            public void setDeliver_status(int deliver_status) {
                this.deliver_status = deliver_status;
            }

            public String getE_deliver_name() {
                return e_deliver_name;
            }

            public void setE_deliver_name(String e_deliver_name) {
                this.e_deliver_name = e_deliver_name;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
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

            public int getFa_id() {
                return fa_id;
            }

            public void setFa_id(int fa_id) {
                this.fa_id = fa_id;
            }

            public String getFa_content() {
                return fa_content;
            }

            public void setFa_content(String fa_content) {
                this.fa_content = fa_content;
            }

            public int getPrint_count() {
                return print_count;
            }

            public void setPrint_count(int print_count) {
                this.print_count = print_count;
            }

            /**
             * getSc_tel comes before getSc_address, the reverse of their field order, but each
             * accessor still reads and writes only its own field.
             */
            public String getSc_tel() {
                return sc_tel;
            }

            public void setSc_tel(String sc_tel) {
                this.sc_tel = sc_tel;
            }

            public String getSc_address() {
                return sc_address;
            }

            public void setSc_address(String sc_address) {
                this.sc_address = sc_address;
            }

            public String getBill_amount() {
                return bill_amount;
            }

            public void setBill_amount(String bill_amount) {
                this.bill_amount = bill_amount;
            }

            public String getCp_amount() {
                return cp_amount;
            }

            public void setCp_amount(String cp_amount) {
                this.cp_amount = cp_amount;
            }

            public String getLogist_submitters() {
                return logist_submitters;
            }

            public void setLogist_submitters(String logist_submitters) {
                this.logist_submitters = logist_submitters;
            }

            public String getLogist_reviewers() {
                return logist_reviewers;
            }

            public void setLogist_reviewers(String logist_reviewers) {
                this.logist_reviewers = logist_reviewers;
            }

            public String getPrint_worders() {
                return print_worders;
            }

            public void setPrint_worders(String print_worders) {
                this.print_worders = print_worders;
            }

            public int getTransport_time() {
                return transport_time;
            }

            public void setTransport_time(int transport_time) {
                this.transport_time = transport_time;
            }

            public int getEdit_disable() {
                return edit_disable;
            }

            public void setEdit_disable(int edit_disable) {
                this.edit_disable = edit_disable;
            }

            public String getCost_amount() {
                return cost_amount;
            }

            public void setCost_amount(String cost_amount) {
                this.cost_amount = cost_amount;
            }

            public String getProfit_amount() {
                return profit_amount;
            }

            public void setProfit_amount(String profit_amount) {
                this.profit_amount = profit_amount;
            }

            public String getIds() {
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

            public String getBack_id() {
                return back_id;
            }

            public void setBack_id(String back_id) {
                this.back_id = back_id;
            }

            public String getBack_name() {
                return back_name;
            }

            public void setBack_name(String back_name) {
                this.back_name = back_name;
            }

            public String getBack_amount() {
                return back_amount;
            }

            public void setBack_amount(String back_amount) {
                this.back_amount = back_amount;
            }

            public String getPays_id() {
                return pays_id;
            }

            public void setPays_id(String pays_id) {
                this.pays_id = pays_id;
            }

            public String getPays_name() {
                return pays_name;
            }

            public void setPays_name(String pays_name) {
                this.pays_name = pays_name;
            }

            public String getPays_amount() {
                return pays_amount;
            }

            public void setPays_amount(String pays_amount) {
                this.pays_amount = pays_amount;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getLogist_name() {
                return logist_name;
            }

            public void setLogist_name(String logist_name) {
                this.logist_name = logist_name;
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

            /**
             * Last accessor pair. Every field is private, so a new field needs its own getter and
             * setter like these to be read or written from outside.
             */
            public String getWorker_name() {
                return worker_name;
            }

            public void setWorker_name(String worker_name) {
                this.worker_name = worker_name;
            }
        }
    }
}
