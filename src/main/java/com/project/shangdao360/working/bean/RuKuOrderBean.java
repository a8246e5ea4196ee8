/*
 * Read-only reply holding a status, a message and a nested object with one bill number string.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of the old stock-in bill number request.
 */
public class RuKuOrderBean {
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

    /**
     * data is null when the reply has no data object, and the number is null when its key is
     * missing.
     */
    public static class DataBean {
        private String purchase_code;

        public String getPurchase_code() {
            return purchase_code;
        }
    }
}
