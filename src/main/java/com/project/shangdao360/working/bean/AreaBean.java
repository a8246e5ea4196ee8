/*
 * Models an area list response: a status, a message and a list of DataBean entries. Each entry is
 * an area with codes, an id, a parent id, an ancestry string, marks, a creation time, a company id
 * and a disable flag. DataBean also has fields that the sample does not list: a checked flag, a
 * receiving address and an address code. These let the same objects carry selection state and
 * address text. Every member is a plain stored value with a getter and setter.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class AreaBean {

    /**
     * status : 1
     * msg : 操作成功
     * data : [{"area_code":"CN_442000","area_name":"广东省","mnemonic_code":"","area_id":1,"p_area_id":0,"area_attach":"0,1","area_marks":"","create_time":1491565346,"company_id":0,"area_disable":0},{"area_code":"CN_442500","area_name":"广州市","mnemonic_code":"","area_id":32,"p_area_id":1,"area_attach":"0,1,32","area_marks":"","create_time":1491622129,"company_id":0,"area_disable":0},{"area_code":"CN_451421","area_name":"上饶","mnemonic_code":"","area_id":1526,"p_area_id":1,"area_attach":"0,1,1526","area_marks":"","create_time":1496301717,"company_id":0,"area_disable":0},{"area_code":"CN_522329","area_name":"从江县","mnemonic_code":"","area_id":2258,"p_area_id":1,"area_attach":"0,1,2258","area_marks":"","create_time":1504423297,"company_id":0,"area_disable":0}]
     */

    private int status;
    private String msg;
    /**
     * Null until set. The sample shows four entries in one flat list, with nesting expressed only
     * through the id fields, not through nested lists.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One area entry. No field is checked or converted, so values are read back exactly as they
     * were set.
     */
    public static class DataBean {
        /**
         * area_code : CN_442000
         * mnemonic_code :
         * area_id : 1
         * p_area_id : 0
         * area_attach : 0,1
         * area_marks :
         * create_time : 1491565346
         * company_id : 0
         * area_disable : 0
         */

        private String area_code;
        private String mnemonic_code;
        private int area_id;
        /**
         * In the sample, the entry with area_id 32 has p_area_id 1, which is the area_id of the
         * first entry, whose own p_area_id is 0.
         */
        private int p_area_id;
        /**
         * One String, never split here. In the sample it runs from 0 down to the entry itself, as
         * "0,1,32" for area_id 32 whose p_area_id is 1.
         */
        private String area_attach;
        private String area_marks;
        /**
         * Kept as a String though the sample shows a bare number, so a caller must convert it
         * before comparing times.
         */
        private String create_time;
        private int company_id;
        private int area_disable;
        /**
         * An int rather than a boolean, defaulting to 0. Callers decide which values count as
         * checked.
         */
        private int isChecked;
        /**
         * Not among the sample's keys, so it stays null until set, as does address_code.
         */
        private String receiving_address;
        private String address_code;

        /**
         * Despite the boolean-style name, isChecked returns the stored int, and setChecked takes
         * an int.
         */
        public int isChecked() {
            return isChecked;
        }

        public void setChecked(int checked) {
            isChecked = checked;
        }



        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea_attach() {
            return area_attach;
        }

        public void setArea_attach(String area_attach) {
            this.area_attach = area_attach;
        }

        public int getP_area_id() {
            return p_area_id;
        }

        public void setP_area_id(int p_area_id) {
            this.p_area_id = p_area_id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getMnemonic_code() {
            return mnemonic_code;
        }

        public void setMnemonic_code(String mnemonic_code) {
            this.mnemonic_code = mnemonic_code;
        }

        public String getReceiving_address() {
            return receiving_address;
        }

        public void setReceiving_address(String receiving_address) {
            this.receiving_address = receiving_address;
        }

        public String getAddress_code() {
            return address_code;
        }

        public void setAddress_code(String address_code) {
            this.address_code = address_code;
        }

        public String getArea_marks() {
            return area_marks;
        }

        public void setArea_marks(String area_marks) {
            this.area_marks = area_marks;
        }

        public int getArea_disable() {
            return area_disable;
        }

        public void setArea_disable(int area_disable) {
            this.area_disable = area_disable;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
