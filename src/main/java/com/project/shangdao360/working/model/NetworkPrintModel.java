/*
 * A Gson-shaped response holding a status, a message and the team's printers, each with an id, a
 * name and a default flag.
 */
package com.project.shangdao360.working.model;

import java.util.List;

/**
 * 团队的云打印机列表（printer/get_printer_list）。
 */
public class NetworkPrintModel {

    private int status;
    private String msg;
    /**
     * Stays null when the response has no data key, so callers should check it before iterating.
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
     * One printer entry in the list.
     */
    public static class DataBean {
        private int printer_id;
        private String printer_name;
        private int is_default;//1为默认打印机

        public int getPrinter_id() {
            return printer_id;
        }

        public void setPrinter_id(int printer_id) {
            this.printer_id = printer_id;
        }

        public String getPrinter_name() {
            return printer_name;
        }

        public void setPrinter_name(String printer_name) {
            this.printer_name = printer_name;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
