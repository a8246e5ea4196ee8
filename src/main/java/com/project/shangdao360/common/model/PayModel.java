/*
 * Describes one payment method as a serializable bean: its name, QR-code image, company, account
 * holder, account, bank details, mnemonic code, disabled flag and remarks. It also holds
 * per-payment working values: the amount received, an arrears amount, a discount amount, a
 * selection flag, and three strings recording the amounts, ids and names used this time. Each
 * accessor reads or writes one field with no checks, and the three strings are kept as given, not
 * split or matched against each other here.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

public class PayModel implements Serializable {

    private int pay_id;
    // 支付名称
    private String pay_name;
    //支付二维码
    private String col_code_img;
    //所属公司
    private int company_id;
    //支付类目id
    private String pay_code;
    //户名
    private String pay_user;
    //账号
    private String pay_account;
    //开户行信息
    private String pay_bank_info;
    //记忆编码
    private String mnemonic_code;
    //是否可用
    private int pay_disable;
    //支付备注
    private String pay_marks;
    //创建时间
    private String create_time;
    //收款金额
    private double payNum = 0d;
    //默认未选中
    private boolean isChecked = false;

    //欠款金额
    private double nums;
    //优惠金额
    private double disNum;
    //本次用款多少 RMB,YHKA,WX
    private String payNums;
    //本次用款多少ids
    private String payIds;
    //本次用款多少name
    private String pay_names;

    public double getDisNum() {
        return disNum;
    }

    public void setDisNum(double disNum) {
        this.disNum = disNum;
    }

    /**
     * nums, disNum and payNum are separate doubles; no method here subtracts the discount or
     * payments from the amount owed.
     */
    public double getNums() {
        return nums;
    }

    public void setNums(double nums) {
        this.nums = nums;
    }

    public String getPayNums() {
        return payNums;
    }

    public void setPayNums(String payNums) {
        this.payNums = payNums;
    }

    public String getPayIds() {
        return payIds;
    }

    public void setPayIds(String payIds) {
        this.payIds = payIds;
    }

    public String getPay_names() {
        return pay_names;
    }

    public void setPay_names(String pay_names) {
        this.pay_names = pay_names;
    }

    /**
     * payNum starts at 0d from its initializer, the same as the Java default, so a fresh instance
     * reports nothing received until setPayNum is called.
     */
    public double getPayNum() {
        return payNum;
    }

    public void setPayNum(double payNum) {
        this.payNum = payNum;
    }

    /**
     * The field is named isChecked but the accessors are isChecked and setChecked, so bean tools
     * expose a property called checked, not isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getCol_code_img() {
        return col_code_img;
    }

    public void setCol_code_img(String col_code_img) {
        this.col_code_img = col_code_img;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getPay_user() {
        return pay_user;
    }

    public void setPay_user(String pay_user) {
        this.pay_user = pay_user;
    }

    public String getPay_account() {
        return pay_account;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public String getPay_bank_info() {
        return pay_bank_info;
    }

    public void setPay_bank_info(String pay_bank_info) {
        this.pay_bank_info = pay_bank_info;
    }

    public String getMnemonic_code() {
        return mnemonic_code;
    }

    public void setMnemonic_code(String mnemonic_code) {
        this.mnemonic_code = mnemonic_code;
    }

    /**
     * pay_disable is an int flag. The code here gives no meaning to any particular value, and a
     * new instance reads 0.
     */
    public int getPay_disable() {
        return pay_disable;
    }

    public void setPay_disable(int pay_disable) {
        this.pay_disable = pay_disable;
    }

    public String getPay_marks() {
        return pay_marks;
    }

    public void setPay_marks(String pay_marks) {
        this.pay_marks = pay_marks;
    }

    /**
     * create_time is kept as text and not parsed here, so its format is whatever the caller
     * supplied.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
