/*
 * Holds one sales bill as read: its number, customer, store, totals and goods lines, all through
 * getters only, so nothing here changes it after it is built.
 */
package com.project.shangdao360.working.bean;

import com.project.shangdao360.common.model.SaleBillGoodsModel;
import java.util.List;

/**
 * One old sales bill (data of its detail reply) with its goods lines.
 */
public class SellOrderDetailBean {
    private String market_code;
    private String customer_name;
    private String store_name;
    /**
     * Amounts stay as text, so arithmetic on them needs parsing; each is null when absent.
     */
    private String total_amount;
    private String change_amount;
    private List<SaleBillGoodsModel> goods;

    public String getMarket_code() {
        return market_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getChange_amount() {
        return change_amount;
    }

    public List<SaleBillGoodsModel> getGoods() {
        return goods;
    }
}
