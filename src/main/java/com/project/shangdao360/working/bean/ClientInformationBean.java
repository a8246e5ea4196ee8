/*
 * Holds one client's full record from a detail reply. It has contact numbers, team, a four-part
 * address, remarks, logistics site, images, user name and creation time, plus a nested cp_info
 * block. Everything is read-only, so the object is filled only by parsing. The address parts are
 * separate fields that the caller joins, for example province, city, district, then address.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of customer/detail: one client with its protection plan.
 */
public class ClientInformationBean {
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
        private int customer_id;
        private String customer_name;
        private String customer_mobile;
        private String customer_tel;
        private String customer_team;
        private String province;
        private String city;
        private String district;
        private String address;
        private String customer_remark;
        private String logistics_site;
        private String customer_imgs;
        private String user_name;
        /**
         * Multiplying this int by 1000 to get milliseconds overflows int arithmetic (1600000000 *
         * 1000 wraps), so write create_time * 1000L.
         */
        private int create_time;
        /**
         * Null when the reply has no cp_info object, so check it before calling getTime_type or
         * the other getters.
         */
        private CpBean cp_info;

        public int getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public String getCustomer_tel() {
            return customer_tel;
        }

        public String getCustomer_team() {
            return customer_team;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getCustomer_remark() {
            return customer_remark;
        }

        public String getLogistics_site() {
            return logistics_site;
        }

        public String getCustomer_imgs() {
            return customer_imgs;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public CpBean getCp_info() {
            return cp_info;
        }

        public static class CpBean {
            private int cp_id;
            /**
             * time_type and time_length are plain ints that read 0 when absent, which cannot be
             * told apart from a real 0.
             */
            private int time_type;
            private int time_length;
            /**
             * Kept as a String, so it must be parsed before use in arithmetic.
             */
            private String royalty_ratio;

            public int getCp_id() {
                return cp_id;
            }

            public int getTime_type() {
                return time_type;
            }

            public int getTime_length() {
                return time_length;
            }

            public String getRoyalty_ratio() {
                return royalty_ratio;
            }
        }
    }
}
