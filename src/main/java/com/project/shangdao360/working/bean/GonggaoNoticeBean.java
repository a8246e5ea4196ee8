/*
 * Holds a list of announcements and notices, each row carrying server fields plus two values that
 * only the phone list sets. The server fields have getters only, while customTag has a setter and
 * isCheck is a public field, so list code changes both in place on the same row objects it shows.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Announcements and notices from /api/announce/announcelist and /api/mine/mycollection.
 */
public class GonggaoNoticeBean {

    private int status;
    private String msg;
    /**
     * Null when the reply has no data key; check it before iterating.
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

    public static class DataBean {

        private int announce_id;
        /** 1 notice, 2 announcement */
        private int announce_type;
        /**
         * A row without a type key reads as 0, which is neither documented type.
         */
        private String announce_title;
        private String announce_contents;
        private String detail_url;
        private String team_logo;
        private String user_name;
        private String department_name;
        private int create_time;
        /**
         * Two separate counts, each 0 when absent; their sum is not stored.
         */
        private int receiver_looked_count;
        private int receiver_unlook_count;
        /** set by the list: -1 shows the check box (manage mode), 0 hides it */
        private int customTag;
        /** set by the list: row picked for deletion */
        public boolean isCheck;

        public int getAnnounce_id() {
            return announce_id;
        }

        public int getAnnounce_type() {
            return announce_type;
        }

        public String getAnnounce_title() {
            return announce_title;
        }

        public String getAnnounce_contents() {
            return announce_contents;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getReceiver_looked_count() {
            return receiver_looked_count;
        }

        public int getReceiver_unlook_count() {
            return receiver_unlook_count;
        }

        public int getCustomTag() {
            return customTag;
        }

        public void setCustomTag(int customTag) {
            this.customTag = customTag;
        }
    }
}
