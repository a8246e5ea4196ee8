/*
 * Pairs a market code and a previous-page id with a list of StoreSelectModel entries, all stored
 * and returned as set.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;
import java.util.List;

public class MarketCodeModel implements Serializable {

    private int pre_page;
    private String market_code;
    /**
     * Null until setStore_list is called; the getter returns the same list object, not a copy.
     */
    private List<StoreSelectModel> store_list;

    public int getPre_page() {
        return pre_page;
    }

    public void setPre_page(int pre_page) {
        this.pre_page = pre_page;
    }

    public String getMarket_code() {
        return market_code;
    }

    public void setMarket_code(String market_code) {
        this.market_code = market_code;
    }

    public List<StoreSelectModel> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<StoreSelectModel> store_list) {
        this.store_list = store_list;
    }

}
