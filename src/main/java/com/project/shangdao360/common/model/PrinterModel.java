/*
 * Records one printer binding for a company as a serializable bean: name, numeric device type,
 * device id and code, the connection source string, and int flags for default selection and
 * binding. Accessors store and return values directly, with no check of the flags or the source
 * string.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

public class PrinterModel implements Serializable {

    // 自增id
    private int printer_id;
    //所属公司id
    private int company_id;
    // 打印机名字
    private String printer_name;
    // 打印机型号
    private int device_type;
    // 设备ID
    private String device_id;
    // 识别码
    private String device_code;
    // device_from 蓝牙： mc；其他 usb
    private String device_from;
    //  1为默认选中
    private int is_default;
    // 是否绑定 1默认绑定
    private int is_bind;
    // 创建时间
    private String create_time;

    public int getPrinter_id() {
        return printer_id;
    }

    public void setPrinter_id(int printer_id) {
        this.printer_id = printer_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public void setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
    }

    /**
     * device_type is an int while device_id and device_code are strings.
     */
    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    /**
     * device_from is free text. The field comment names "mc" for Bluetooth, and since this class
     * does no matching, any other value, including null, is left for callers to interpret.
     */
    public String getDevice_from() {
        return device_from;
    }

    public void setDevice_from(String device_from) {
        this.device_from = device_from;
    }

    /**
     * A new instance reads 0 here and in is_bind, not the 1 the field comments describe, so it
     * starts neither default nor bound.
     */
    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
