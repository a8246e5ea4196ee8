/*
 * Wraps the summary list reply; each DataBean pairs an abstract_id with its name, both read-only.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of brand/get_abstract_list: summary entries; isChecked is set on the phone only.
 */
public class ZhaiyaoBean {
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
        private int abstract_id;
        private String abstract_name;
        /**
         * The only writable field; the reply does not send it, so it starts at 0 on every parsed
         * entry and changes only through the setter.
         */
        private int isChecked;

        public int getAbstract_id() {
            return abstract_id;
        }

        public String getAbstract_name() {
            return abstract_name;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
