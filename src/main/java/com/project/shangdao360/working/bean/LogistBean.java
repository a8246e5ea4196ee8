/*
 * Holds a response envelope, made of an int status, a message string and a list of DataBean
 * records, plus the nested DataBean type whose fields describe one logist entry. Each accessor
 * stores or returns one field, with no validation, conversion or copying, so a setter's argument
 * comes back unchanged from the matching getter. Until a setter runs, int fields read 0 and the
 * String and List fields read null, so a caller must check data for null before iterating it.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class LogistBean {

    /**
     * status is a bare int with no constants or range checks here, and it reads 0 both when never
     * set and when set to 0, so those two cases can't be told apart from this bean alone.
     */
    private int status;
    private String msg;
    /**
     * The list reference is stored and handed back as is, so adding or removing elements through
     * getData() changes this bean's own contents.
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
     * One record in the data list; being static, it can be created without an outer LogistBean.
     * Its fields keep snake_case names with accessors such as getLogist_id, so renaming a field or
     * accessor changes the names seen by any code that maps by field or method name.
     */
    public static class DataBean {

        /**
         * logist_id and company_id are primitive ints, so an unset id reads 0 rather than null,
         * and a lookup by id must not take 0 as a real record.
         */
        private int logist_id;
        private String logist_name;
        private int company_id;
        private String logist_code;
        private String logist_card;
        private String mnemonic_code;
        private String logist_bank;
        private String logist_bank_name;
        private String logist_bank_num;
        private String logist_check_tel;
        /**
         * The four mobile fields and the two address fields are independent strings; nothing here
         * fills one from another or requires any of them to be set.
         */
        private String logist_mobile;
        private String logist_mobile1;
        private String logist_mobile2;
        private String logist_mobile3;
        private String logist_address;
        private String logist_address1;
        private String logist_marks;
        /**
         * logist_disable is an int with no allowed range enforced; setLogist_disable accepts any
         * int value.
         */
        private int logist_disable;
        /**
         * create_time is kept as text with no parsing, so its format is whatever string the setter
         * received.
         */
        private String create_time;
        /**
         * Unlike the snake_case fields, isChecked is camelCase with accessors getIsChecked and
         * setIsChecked; it is an int rather than a boolean, so it holds whatever number a caller
         * stores and reads 0 by default.
         */
        private int isChecked;

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public int getLogist_id() {
            return logist_id;
        }

        public void setLogist_id(int logist_id) {
            this.logist_id = logist_id;
        }

        public String getLogist_name() {
            return logist_name;
        }

        public void setLogist_name(String logist_name) {
            this.logist_name = logist_name;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getLogist_code() {
            return logist_code;
        }

        public void setLogist_code(String logist_code) {
            this.logist_code = logist_code;
        }

        public String getLogist_card() {
            return logist_card;
        }

        public void setLogist_card(String logist_card) {
            this.logist_card = logist_card;
        }

        public String getMnemonic_code() {
            return mnemonic_code;
        }

        public void setMnemonic_code(String mnemonic_code) {
            this.mnemonic_code = mnemonic_code;
        }

        public String getLogist_bank() {
            return logist_bank;
        }

        public void setLogist_bank(String logist_bank) {
            this.logist_bank = logist_bank;
        }

        public String getLogist_bank_name() {
            return logist_bank_name;
        }

        public void setLogist_bank_name(String logist_bank_name) {
            this.logist_bank_name = logist_bank_name;
        }

        public String getLogist_bank_num() {
            return logist_bank_num;
        }

        public void setLogist_bank_num(String logist_bank_num) {
            this.logist_bank_num = logist_bank_num;
        }

        public String getLogist_check_tel() {
            return logist_check_tel;
        }

        public void setLogist_check_tel(String logist_check_tel) {
            this.logist_check_tel = logist_check_tel;
        }

        public String getLogist_mobile() {
            return logist_mobile;
        }

        public void setLogist_mobile(String logist_mobile) {
            this.logist_mobile = logist_mobile;
        }

        public String getLogist_mobile1() {
            return logist_mobile1;
        }

        public void setLogist_mobile1(String logist_mobile1) {
            this.logist_mobile1 = logist_mobile1;
        }

        public String getLogist_mobile2() {
            return logist_mobile2;
        }

        public void setLogist_mobile2(String logist_mobile2) {
            this.logist_mobile2 = logist_mobile2;
        }

        public String getLogist_mobile3() {
            return logist_mobile3;
        }

        public void setLogist_mobile3(String logist_mobile3) {
            this.logist_mobile3 = logist_mobile3;
        }

        public String getLogist_address() {
            return logist_address;
        }

        public void setLogist_address(String logist_address) {
            this.logist_address = logist_address;
        }

        public String getLogist_address1() {
            return logist_address1;
        }

        public void setLogist_address1(String logist_address1) {
            this.logist_address1 = logist_address1;
        }

        public String getLogist_marks() {
            return logist_marks;
        }

        public void setLogist_marks(String logist_marks) {
            this.logist_marks = logist_marks;
        }

        public int getLogist_disable() {
            return logist_disable;
        }

        public void setLogist_disable(int logist_disable) {
            this.logist_disable = logist_disable;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
