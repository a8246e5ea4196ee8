/*
 * Holds one goods line of a stock-in bill: which goods, at which site, and how many. It has plain
 * getters and setters and no checks.
 */
package com.project.shangdao360.working.bean;

/**
 * One goods line of an old stock-in bill as posted in goods_data.
 */
public class JsonRukuShangpinBean {
    private int goods_id;
    /**
     * The count is kept as text, so this class never parses it; a null means no count was set.
     */
    private String ph_goods_count;
    private int site_id;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getPh_goods_count() {
        return ph_goods_count;
    }

    public void setPh_goods_count(String ph_goods_count) {
        this.ph_goods_count = ph_goods_count;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }
}
