/*
 * Holds one customer record as flat fields, each with a getter and setter that store and return
 * the value unchanged, with no validation, trimming or conversion. Numeric identifiers and flags
 * are ints, and most money-like values are Strings. Nothing ties related fields together, so a
 * caller must set each field it needs. Unset fields keep Java defaults: 0 for int and double, null
 * for String.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

/**
 * The class implements Serializable without a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes it, and instances serialized before
 * the change will no longer read back.
 */
public class CustomerSelect2Model implements Serializable {
    /**
     * Int ids start at 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int customer_id;
    private int company_id;
    /**
     * String fields start null, and their getters return null until set, so callers must check
     * before calling equals or length on them.
     */
    private String customer_name;
    private String customer_code;
    /**
     * This is a plain int with no range check. The adapters in this package switch on
     * MyApplication.preset_price over 0 to 6, and any value outside that range matches no case
     * there.
     */
    private int preset_price;
    private String customer_unit_name;
    private String customer_unit_addr;
    private String customer_unit_code;
    private String customer_unit_tel;
    private String customer_unit_mobile;
    /**
     * Amounts like this one are text, so callers must parse them. Double.valueOf("12.50") gives
     * 12.5, while empty or non-numeric text throws NumberFormatException.
     */
    private String customer_receivable_amount;
    private String province;
    private String city;
    private String district;
    private String address;
    private String mnemonic_code;
    private int logist_id;
    private int worker_id;
    /**
     * Stored apart from customer_unit_mobile; setting one leaves the other as it was.
     */
    private String customer_unit_mobile1;
    private String customer_recevier;
    private String recevier_mobile;
    private String id_number;
    /**
     * This is also text, so a limit check needs parsing first; it is null when never set.
     */
    private String credit_limit;
    private int customer_region;
    private String customer_fax;
    /**
     * An int rather than a boolean. Any value is accepted and stored, so what each value means
     * rests with the code that reads it.
     */
    private int customer_disabled;
    private String customer_recevier_address;
    private String customer_license;
    private String customer_marks; //买家备注
    private int abstract_id;
    /**
     * Kept separate from company_id above; nothing copies one into the other.
     */
    private int customer_company_id;
    /**
     * A 32-bit int, so values must fit within 2147483647. A wider value needs the field, getter
     * and setter retyped together.
     */
    private int create_time;
    private int customer_tag;
    private String customer_card_num; //联系人身份证号
    private int customer_sys_tag;
    /**
     * Same int limit as create_time.
     */
    private int last_bill_time;
    /**
     * Kept as text, separate from customer_receivable_amount above; neither is derived from the
     * other.
     */
    private String receivable_amount;  //应收欠款
    private String payable_amount;     //应付欠款
    private int customer_gp_type;
    /**
     * Text like the other amounts, so it must be parsed before any arithmetic.
     */
    private String balance;
    private int area_cid;
    /**
     * A double, unlike the text amounts, and independent of customer_start_amount2: setting one
     * never updates the other.
     */
    private double customer_start_amount;
    /**
     * An int, so it holds whole numbers only; a caller that casts 12.9 to int would store 12.
     */
    private int customer_start_amount2;
    /**
     * Not looked up from logist_id; the two are stored separately and can disagree.
     */
    private String logist_name;

    /**
     * Every accessor below is a direct read or write of its field, so a getter returns exactly
     * what the last setter stored.
     */
    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public int getPreset_price() {
        return preset_price;
    }

    public void setPreset_price(int preset_price) {
        this.preset_price = preset_price;
    }

    public String getCustomer_unit_name() {
        return customer_unit_name;
    }

    public void setCustomer_unit_name(String customer_unit_name) {
        this.customer_unit_name = customer_unit_name;
    }

    public String getCustomer_unit_addr() {
        return customer_unit_addr;
    }

    public void setCustomer_unit_addr(String customer_unit_addr) {
        this.customer_unit_addr = customer_unit_addr;
    }

    public String getCustomer_unit_code() {
        return customer_unit_code;
    }

    public void setCustomer_unit_code(String customer_unit_code) {
        this.customer_unit_code = customer_unit_code;
    }

    public String getCustomer_unit_tel() {
        return customer_unit_tel;
    }

    public void setCustomer_unit_tel(String customer_unit_tel) {
        this.customer_unit_tel = customer_unit_tel;
    }

    public String getCustomer_unit_mobile() {
        return customer_unit_mobile;
    }

