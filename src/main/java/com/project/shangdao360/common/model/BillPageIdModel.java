/*
 * Holds the ids the server returns after a bill is submitted: the new bill's own id and the
 * bill_id and bill_data_id pair that locate it, each a plain int field with a getter and setter.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

/**
 * 单据id：提交后返回的当前单据id，以及单据在单据表中的 bill_id / bill_data_id。
 * page_bill_ids : {"bill_id":78,"bill_data_id":174}
 */
public class BillPageIdModel implements Serializable {

    private int current_id;//提交成功后的单据id
    private int bill_id;
    private int bill_data_id;

    public int getCurrent_id() {
        return current_id;
    }

    public void setCurrent_id(int current_id) {
        this.current_id = current_id;
    }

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
}
