/*
 * Holds one customer mobile number string, read and written through its getter and setter.
 */
package com.project.shangdao360.contacts.bean;

public class ClientThirdModel {

    private String customer_mobile;

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }
}
