/*
 * Holds a response of status, message and one DataBean with a location (latitude, longitude,
 * address), a sign_range, one start and end time pair, and a router code and name. Unlike
 * KaoQinClickBean, the payload carries a single time pair rather than a list of modes, and nothing
 * here is Serializable.
 */
package com.project.shangdao360.working.bean;

public class KaoQinSetDefaultBean {

    private int status;
    private String msg;
    /**
     * null until setData runs, so getData().getAddress() throws NullPointerException on an
     * envelope that was never filled.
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
         * The coordinates default to 0.0 while address defaults to null, so an unset location
         * reads as a zero point with no address.
         */
        private double address_lng;
        private double address_lat;
        private String address;
        /**
         * sign_range is a String here though KaoQinClickBean and KaoQinListBean hold it as int.
         * Moving a value between them means parsing, with null and non-numeric text handled by the
         * caller.
         */
        private String sign_range;
        private String sign_start_time;
        private String sign_end_time;
        private String router_code;
        private String router_name;

        public String getRouter_code() {
            return router_code;
        }

        public void setRouter_code(String router_code) {
            this.router_code = router_code;
        }

        public String getRouter_name() {
            return router_name;
        }

        public void setRouter_name(String router_name) {
            this.router_name = router_name;
        }

        public String getSign_range() {
            return sign_range;
        }

        public void setSign_range(String sign_range) {
            this.sign_range = sign_range;
        }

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
