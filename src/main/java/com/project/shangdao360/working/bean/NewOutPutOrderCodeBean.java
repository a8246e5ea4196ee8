/*
 * Carries the reply that hands out a new stock-out bill number, wrapped in status and msg. Only
 * getters exist and nothing in the class assigns the fields, so they keep Java defaults (0 or
 * null) unless filled by reflection.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of Outbound/get_outbound_code: the number of a new stock-out bill and the id of the last
 * saved one (pre_page).
 */
public class NewOutPutOrderCodeBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String outbound_code;
        private int pre_page;

        public String getOutbound_code() {
            return outbound_code;
        }

        public int getPre_page() {
            return pre_page;
        }
    }
}
