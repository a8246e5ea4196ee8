/*
 * Mutable, Serializable warehouse choice with an id and a name, so a picked warehouse can be
 * passed between screens in an Intent extra.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

/**
 * 可选仓库：仓库id和名称。
 */
public class StoreSelectModel implements Serializable {

    private int store_id;
    private String store_name;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
