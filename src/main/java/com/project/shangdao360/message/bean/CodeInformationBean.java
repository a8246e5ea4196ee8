/*
 * Read-only holder of status, msg and a data object with an integer edition code, an edition name,
 * the update text and the update URL. Unset ints stay 0 and unset strings stay null.
 */
package com.project.shangdao360.message.bean;

/**
 * Latest edition of the app from /api/edition/index.
 */
public class CodeInformationBean {

    private int status;
    private String msg;
    /**
     * This is null when the response carries no data object, so callers check it before reading
     * the edition fields.
     */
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

        private int edition_code;
        private String edition_name;
        private String update_contents;
        private String update_url;

        public int getEdition_code() {
            return edition_code;
        }

        public String getEdition_name() {
            return edition_name;
        }

        public String getUpdate_contents() {
            return update_contents;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}
