/*
 * Read-only holder of status, msg and a list of modules, each with an integer application code and
 * a display name. It has the same shape as SearchAllBean's ModuleBean but is a separate type.
 */
package com.project.shangdao360.message.bean;

import java.util.List;

/**
 * Modules found by /api/search/module.
 */
public class SearchFunctionBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int application_code;
        private String application_name;

        public int getApplication_code() {
            return application_code;
        }

        public String getApplication_name() {
            return application_name;
        }
    }
}
