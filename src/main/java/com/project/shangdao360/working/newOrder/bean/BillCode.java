/*
 * Serializable holder pairing a code string with a PageBillIdsModel. Both fields start null, and
 * the accessors store and return them unchanged.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

public class BillCode implements Serializable {
    private String code;
    private PageBillIdsModel page_bill_ids;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public PageBillIdsModel getPage_bill_ids() {
        return page_bill_ids;
    }

    public void setPage_bill_ids(PageBillIdsModel page_bill_ids) {
        this.page_bill_ids = page_bill_ids;
    }
}
