/*
 * Unlike the reply beans, the fields start as empty strings and have setters. A line the user
 * leaves blank therefore holds empty text rather than null, unless a setter passes null. The
 * amount stays text.
 */
package com.project.shangdao360.working.bean;

/**
 * One expense line of a reimbursement form; the list is sent as reim_detail JSON.
 */
public class BaoXiaoApplyBean {
    private String reim_type = "";
    private String money = "";
    private String detail = "";

    public String getReim_type() {
        return reim_type;
    }

    public void setReim_type(String reim_type) {
        this.reim_type = reim_type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
