/*
 * Reply of a brand list request: status, message and a list of brands, each with id, name, code
 * and marks. The brand fields have only getters, so they come from parsing. isChecked alone has a
 * setter so rows can be marked, and it reads 0 until set unless the reply carries that key.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of brand/get_brand_list; isChecked is set on the phone only.
 */
public class BrandBean {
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
        private int brand_id;
        private String brand_name;
        private String brand_code;
        private String brand_marks;
        private int isChecked;

        public int getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_code() {
            return brand_code;
        }

        public String getBrand_marks() {
            return brand_marks;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
