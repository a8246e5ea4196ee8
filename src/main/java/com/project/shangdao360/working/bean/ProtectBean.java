/*
 * Read-only list of protection-plan rows, each pairing a duration unit code and a length with a
 * royalty ratio.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of customer/getusercuspro: the protection plans a new client can get (time_type 1 =
 * months, 2 = years).
 */
public class ProtectBean {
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
        private int cp_id;
        /**
         * The duration is split into a unit code and a count; for example, time_type 2 with
         * time_length 3 reads as three years.
         */
        private int time_type;
        private int time_length;
        /**
         * The ratio is kept as text as received, so any calculation needs an explicit parse.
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
