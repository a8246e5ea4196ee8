/*
 * Reply for one level of regions: a status and the list of areas at that level, read-only.
 */
package com.project.shangdao360.contacts.bean;

import java.util.List;

/**
 * One level of the region tree from /api/area/index.
 */
public class CityNameBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Integer code identifying the area, paired with its display name.
         */
        private int area_code;
        private String area_name;

        public int getArea_code() {
            return area_code;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
