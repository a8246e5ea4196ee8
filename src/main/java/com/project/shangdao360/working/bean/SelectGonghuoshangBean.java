/*
 * Holds the result of a query that returns supplier records: an integer status, a text message,
 * and a list of DataBean entries. Each entry is a flat record of ids, names, address parts,
 * contact numbers, bank and tax details and balance figures. Both the outer class and DataBean
 * implement Serializable, so a whole result or a single entry can go through Java serialization.
 * Every setter stores its argument as given and every getter returns it unchanged. Checking the
 * status or parsing amounts is left to the code that fills or reads these objects.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor DataBean declares a serialVersionUID, so the runtime derives one from
 * each class's shape. Adding, removing or retyping a field therefore stops instances serialized
 * before the change from being read back afterwards.
 */
public class SelectGonghuoshangBean implements Serializable {

    /**
     * Starts at 0 until setStatus is called, so a result whose status was never filled looks the
     * same as one whose status was set to 0.
     */
    private int status;
    /**
     * Null until set, so code that displays or compares it must allow for null.
     */
    private String msg;
    /**
     * Null until set, which behaves differently from an empty list: iterating getData() with no
     * null check throws NullPointerException when nothing was stored, but runs zero times over an
     * empty list. Serializing this object also serializes the list and each DataBean in it, so
     * writeObject succeeds only if the list implementation is itself serializable.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later changes the caller
     * makes to that list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One supplier entry. Field names use underscore form, and the accessors follow them, such as
     * getSupplier_id. Any mapper that binds by field or bean property name therefore depends on
     * these exact names, and renaming a field changes which input key fills it.
     */
    public static class DataBean implements Serializable{

        /**
         * Every int field here starts at 0 and every String field at null. An entry built without
         * a value for some key reports 0 or null for it, so an absent id can't be told from an id
         * of 0.
         */
        private int supplier_id;
        private String supplier_name;
        /**
         * Province, city, district and address are four separate Strings. Nothing here joins them
         * into one line or checks that they match, so display code must assemble them and handle
         * any that are null.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        private int company_id;
        /**
         * Stored apart from logist_name: setting this id leaves logist_name untouched, so the two
         * agree only if the caller sets both.
         */
        private int logist_id;
        private int brand_id;
        private String supplier_code;
        private String supplier_full_name;
        private String mnemonic_code;
        private String supplier_shipper_name;
        private String supplier_shipper_mobile;
        private String supplier_tel;
        private String supplier_fax;
        private String supplier_contact_name;
        /**
         * The three contact mobile slots are independent fields with no ordering rule, so a second
         * or third number can be set while the first stays null.
         */
        private String supplier_contact_mobile;
        private String supplier_contact_mobile2;
        private String supplier_contact_mobile3;
        private String supplier_saler_name;
        private String supplier_saler_mobile;
        private String supplier_aftersale_name;
        private String supplier_aftersale_mobile;
        /**
         * The returner name, mobile and address form a contact block separate from the main
         * address fields above, and filling one block leaves the other unchanged.
         */
        private String supplier_returner_name;
        private String supplier_returner_mobile;
        private String supplier_returner_address;
        /**
         * Tax number, bank account number and postcode are Strings, so leading zeros and
         * separators stay exactly as set. Converting them to numbers would lose a leading zero,
         * for example turning "012" into 12.
         */
        private String supplier_tax_no;
        private String supplier_email;
        private String supplier_postcode;
        private String supplier_bank_name;
        private String supplier_bank_no;
        /**
         * Pay type, days and time are ints while the payable amount below is a String. When unset,
         * these three read as 0 whereas the amount reads as null.
         */
        private int supplier_pay_type;
        private int supplier_pay_days;
        private int supplier_pay_time;
        /**
         * Money figures here and in receivable_amount, payable_amount and both start amounts are
         * Strings, not numbers. Callers must parse them before doing arithmetic, and
         * Double.parseDouble and new BigDecimal(String) both throw on null or non-numeric text.
         * This field and payable_amount are separate, and setting one does not change the other.
         */
        private String supplier_payable_amount;
        /**
         * An int rather than a boolean, so any value, negatives included, is stored as given, and
         * an unset entry reports 0.
         */
        private int supplier_need_text;
        private String supplier_license;
        private String supplier_marks;
        private String supplier_office_phone1;
        private String supplier_office_phone2;
        private int abstract_id;
        /**
         * Also an int rather than a boolean, so no value is rejected. Because of the 0 default, an
         * entry that never received this key reads the same as one explicitly set to 0.
         */
        private int supplier_disable;
        /**
         * Held apart from company_id above, and nothing here checks that the two ints agree.
         */
        private int supplier_company_id;
        /**
         * Kept as the text it was set with, with no date parsing or format check, so ordering
         * entries by time needs the caller to parse it first.
         */
        private String create_time;
        private String receivable_amount;
        private String payable_amount;
        private String supplier_start_amount;
        private String supplier_start_amount2;
        /**
         * Separate from supplier_tel and the office phone fields, and no setter copies one into
         * another, so each must be filled on its own.
         */
        private String phone_number;
        private String logist_name;

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getLogist_name() {
            return logist_name;
        }

