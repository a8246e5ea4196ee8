/*
 * Mutable state for one goods line as it is entered: plain getters and setters that store values
 * unchecked, with no parsing and nothing linking one field to another.
 */
package com.project.shangdao360.working.bean;

/**
 * One goods line being typed into an old stock-in bill (name, spec = guige, model = xinghao,
 * count, storage location).
 */
public class RukuShangpinBean {
    /**
     * Ids start at 0 until set, and nothing here tells an unset id apart from a real 0.
     */
    private int goods_id;
    private int supplier_id;
    private String name;
    private String guige;
    private String xinghao;
    /**
     * The count is text, so it can hold exactly what was typed, including empty or non-numeric
     * input; parse and check it before using it as a number.
     */
    private String goods_count;
    /**
     * The storage location is held both as an id and as a number string, set separately; nothing
     * here keeps the two in step.
     */
    private int site_id;
    private String site_number;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getSite_number() {
        return site_number;
    }

    public void setSite_number(String site_number) {
        this.site_number = site_number;
    }
}
