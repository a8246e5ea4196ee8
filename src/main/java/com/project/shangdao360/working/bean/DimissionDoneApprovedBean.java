/*
 * Reads a list reply into status, message and handled resignation entries, each with the
 * applicant, several int time fields, the reason, the handler and the accept or refuse outcome.
 * Only DataBean implements Serializable; the outer class does not, so entries can be passed on
 * alone but the whole reply cannot be serialized.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Resignation applications I have handled (leave_office/index type 2).
 */
public class DimissionDoneApprovedBean {
    private int status;
    private String msg;
    /**
     * Null when the reply lacks a data key; callers must check before iterating.
     */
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

    public static class DataBean implements Serializable {
        private int lo_id;
        private String user_name;
        private String user_photo;
        private int create_time;
        private int la_time;
        private int la_leave_time;
        private String la_reason;
        private String hand_user;
        private int lo_status;
        /**
         * Agree time, refuse time and refuse reason are separate fields; unset ints read as 0 and
         * an absent reason as null.
         */
        private int lo_agree_time;
        private int lo_refuse_time;
        private String lo_refuse_reason;

        public int getLo_id() {
            return lo_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getLa_time() {
            return la_time;
        }

        public int getLa_leave_time() {
            return la_leave_time;
        }

        public String getLa_reason() {
            return la_reason;
        }

        public String getHand_user() {
            return hand_user;
        }

        public int getLo_status() {
            return lo_status;
        }

        public int getLo_agree_time() {
            return lo_agree_time;
        }

        public int getLo_refuse_time() {
            return lo_refuse_time;
        }

        public String getLo_refuse_reason() {
            return lo_refuse_reason;
        }
    }
}
