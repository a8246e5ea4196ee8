/*
 * One bill type as listed by the server. It pairs the integer code that identifies the type with
 * the name shown for it, each a plain field with a getter and setter.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

/**
 * 单据类型（bill_type/get_billtype_list）：类型编码和名称。
 */
public class BillTypeModel implements Serializable {

    private int bill_type_code;
    private String bill_type_name;

    public int getBill_type_code() {
        return bill_type_code;
    }

    public void setBill_type_code(int bill_type_code) {
        this.bill_type_code = bill_type_code;
    }

    public String getBill_type_name() {
        return bill_type_name;
    }

    public void setBill_type_name(String bill_type_name) {
        this.bill_type_name = bill_type_name;
    }
}
