/*
 * Serializable bean for one entry of a bill list: bill and bill-data ids, a numeric bill_type with
 * its display name, a code, account, enterprise and a creation time. All members are plain getters
 * and setters, so bill_type and bill_type_name are not kept in step and nothing is validated.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

public class BillModel implements Serializable {
    /**
     * bill_id : 72
     * bill_data_id : 79
     * bill_type_name : 销售单
     * bill_code : zrb20180210q
     * cr_time : 1518171319
     */

    private int bill_id;
    private int bill_data_id;
    private int bill_type;
    private String bill_type_name;
    private String bill_code;
    /**
     * Each BillModel carries its own bill_account, separate from the bill_account of a
     * BillDataModel holding the list; nothing compares the two.
     */
    private String bill_account;
    private String bill_enterprise;
    /**
     * cr_time is an int while the time fields of the other bill models are Strings; an int holds
     * values only up to 2147483647, so a larger value will not fit.
     */
    private int cr_time;

    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }

    public int getBill_data_id() {
        return bill_data_id;
    }

    public void setBill_data_id(int bill_data_id) {
        this.bill_data_id = bill_data_id;
    }

    public String getBill_code() {
        return bill_code;
    }

    public void setBill_code(String bill_code) {
        this.bill_code = bill_code;
    }

    public String getBill_account() {
        return bill_account;
    }

    public void setBill_account(String bill_account) {
        this.bill_account = bill_account;
    }

    public String getBill_enterprise() {
        return bill_enterprise;
    }

    public void setBill_enterprise(String bill_enterprise) {
        this.bill_enterprise = bill_enterprise;
    }

    public int getCr_time() {
        return cr_time;
    }

    public void setCr_time(int cr_time) {
        this.cr_time = cr_time;
    }

    public int getBill_type() {
        return bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }

    public String getBill_type_name() {
        return bill_type_name;
    }

    public void setBill_type_name(String bill_type_name) {
        this.bill_type_name = bill_type_name;
    }
}
