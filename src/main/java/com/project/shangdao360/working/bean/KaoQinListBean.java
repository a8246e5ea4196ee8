/*
 * Holds a response of status, message and a list of DataBean entries, each describing one ssr_
 * record (team, names, router code, creation time) with its own list of ModesBean rows for ssm_
 * time windows. All three classes implement Serializable, so the whole tree can pass through Java
 * serialization, provided the List instances held are serializable too. DataBean also carries
 * fields absent from the sample shape, isCheck and the address and sign_range values. These start
 * at 0, 0.0 or null until something sets them.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

public class KaoQinListBean implements Serializable {
    /**
     * status : 1
     * msg :
     * data : [{"ssr_id":1,"team_id":2,"ssr_name":"默认","is_band":1,"router_name":"默认","router_code":"ZZ3A9QVDIO","create_time":"2019-03-22 14:56:10","modes":[{"days":","ssm_id":1,"team_id":2,"ssr_id":1,"ssm_name":"上班打卡","sign_start_time":"07:05","sign_end_time":"09:05","sign_before_time":0,"sign_after_time":0,"rest_week_this":"","rest_week_next":"","date_week_this":0,"create_time":"2019-03-22 14:56:10"}]}]
     */

    private int status;
    private String msg;
    /**
     * null until setData; the setter stores the given list by reference, so the caller and this
     * bean share one list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable is required here as well as on the outer class, because serializing the outer
     * data list serializes every DataBean in it, and each DataBean in turn serializes its modes
     * list.
     */
    public static class DataBean implements Serializable{
        /**
         * ssr_id : 1
         * team_id : 2
         * ssr_name : 默认
         * is_band : 1
         * router_name : 默认
         * router_code : ZZ3A9QVDIO
         * create_time : 2019-03-22 14:56:10
         * modes : [{"days":",","ssm_id":1,"team_id":2,"ssr_id":1,"ssm_name":"上班打卡","sign_start_time":"07:05","sign_end_time":"09:05","sign_before_time":0,"sign_after_time":0,"rest_week_this":"","rest_week_next":"","date_week_this":0,"create_time":"2019-03-22 14:56:10"}]
         */

        private int ssr_id;
        private int team_id;
        private String ssr_name;
        /**
         * is_band is an int in the sample, not a boolean, so comparisons on it must be numeric; an
         * unset value reads as 0.
         */
        private int is_band;
        private String router_name;
        private String router_code;
        /**
         * create_time is a String here, matching the quoted sample value, while JoinApproveBean
         * and LeaveApproveBean hold theirs as int.
         */
        private String create_time;

        /**
         * isCheck is not among the sample keys; it starts at 0 and changes only through
         * setIsCheck.
         */
        private int isCheck;

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        /**
         * The location fields also lie outside the sample shape; the doubles start at 0.0, address
         * at null and sign_range at 0.
         */
        private double address_lng;
        private double address_lat;
        private String address;
        private int sign_range;

        public int getSsr_id() {
            return ssr_id;
        }

        public void setSsr_id(int ssr_id) {
            this.ssr_id = ssr_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public String getSsr_name() {
            return ssr_name;
        }

        public void setSsr_name(String ssr_name) {
            this.ssr_name = ssr_name;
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

        public int getSign_range() {
            return sign_range;
        }

        public void setSign_range(int sign_range) {
            this.sign_range = sign_range;
        }

        /**
         * Declared after the getters and setters above it, which Java allows; its place among the
         * members has no effect on behaviour.
         */
        private List<ModesBean> modes;

        public int getIs_band() {
            return is_band;
        }

        public void setIs_band(int is_band) {
            this.is_band = is_band;
        }

        public String getRouter_name() {
            return router_name;
        }

        public void setRouter_name(String router_name) {
            this.router_name = router_name;
        }

        public String getRouter_code() {
            return router_code;
        }

        public void setRouter_code(String router_code) {
            this.router_code = router_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<ModesBean> getModes() {
            return modes;
        }

        public void setModes(List<ModesBean> modes) {
            this.modes = modes;
        }

        /**
         * Each ModesBean is one time window of a DataBean. It repeats team_id and ssr_id from its
         * parent, and nothing here checks that they agree with the parent's values.
         */
        public static class ModesBean implements Serializable{
            /**
             * days : ,
             * ssm_id : 1
             * team_id : 2
             * ssr_id : 1
             * ssm_name : 上班打卡
             * sign_start_time : 07:05
             * sign_end_time : 09:05
             * sign_before_time : 0
             * sign_after_time : 0
             * rest_week_this :
             * rest_week_next :
             * date_week_this : 0
             * create_time : 2019-03-22 14:56:10
             */

            private String days;
            private int ssm_id;
            private int team_id;
            private int ssr_id;
            private String ssm_name;
            /**
             * Start and end times are kept as text, in the HH:mm form of the sample, so ordering
             * or range checks need parsing by the caller. Comparing the strings directly works
             * only while both keep the same zero-padded form.
             */
            private String sign_start_time;
            private String sign_end_time;
            /**
             * sign_before_time and sign_after_time are ints with no unit fixed in this class; they
             * read 0 when unset, the same value the sample carries.
             */
            private int sign_before_time;
            private int sign_after_time;
            /**
             * rest_week_this and rest_week_next may hold empty strings, as the sample shows, so
             * callers must treat an empty value apart from null.
             */
            private String rest_week_this;
            private String rest_week_next;
            private int date_week_this;
            private String create_time;

            public int getSsm_id() {
                return ssm_id;
            }

            public void setSsm_id(int ssm_id) {
                this.ssm_id = ssm_id;
            }

            public int getSsr_id() {
                return ssr_id;
            }

            public void setSsr_id(int ssr_id) {
                this.ssr_id = ssr_id;
            }

            public int getTeam_id() {
                return team_id;
            }

            public void setTeam_id(int team_id) {
                this.team_id = team_id;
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

            public int getSign_before_time() {
                return sign_before_time;
            }

            public void setSign_before_time(int sign_before_time) {
                this.sign_before_time = sign_before_time;
            }

            public int getSign_after_time() {
                return sign_after_time;
            }

            public void setSign_after_time(int sign_after_time) {
                this.sign_after_time = sign_after_time;
            }

            public String getRest_week_this() {
                return rest_week_this;
            }

            public void setRest_week_this(String rest_week_this) {
                this.rest_week_this = rest_week_this;
            }

            public String getRest_week_next() {
                return rest_week_next;
            }

            public void setRest_week_next(String rest_week_next) {
                this.rest_week_next = rest_week_next;
            }

            public int getDate_week_this() {
                return date_week_this;
            }

            public void setDate_week_this(int date_week_this) {
                this.date_week_this = date_week_this;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * days holds a comma-bearing string in the sample, so any split into parts is left to
             * callers.
             */
            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }
        }
    }
}
