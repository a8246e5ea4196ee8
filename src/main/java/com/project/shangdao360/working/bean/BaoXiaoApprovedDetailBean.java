/*
 * Holds three Strings, et_money, et_type and et_costDetail, set and read only through plain
 * getters and setters. Since money is text, a caller must parse it before any arithmetic.
 */
package com.project.shangdao360.working.bean;

public class BaoXiaoApprovedDetailBean {
    /**
     * et_money : 1
     * et_type : 1
     * et_costDetail : hh
     */

    private String et_money;
    private String et_type;
    private String et_costDetail;

    public String getEt_money() {
        return et_money;
    }

    public void setEt_money(String et_money) {
        this.et_money = et_money;
    }

    public String getEt_type() {
        return et_type;
    }

    public void setEt_type(String et_type) {
        this.et_type = et_type;
    }

    public String getEt_costDetail() {
        return et_costDetail;
    }

    public void setEt_costDetail(String et_costDetail) {
        this.et_costDetail = et_costDetail;
    }
}
