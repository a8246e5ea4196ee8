/*
 * Holds money, reim_type and detail as Strings through plain getters and setters. Its fields match
 * BaoXiaoDetailBean exactly, yet it is a separate type with no conversion between them.
 */
package com.project.shangdao360.working.bean;

public class BaoXiaoReimDetailBean {

    /**
     * money : 1
     * reim_type : 1
     * detail : 測試
     */

    private String money;
    private String reim_type;
    private String detail;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReim_type() {
        return reim_type;
    }

    public void setReim_type(String reim_type) {
        this.reim_type = reim_type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
