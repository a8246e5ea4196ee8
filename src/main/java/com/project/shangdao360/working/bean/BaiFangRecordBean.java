/*
 * Holds the visit history as read-only values. The data object carries customer_info, the client's
 * full file, and follow_info, one entry per visit. Only the client file and its nested cp_info are
 * Serializable. That lets the client file be handed to another screen on its own, while the outer
 * reply and the visit entries cannot travel as extras. No field has a setter, so missing values
 * stay 0 or null.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of customer/followhistory: the client file (customer_info, handed on to the inventory-
 * customer form) and its visit records.
 */
public class BaiFangRecordBean {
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
        private CustomerInfoBean customer_info;
        private List<FollowInfoBean> follow_info;

        public CustomerInfoBean getCustomer_info() {
            return customer_info;
        }

        public List<FollowInfoBean> getFollow_info() {
            return follow_info;
        }

        /**
         * Serializable so it can be passed as an extra. Its cp_info field must also be
         * Serializable, otherwise writing the client file would fail.
         */
        public static class CustomerInfoBean implements Serializable {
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
            /**
             * All pictures arrive here as a single String, not a list, and this class does not
             * split it.
             */
            private String customer_imgs;
            private String user_name;
            /**
             * Seconds in an int; multiply by 1000 as a long before building a Date.
             */
            private int create_time;
            private int is_valid;
            /**
             * This is null when the reply has no cp_info object, so check it before reading the
             * fields nested inside.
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

            public int getIs_valid() {
                return is_valid;
            }

            public CpBean getCp_info() {
                return cp_info;
            }

            public static class CpBean implements Serializable {
                private int cp_id;
                private int time_type;
                private int time_length;
                /**
                 * The ratio is kept as text. Parse it before doing any arithmetic, and expect the
                 * parse to fail on an empty or null value.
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

        /**
         * This class is not Serializable, unlike the client file, so a visit entry cannot be
         * passed on its own as a Serializable extra.
         */
        public static class FollowInfoBean {
            private int customer_follow_id;
            private int user_id;
            private String user_name;
            private String user_photo;
            private String follow_type;
            private String follow_feedback;
            private String follow_remarks;
            /**
             * The address where this visit took place, stored separately from the client file's
             * address fields.
             */
            private String address;
            /**
             * Seconds in an int, converted the same way as the client's create_time.
             */
            private int create_time;

            public int getCustomer_follow_id() {
                return customer_follow_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public String getFollow_type() {
                return follow_type;
            }

            public String getFollow_feedback() {
                return follow_feedback;
            }

            public String getFollow_remarks() {
                return follow_remarks;
            }

            public String getAddress() {
                return address;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
