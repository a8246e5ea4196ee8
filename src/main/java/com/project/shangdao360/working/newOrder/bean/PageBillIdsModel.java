/*
 * Serializable pair of neighbouring bill ids with getters only, so the values are filled only by
 * deserialisation.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

/**
 * Ids of the bills before and after this one (0 = none).
 */
public class PageBillIdsModel implements Serializable {
    private int pre_id;
    private int next_id;

    public int getPre_id() {
        return pre_id;
    }

    public int getNext_id() {
        return next_id;
    }
}
