/*
 * Carries one generated code: the reader checks status, then takes data, which is null if the
 * reply has none, before reading code.
 */
package com.project.shangdao360.working.bean;

/**
 * Response of the next-code endpoints of the master-data forms.
 */
public class GetCodeBean {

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

        private String code;

        public String getCode() {
            return code;
        }
    }
}
