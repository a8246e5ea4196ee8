/*
 * Holds one phone number for a child row, with a getter and setter and no other state.
 */
package com.project.shangdao360.contacts.bean;

/**
 * Child row under a workmate in an expandable list: the number to call or text.
 */
public class ThirdModel {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
