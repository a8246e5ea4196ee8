/*
 * Holds the storage locations of one warehouse as a flat list; each row carries its own id, a
 * code, a number and the store_id it belongs to.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of brand/get_site_list: the storage locations (货位) of one warehouse.
 */
public class GoodsSiteBean {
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

    public static class DataBean {
        private int site_id;
        private String site_code;
        private String site_number;
        /**
         * Repeated on every row, so a row can be matched to its warehouse without the request that
         * fetched it.
         */
        private int store_id;

        public int getSite_id() {
            return site_id;
        }

        public String getSite_code() {
            return site_code;
        }

        public String getSite_number() {
            return site_number;
        }

        public int getStore_id() {
            return store_id;
        }
    }
}