        public void setLogist_name(String logist_name) {
            this.logist_name = logist_name;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public int getLogist_id() {
            return logist_id;
        }

        public void setLogist_id(int logist_id) {
            this.logist_id = logist_id;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public String getSupplier_code() {
            return supplier_code;
        }

        public void setSupplier_code(String supplier_code) {
            this.supplier_code = supplier_code;
        }

        public String getSupplier_full_name() {
            return supplier_full_name;
        }

        public void setSupplier_full_name(String supplier_full_name) {
            this.supplier_full_name = supplier_full_name;
        }

        public String getMnemonic_code() {
            return mnemonic_code;
        }

        public void setMnemonic_code(String mnemonic_code) {
            this.mnemonic_code = mnemonic_code;
        }

        public String getSupplier_tel() {
            return supplier_tel;
        }

        public void setSupplier_tel(String supplier_tel) {
            this.supplier_tel = supplier_tel;
        }

        public String getSupplier_fax() {
            return supplier_fax;
        }

        public void setSupplier_fax(String supplier_fax) {
            this.supplier_fax = supplier_fax;
        }

        public String getSupplier_contact_name() {
            return supplier_contact_name;
        }

        public void setSupplier_contact_name(String supplier_contact_name) {
            this.supplier_contact_name = supplier_contact_name;
        }

        public String getSupplier_contact_mobile() {
            return supplier_contact_mobile;
        }

        public void setSupplier_contact_mobile(String supplier_contact_mobile) {
            this.supplier_contact_mobile = supplier_contact_mobile;
        }

        public String getSupplier_contact_mobile2() {
            return supplier_contact_mobile2;
        }

        public void setSupplier_contact_mobile2(String supplier_contact_mobile2) {
            this.supplier_contact_mobile2 = supplier_contact_mobile2;
        }

        public String getSupplier_contact_mobile3() {
            return supplier_contact_mobile3;
        }

        public void setSupplier_contact_mobile3(String supplier_contact_mobile3) {
            this.supplier_contact_mobile3 = supplier_contact_mobile3;
        }

        public String getSupplier_saler_name() {
            return supplier_saler_name;
        }

        public void setSupplier_saler_name(String supplier_saler_name) {
            this.supplier_saler_name = supplier_saler_name;
        }

        public String getSupplier_saler_mobile() {
            return supplier_saler_mobile;
        }

        public void setSupplier_saler_mobile(String supplier_saler_mobile) {
            this.supplier_saler_mobile = supplier_saler_mobile;
        }

        public String getSupplier_shipper_name() {
            return supplier_shipper_name;
        }

        public void setSupplier_shipper_name(String supplier_shipper_name) {
            this.supplier_shipper_name = supplier_shipper_name;
        }

        public String getSupplier_shipper_mobile() {
            return supplier_shipper_mobile;
        }

        public void setSupplier_shipper_mobile(String supplier_shipper_mobile) {
            this.supplier_shipper_mobile = supplier_shipper_mobile;
        }

        public String getSupplier_aftersale_name() {
            return supplier_aftersale_name;
        }

        public void setSupplier_aftersale_name(String supplier_aftersale_name) {
            this.supplier_aftersale_name = supplier_aftersale_name;
        }

        public String getSupplier_aftersale_mobile() {
            return supplier_aftersale_mobile;
        }

        public void setSupplier_aftersale_mobile(String supplier_aftersale_mobile) {
            this.supplier_aftersale_mobile = supplier_aftersale_mobile;
        }

        public String getSupplier_returner_name() {
            return supplier_returner_name;
        }

        public void setSupplier_returner_name(String supplier_returner_name) {
            this.supplier_returner_name = supplier_returner_name;
        }

        public String getSupplier_returner_mobile() {
            return supplier_returner_mobile;
        }

        public void setSupplier_returner_mobile(String supplier_returner_mobile) {
            this.supplier_returner_mobile = supplier_returner_mobile;
        }

        public String getSupplier_returner_address() {
            return supplier_returner_address;
        }

        public void setSupplier_returner_address(String supplier_returner_address) {
            this.supplier_returner_address = supplier_returner_address;
        }

        public String getSupplier_tax_no() {
            return supplier_tax_no;
        }

        public void setSupplier_tax_no(String supplier_tax_no) {
            this.supplier_tax_no = supplier_tax_no;
        }

        public String getSupplier_email() {
            return supplier_email;
        }

        public void setSupplier_email(String supplier_email) {
            this.supplier_email = supplier_email;
        }

        public String getSupplier_postcode() {
            return supplier_postcode;
        }

        public void setSupplier_postcode(String supplier_postcode) {
            this.supplier_postcode = supplier_postcode;
        }

        public String getSupplier_bank_name() {
            return supplier_bank_name;
        }

        public void setSupplier_bank_name(String supplier_bank_name) {
            this.supplier_bank_name = supplier_bank_name;
        }

        public String getSupplier_bank_no() {
            return supplier_bank_no;
        }

        public void setSupplier_bank_no(String supplier_bank_no) {
            this.supplier_bank_no = supplier_bank_no;
        }

        public int getSupplier_pay_type() {
            return supplier_pay_type;
        }

        public void setSupplier_pay_type(int supplier_pay_type) {
            this.supplier_pay_type = supplier_pay_type;
        }

        public int getSupplier_pay_days() {
            return supplier_pay_days;
        }

        public void setSupplier_pay_days(int supplier_pay_days) {
            this.supplier_pay_days = supplier_pay_days;
        }

        public int getSupplier_pay_time() {
            return supplier_pay_time;
        }

        public void setSupplier_pay_time(int supplier_pay_time) {
            this.supplier_pay_time = supplier_pay_time;
        }

        public String getSupplier_payable_amount() {
            return supplier_payable_amount;
        }

        public void setSupplier_payable_amount(String supplier_payable_amount) {
            this.supplier_payable_amount = supplier_payable_amount;
        }

        public int getSupplier_need_text() {
            return supplier_need_text;
        }

        public void setSupplier_need_text(int supplier_need_text) {
            this.supplier_need_text = supplier_need_text;
        }

        public String getSupplier_license() {
            return supplier_license;
        }

        public void setSupplier_license(String supplier_license) {
            this.supplier_license = supplier_license;
        }

        public String getSupplier_marks() {
            return supplier_marks;
        }

        public void setSupplier_marks(String supplier_marks) {
            this.supplier_marks = supplier_marks;
        }

        public String getSupplier_office_phone1() {
            return supplier_office_phone1;
        }

        public void setSupplier_office_phone1(String supplier_office_phone1) {
            this.supplier_office_phone1 = supplier_office_phone1;
        }

        public String getSupplier_office_phone2() {
            return supplier_office_phone2;
        }

        public void setSupplier_office_phone2(String supplier_office_phone2) {
            this.supplier_office_phone2 = supplier_office_phone2;
        }

        public int getAbstract_id() {
            return abstract_id;
        }

        public void setAbstract_id(int abstract_id) {
            this.abstract_id = abstract_id;
        }

        public int getSupplier_disable() {
            return supplier_disable;
        }

        public void setSupplier_disable(int supplier_disable) {
            this.supplier_disable = supplier_disable;
        }

        public int getSupplier_company_id() {
            return supplier_company_id;
        }

        public void setSupplier_company_id(int supplier_company_id) {
            this.supplier_company_id = supplier_company_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReceivable_amount() {
            return receivable_amount;
        }

        public void setReceivable_amount(String receivable_amount) {
            this.receivable_amount = receivable_amount;
        }

        public String getPayable_amount() {
            return payable_amount;
        }

        public void setPayable_amount(String payable_amount) {
            this.payable_amount = payable_amount;
        }

        public String getSupplier_start_amount() {
            return supplier_start_amount;
        }

        public void setSupplier_start_amount(String supplier_start_amount) {
            this.supplier_start_amount = supplier_start_amount;
        }

        public String getSupplier_start_amount2() {
            return supplier_start_amount2;
        }

        public void setSupplier_start_amount2(String supplier_start_amount2) {
            this.supplier_start_amount2 = supplier_start_amount2;
        }
    }
}
