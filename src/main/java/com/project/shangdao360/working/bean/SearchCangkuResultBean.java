/*
 * Read-only warehouse search result: status and msg, plus rows giving each warehouse's id, name,
 * code and address.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of store/get_store_list: warehouses whose name or mnemonic code matches.
 */
public class SearchCangkuResultBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Rows have only getters; an omitted id reads 0 and an omitted string reads null, and data
     * itself is null when no list is sent.
     */
    public static class DataBean {
        private int store_id;
        private String store_name;
        private String store_code;
        private String address;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_code() {
            return store_code;
        }

        public String getAddress() {
            return address;
        }
    }
}
