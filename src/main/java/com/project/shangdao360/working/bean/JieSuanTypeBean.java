/*
 * Holds the list of settlement accounts; each row has an id and a name from the reply and an
 * isChecked flag that the phone sets.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of pay/get_pay_list: the settlement (pay) accounts; isChecked is set on the phone only.
 */
public class JieSuanTypeBean {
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
        private int pay_id;
        private String pay_name;
        /**
         * Starts at 0 on every parsed row and changes only through setIsChecked.
         */
        private int isChecked;

        public int getPay_id() {
            return pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
