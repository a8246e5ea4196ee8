/*
 * Details of a purchase (pre-purchase) bill: its ids and code, the store and supplier it belongs
 * to, its review state, remarks and the goods lines. Ids and names come in pairs, store_id with
 * store_name and supplier_id with supplier_name, so changing one of a pair without the other
 * leaves them disagreeing. Every field is plain data with a getter and setter.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 进货单（预进货单）详情：单号、仓库、供应商、审核状态、备注和商品明细。
 */
public class PurchaseDetailModel implements Serializable {

    /**
     * Id of the bill itself, separate from purchase_code, which is the number shown.
     */
    private int pre_purchase_id;
    private String purchase_code;//单据编号
    private int pre_examine_status;//审核状态
    private int store_id;
    private String store_name;
    private int supplier_id;
    private String supplier_name;
    private String bill_marks;
    /**
     * Goods lines of the bill; the field stays null if never set, so callers that iterate it must
     * check first.
     */
    private List<GoodsModel> goods;

    public int getPre_purchase_id() {
        return pre_purchase_id;
    }

    public void setPre_purchase_id(int pre_purchase_id) {
        this.pre_purchase_id = pre_purchase_id;
    }

    public String getPurchase_code() {
        return purchase_code;
    }

    public void setPurchase_code(String purchase_code) {
        this.purchase_code = purchase_code;
    }

    public int getPre_examine_status() {
        return pre_examine_status;
    }

    public void setPre_examine_status(int pre_examine_status) {
        this.pre_examine_status = pre_examine_status;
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

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getBill_marks() {
        return bill_marks;
    }

    public void setBill_marks(String bill_marks) {
        this.bill_marks = bill_marks;
    }

    public List<GoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsModel> goods) {
        this.goods = goods;
    }
}
