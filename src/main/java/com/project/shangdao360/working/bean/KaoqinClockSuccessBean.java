/*
 * Wraps status, message and one DataBean that combines a result code, a setting_time string, an
 * int sign_time, a sign_type, a location with sign_range and router_code, and a list of ModesBean
 * windows. Each window adds ssm_id to the start, end, status, type and name fields that
 * KaoQinClickBean's ModesBean carries. The two mode classes are still separate types and cannot be
 * assigned to each other. None of the classes is Serializable.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

// 签到成功返回数据
public class KaoqinClockSuccessBean {

    private int status;
    private String msg;
    /**
     * null until setData; callers must check it before reading code or modes.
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
         * code is separate from the outer status and neither is derived from the other here; both
         * read 0 until set.
         */
        private int code;
        /**
         * setting_time is kept as text while sign_time is an int, so comparing the two requires
         * conversion by the caller.
         */
        private String setting_time;
        private int sign_time;
        /**
         * sign_range is a String here, as in KaoQinSetDefaultBean, but an int in KaoQinClickBean,
         * so values copied across need parsing.
         */
        private String sign_range;
        private String router_code;
        /**
         * This sign_type is a single int on the payload, separate from the sign_type on each
         * ModesBean; nothing here keeps them consistent.
         */
        private int sign_type;
        private double address_lng;
        private double address_lat;
        /**
         * null until setModes; the setter keeps the given list reference, so edits to that list
         * after the call show up here.
         */
        private List<ModesBean> modes;

        public int getSign_time() {
            return sign_time;
        }

        public void setSign_time(int sign_time) {
            this.sign_time = sign_time;
        }

        public String getRouter_code() {
            return router_code;
        }

        public void setRouter_code(String router_code) {
            this.router_code = router_code;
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

        public int getSign_type() {
            return sign_type;
        }

        public void setSign_type(int sign_type) {
            this.sign_type = sign_type;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getSetting_time() {
            return setting_time;
        }

        public void setSetting_time(String setting_time) {
            this.setting_time = setting_time;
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
            /**
             * ssm_id defaults to 0, so an unset id reads the same as an id of 0.
             */
            private int ssm_id;
            private String ssm_name;

            public int getSsm_id() {
                return ssm_id;
            }

            public void setSsm_id(int ssm_id) {
                this.ssm_id = ssm_id;
            }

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
