package com.project.shangdao360.common.model;

import java.io.Serializable;

/**
 * Serializing this wrapper also serializes billData, so the value stored as T must itself be
 * Serializable.
 */
public class BillMKModel<T> implements Serializable {


    private T billData;

    public T getBillData() {
        return billData;
    }

    public void setBillData(T billData) {
        this.billData = billData;
    }
}
