/*
 * Holds a reimbursement request's detail as read-only values. data carries the request itself, its
 * picture list, the approval path and a my_status flag. No field has a setter, so anything the
 * reply omits stays 0, false or null.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reimbursement request detail (reim_ea/detail): the request, its pictures and the approval path.
 */
public class BaoXiaoApplyOrderBean {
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
        private ReimDataBean reim_data;
        private List<String> reim_imgs;
        /**
         * This field is named status like the outer int but is a list, with one entry per approver
         * on the path. Each entry has its own ea_status and reply_time.
         */
        private List<StatusBean> status;
        /**
         * A boolean read through isMy_status rather than getMy_status. It stays false when the
         * reply omits it.
         */
        private boolean my_status;

        public ReimDataBean getReim_data() {
            return reim_data;
        }

        public List<String> getReim_imgs() {
            return reim_imgs;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public boolean isMy_status() {
            return my_status;
        }

        public static class ReimDataBean {
            private int ea_id;
            private int user_id;
            private String user_name;
            private String user_photo;
            private String department_name;
            /**
             * The state of the whole request, which is separate from each approver's ea_status in
             * the status list.
             */
            private int ea_status;
            /**
             * The expense lines as text, in the same reim_detail field that BaoXiaoApplyBean lines
             * are sent in. It must be parsed to get the individual lines back.
             */
            private String reim_detail;
            /**
             * The total kept as text. Parsing it to BigDecimal rather than float avoids rounding,
             * because in float 0.1 + 0.2 is not exactly 0.3.
             */
            private String reim_money;

            public int getEa_id() {
                return ea_id;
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

            public String getDepartment_name() {
                return department_name;
            }

            public int getEa_status() {
                return ea_status;
            }

            public String getReim_detail() {
                return reim_detail;
            }

            public String getReim_money() {
                return reim_money;
            }
        }

        public static class StatusBean {
            private int user_id;
            private String user_name;
            private String user_photo;
            private int ea_status;
            /**
             * Seconds in an int. It stays 0 when the reply gives no time.
             */
            private int reply_time;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public int getEa_status() {
                return ea_status;
            }

            public int getReply_time() {
                return reply_time;
            }
        }
    }
}
