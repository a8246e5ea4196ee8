/*
 * Holds the list of modules from the reply, each with a numeric code and a display name. Only
 * isCheck can be changed after reading, so a picker can mark or clear a module in place.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Modules a department can be allowed to use (team_framework/application_codes); isCheck marks the chosen ones.
 */
public class SelectPermissonBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int application_code;
        private String application_name;
        /**
         * An int, not a boolean: 0 by default, and setIsCheck is the only way this class changes
         * it.
         */
        private int isCheck;

        public int getApplication_code() {
            return application_code;
        }

        public String getApplication_name() {
            return application_name;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
