/*
 * Serializable holder pairing one bill_account string with a list of BillModel entries;
 * setBill_list keeps the caller's list itself, so later changes to that list show through
 * getBill_list.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;
import java.util.List;

public class BillDataModel implements Serializable {
    private String bill_account;
    private List<BillModel> bill_list;

    public String getBill_account() {
        return bill_account;
    }

    public void setBill_account(String bill_account) {
        this.bill_account = bill_account;
    }

    public List<BillModel> getBill_list() {
        return bill_list;
    }

    public void setBill_list(List<BillModel> bill_list) {
        this.bill_list = bill_list;
    }
}
