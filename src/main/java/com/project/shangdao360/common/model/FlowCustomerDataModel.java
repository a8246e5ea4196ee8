/*
 * Data part of a customer goods-flow reply: totals over the whole query together with one page of
 * flow rows.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 客户商品流水（blotter/flow_customer_goods 的 data）：合计数量、合计金额和一页流水。
 */
public class FlowCustomerDataModel implements Serializable {

    /**
     * Held as a double so fractional quantities are kept.
     */
    private double total_count;//合计数量
    /**
     * Kept as the server's text; DoubleUtil.format(String) takes such text and returns non-numeric
     * text unchanged.
     */
    private String total_amount;//合计金额
    private List<FlowCustomerModel> goods_list;

    public double getTotal_count() {
        return total_count;
    }

    public void setTotal_count(double total_count) {
        this.total_count = total_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<FlowCustomerModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<FlowCustomerModel> goods_list) {
        this.goods_list = goods_list;
    }
}
