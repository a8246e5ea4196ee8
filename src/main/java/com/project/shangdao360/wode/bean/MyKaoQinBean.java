/*
 * Holds a list of clock-in records, each with ssm_id and ssm_name, the sign time and type, start
 * and end times as strings, an address and sign_status.
 */
package com.project.shangdao360.wode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My abnormal clock-ins from /api/Sign_new/getAbnormalSignList.
 */
public class MyKaoQinBean implements Serializable {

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

    /**
     * Serializable like the outer class, so a whole record can be put into an Intent or Bundle as
     * a Serializable extra.
     */
    public static class DataBean implements Serializable {

        private int ssm_id;
        private String ssm_name;
        private int sign_time;
        private int sign_type;
        /**
         * Unlike the int sign_time, the start and end times are strings, so they carry no numeric
         * time here.
         */
        private String sign_start_time;
        private String sign_end_time;
        private String address;
        private int sign_status;

        public int getSsm_id() {
            return ssm_id;
        }

        public String getSsm_name() {
            return ssm_name;
        }

        public int getSign_time() {
            return sign_time;
        }

        public int getSign_type() {
            return sign_type;
        }

        public String getSign_start_time() {
            return sign_start_time;
        }

        public String getSign_end_time() {
            return sign_end_time;
        }

        public String getAddress() {
            return address;
        }

        public int getSign_status() {
            return sign_status;
        }
    }
}
