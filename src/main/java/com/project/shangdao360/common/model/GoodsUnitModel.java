/*
 * One unit a good can be sold in, each value a plain field with a getter and setter.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

/**
 * 商品的一个计量单位：单位名、单位描述、与基本单位的换算关系和该单位的单价。
 * Serializable, because the goods rows that hold a list of these are serialized.
 */
public class GoodsUnitModel implements Serializable {

    private String unit;//单位名称
    private String unit_desc;//单位描述，例如 1*20公斤/件
    /**
     * Example: with 公斤 as the base unit at 1 and 件 at 20, 3 件 equal 60 公斤.
     */
    private double relation;//与基本单位的换算关系，基本单位为1
    /**
     * This is the price per this unit, not per base unit.
     */
    private double price;//该单位的单价

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_desc() {
        return unit_desc;
    }

    public void setUnit_desc(String unit_desc) {
        this.unit_desc = unit_desc;
    }

    public double getRelation() {
        return relation;
    }

    public void setRelation(double relation) {
        this.relation = relation;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