    public void setCustomer_unit_mobile(String customer_unit_mobile) {
        this.customer_unit_mobile = customer_unit_mobile;
    }

    public String getCustomer_receivable_amount() {
        return customer_receivable_amount;
    }

    public void setCustomer_receivable_amount(String customer_receivable_amount) {
        this.customer_receivable_amount = customer_receivable_amount;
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

    public String getMnemonic_code() {
        return mnemonic_code;
    }

    public void setMnemonic_code(String mnemonic_code) {
        this.mnemonic_code = mnemonic_code;
    }

    public int getLogist_id() {
        return logist_id;
    }

    public void setLogist_id(int logist_id) {
        this.logist_id = logist_id;
    }

    public int getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(int worker_id) {
        this.worker_id = worker_id;
    }

    public String getCustomer_unit_mobile1() {
        return customer_unit_mobile1;
    }

    public void setCustomer_unit_mobile1(String customer_unit_mobile1) {
        this.customer_unit_mobile1 = customer_unit_mobile1;
    }

    public String getCustomer_recevier() {
        return customer_recevier;
    }

    public void setCustomer_recevier(String customer_recevier) {
        this.customer_recevier = customer_recevier;
    }

    public String getRecevier_mobile() {
        return recevier_mobile;
    }

    public void setRecevier_mobile(String recevier_mobile) {
        this.recevier_mobile = recevier_mobile;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(String credit_limit) {
        this.credit_limit = credit_limit;
    }

    public int getCustomer_region() {
        return customer_region;
    }

    public void setCustomer_region(int customer_region) {
        this.customer_region = customer_region;
    }

    public String getCustomer_fax() {
        return customer_fax;
    }

    public void setCustomer_fax(String customer_fax) {
        this.customer_fax = customer_fax;
    }

    public int getCustomer_disabled() {
        return customer_disabled;
    }

    public void setCustomer_disabled(int customer_disabled) {
        this.customer_disabled = customer_disabled;
    }

    public String getCustomer_recevier_address() {
        return customer_recevier_address;
    }

    public void setCustomer_recevier_address(String customer_recevier_address) {
        this.customer_recevier_address = customer_recevier_address;
    }

    public String getCustomer_license() {
        return customer_license;
    }

    public void setCustomer_license(String customer_license) {
        this.customer_license = customer_license;
    }

    public String getCustomer_marks() {
        return customer_marks;
    }

    public void setCustomer_marks(String customer_marks) {
        this.customer_marks = customer_marks;
    }

    public int getAbstract_id() {
        return abstract_id;
    }

    public void setAbstract_id(int abstract_id) {
        this.abstract_id = abstract_id;
    }

    public int getCustomer_company_id() {
        return customer_company_id;
    }

    public void setCustomer_company_id(int customer_company_id) {
        this.customer_company_id = customer_company_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getCustomer_tag() {
        return customer_tag;
    }

    public void setCustomer_tag(int customer_tag) {
        this.customer_tag = customer_tag;
    }

    public String getCustomer_card_num() {
        return customer_card_num;
    }

    public void setCustomer_card_num(String customer_card_num) {
        this.customer_card_num = customer_card_num;
    }

    public int getCustomer_sys_tag() {
        return customer_sys_tag;
    }

    public void setCustomer_sys_tag(int customer_sys_tag) {
        this.customer_sys_tag = customer_sys_tag;
    }

    public int getLast_bill_time() {
        return last_bill_time;
    }

    public void setLast_bill_time(int last_bill_time) {
        this.last_bill_time = last_bill_time;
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

    public int getCustomer_gp_type() {
        return customer_gp_type;
    }

    public void setCustomer_gp_type(int customer_gp_type) {
        this.customer_gp_type = customer_gp_type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getArea_cid() {
        return area_cid;
    }

    public void setArea_cid(int area_cid) {
        this.area_cid = area_cid;
    }

    public double getCustomer_start_amount() {
        return customer_start_amount;
    }

    /**
     * Accepts any double, including negative values and NaN, without checks.
     */
    public void setCustomer_start_amount(double customer_start_amount) {
        this.customer_start_amount = customer_start_amount;
    }

    public int getCustomer_start_amount2() {
        return customer_start_amount2;
    }

    public void setCustomer_start_amount2(int customer_start_amount2) {
        this.customer_start_amount2 = customer_start_amount2;
    }

    public String getLogist_name() {
        return logist_name;
    }

    /**
     * Stores the reference it is given, null included.
     */
    public void setLogist_name(String logist_name) {
        this.logist_name = logist_name;
    }
}
