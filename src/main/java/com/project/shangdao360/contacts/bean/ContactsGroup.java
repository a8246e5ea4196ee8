/*
 * Pairs one list of contact entries from the address-book reply with an expanded flag, so the
 * fragment can track each group's open state.
 */
package com.project.shangdao360.contacts.bean;

import java.io.Serializable;
import java.util.List;

public class ContactsGroup implements Serializable {

    /**
     * 0 means collapsed and 1 expanded.
     */
    private int isExpand;
    private List<ContactsBean.DataBean.InfoBean> groups;

    public int getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(int isExpand) {
        this.isExpand = isExpand;
    }

    public List<ContactsBean.DataBean.InfoBean> getGroups() {
        return groups;
    }

    public void setGroups(List<ContactsBean.DataBean.InfoBean> groups) {
        this.groups = groups;
    }
}
