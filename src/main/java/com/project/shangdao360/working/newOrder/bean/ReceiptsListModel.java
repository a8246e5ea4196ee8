/*
 * Holds one receipt row as a serializable bean with a getter and setter per field and no other
 * logic. Every field starts at 0 or an empty string, so a new instance returns no null from any
 * getter until a setter is given null. Amounts, the creation time and days are stored as text, so
 * any arithmetic or date handling must parse them first.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

public class ReceiptsListModel implements Serializable {
    /**
     * market_id and marketorder_id are separate fields and nothing here links them, so setting one
     * leaves the other at its default of 0.
     */
    private int market_id = 0;//id
    private String market_code = "";//单号
    private int customer_id = 0;//客户id
    private String total_amount = "";//金额
    private String real_amount = "";//实际支付金额
    private String sc_tel = "";//客户电话
    private String sc_address = "";//配送地址
    private String create_time = "";//创建时间
    private String customer_name = "";//客户名称
    private String title_name = "";//创建人
    /**
     * marketorder_id and days have no note, but like every other field they start at a default (0
     * and "").
     */
    private int marketorder_id= 0;
    /**
     * days is held as a String, not a number; a caller that needs a count must parse it and handle
     * the empty default.
     */
    private String days = "";

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getMarketorder_id() {
        return marketorder_id;
    }

    public void setMarketorder_id(int marketorder_id) {
        this.marketorder_id = marketorder_id;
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

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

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

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

}
