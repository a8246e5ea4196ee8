/*
 * Serializable bean for the full detail of one bill: header ids and names, logistics, payment,
 * examine status, is_red and red_status flags, money totals, a print count, share data, the goods
 * lines as BillMkGoodsInfoModel entries and a page_bill_ids object. Every method is a plain getter
 * or setter, so no total is computed or checked against the goods lines. The goods list and nested
 * objects are stored and returned by reference, so changes made through either side are shared.
 * Ints and doubles read 0 until set, while strings, objects and the list read null.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;
import java.util.List;

public class BillMkInfoModel implements Serializable {
    /**
     * share_url and share are independent fields; setting one does not fill the other, and neither
     * appears in the sample below.
     */
    private String share_url;
    private ShareModel share;

    public ShareModel getShare() {
        return share;
    }

    public void setShare(ShareModel share) {
        this.share = share;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public double getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(double cash_amount) {
        this.cash_amount = cash_amount;
    }

    /**
     * Stored as given and not derived from the other amounts in this class.
     */
    private double cash_amount;//欠款金额
    /**
     * bill_date : 1516671302
     * total_amount : 47400.00
     * deduct_amount : 400.00
     * real_amount : 47000.00
     * settled_amount : 10000.00
     * settle_balance_amount : 0.00
     * is_red : 0
     * red_status : 1
     * agent_id : 2
     * bill_marks : 备注
     * bill_time : 1516671302
     * print_count : 0
     * cr_amount : 0.00
     * goods : [{"goods_id":6,"goods_name":"橱柜 L80","goods_spec":"开放式橱柜","goods_model":" L80","goods_img":"","mg_goods_count":10,"mg_goods_price":9800,"mg_goods_discount":0,"mg_goods_amount":98000},{"goods_id":8,"goods_name":"测试商品6","goods_spec":"无","goods_model":"X4","goods_img":"","mg_goods_count":6,"mg_goods_price":100,"mg_goods_discount":5,"mg_goods_amount":495}]
     * page_bill_ids : {"bill_id":78,"bill_data_id":174}
     */


    private int market_id;
    /**
     * Ids such as company_id, customer_id, store_id, logist_id, pay_id and agent_id are ints, so
     * an id that was never set reads as 0 and cannot be told apart from a real id of 0.
     */
    private int company_id;
    private String market_code;
    private int customer_id;
    /**
     * Each of the customer, store, logist, pay and agent ids has a name field that is set
     * separately; nothing keeps a name in step with its id.
     */
    private String customer_name;
    private int store_id;
    private String store_name;
    private int logist_id;
    private String logist_name;
    private String logist_code;
    /**
     * logist_fee is a separate double and is not added to total_amount or real_amount by this
     * class.
     */
    private double logist_fee;
    private int pay_id;
    private String pay_name;
    private int examine_status;
    /**
     * is_red and red_status are plain ints with no range check; the sample shows is_red 0 and
     * red_status 1, and this class attaches no meaning to either value.
     */
    private int is_red;
    private int red_status;
    /**
     * total_amount, deduct_amount and real_amount are independent doubles: in the sample
     * real_amount equals total_amount minus deduct_amount (47400.00 − 400.00 = 47000.00), but this
     * class neither computes nor enforces that, so a caller changing one must update the others.
     * As doubles, such sums can carry rounding error.
     */
    private double total_amount;
    private double deduct_amount;
    private double  real_amount;
    /**
     * settled_amount and settle_balance_amount are stored without checks against real_amount or
     * against each other.
     */
    private double settled_amount;
    private double settle_balance_amount;
    private int agent_id;
    private String agent_name;
    private String bill_marks;
    /**
     * bill_time is a String though the sample shows it as a bare number; the sample's bill_date
     * key has no matching field here.
     */
    private String bill_time;
    /**
     * Changed only through setPrint_count; nothing in this class increments it.
     */
    private int print_count;
    private double cr_amount;
    /**
     * In the sample, page_bill_ids carries bill_id and bill_data_id, the same two keys that
     * BillModel holds as ints.
     */
    private BillPageIdModel page_bill_ids;
    private List<BillMkGoodsInfoModel> goods;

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

    public double getLogist_fee() {
        return logist_fee;
    }

    public void setLogist_fee(double logist_fee) {
        this.logist_fee = logist_fee;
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

    public int getExamine_status() {
        return examine_status;
    }

    public void setExamine_status(int examine_status) {
        this.examine_status = examine_status;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getDeduct_amount() {
        return deduct_amount;
    }

    public void setDeduct_amount(double deduct_amount) {
        this.deduct_amount = deduct_amount;
    }

    public double getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(double real_amount) {
        this.real_amount = real_amount;
    }

    public double getSettled_amount() {
        return settled_amount;
    }

    public void setSettled_amount(double settled_amount) {
        this.settled_amount = settled_amount;
    }

    public double getSettle_balance_amount() {
        return settle_balance_amount;
    }

    public void setSettle_balance_amount(double settle_balance_amount) {
        this.settle_balance_amount = settle_balance_amount;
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

    public int getPrint_count() {
        return print_count;
    }

    public void setPrint_count(int print_count) {
        this.print_count = print_count;
    }

    public double getCr_amount() {
        return cr_amount;
    }

    public void setCr_amount(double cr_amount) {
        this.cr_amount = cr_amount;
    }

    /**
     * Returns the stored list itself; setGoods keeps the caller's list rather than copying it as
     * BillMkGoodsInfoModel.setUnit_list does, and a null list is stored and returned as null.
     */
    public List<BillMkGoodsInfoModel> getGoods() {
        return goods;
    }

    public void setGoods(List<BillMkGoodsInfoModel> goods) {
        this.goods = goods;
    }

    public BillPageIdModel getPage_bill_ids() {
        return page_bill_ids;
    }

    public void setPage_bill_ids(BillPageIdModel page_bill_ids) {
        this.page_bill_ids = page_bill_ids;
    }


}
