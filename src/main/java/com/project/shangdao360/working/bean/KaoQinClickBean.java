/*
 * Holds a response of status, message and one DataBean payload. The payload pairs a location
 * (latitude, longitude and sign_range) and a router_code with a list of ModesBean rows, each
 * giving start and end time strings, sign_status, sign_type and ssm_name. The three levels are
 * plain holders joined by references: the outer object points at one DataBean, which points at a
 * list of ModesBean. None of them implements Serializable, unlike KaoQinListBean.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class KaoQinClickBean {

    private int status;
    private String msg;
    /**
     * null until setData runs, so callers reading getData().getModes() must check both levels for
     * null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sign_range is an int here but a String in KaoQinSetDefaultBean and
         * KaoqinClockSuccessBean, so copying between these beans needs an explicit conversion.
         */
        private int sign_range;
        /**
         * Latitude and longitude are doubles that default to 0.0, which cannot be told apart from
         * a real coordinate of zero without other state.
         */
        private double address_lat;
        private double address_lng;
        private String router_code;
        private List<ModesBean> modes;

        public double getAddress_lng() {
            return address_lng;
        }

        public void setAddress_lng(double address_lng) {
            this.address_lng = address_lng;
        }

        public double getAddress_lat() {
            return address_lat;
        }

        public void setAddress_lat(double address_lat) {
            this.address_lat = address_lat;
        }

        public int getSign_range() {
            return sign_range;
        }

        public void setSign_range(int sign_range) {
            this.sign_range = sign_range;
        }

        public String getRouter_code() {
            return router_code;
        }

        public void setRouter_code(String router_code) {
            this.router_code = router_code;
        }

        public List<ModesBean> getModes() {
            return modes;
        }

        public void setModes(List<ModesBean> modes) {
            this.modes = modes;
        }

        public static class ModesBean {

            private String sign_start_time;
            private String sign_end_time;
            private int sign_status;
            private int sign_type;
            private String ssm_name;

            public String getSsm_name() {
                return ssm_name;
            }

            public void setSsm_name(String ssm_name) {
                this.ssm_name = ssm_name;
            }

            public String getSign_start_time() {
                return sign_start_time;
            }

            public void setSign_start_time(String sign_start_time) {
                this.sign_start_time = sign_start_time;
            }

            public String getSign_end_time() {
                return sign_end_time;
            }

            public void setSign_end_time(String sign_end_time) {
                this.sign_end_time = sign_end_time;
            }

            public int getSign_status() {
                return sign_status;
            }

            public void setSign_status(int sign_status) {
                this.sign_status = sign_status;
            }

            public int getSign_type() {
                return sign_type;
            }

            public void setSign_type(int sign_type) {
                this.sign_type = sign_type;
            }
        }
    }
}
