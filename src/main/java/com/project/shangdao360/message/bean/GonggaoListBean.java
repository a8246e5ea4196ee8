/*
 * Read-only holder of status, msg and a list of announcement entries. Each entry has a title,
 * contents, detail URL, team logo, sender name, department, read flag and an int creation time.
 * The fields match NotificationListBean one for one, but the two are separate types and cannot be
 * assigned to each other.
 */
package com.project.shangdao360.message.bean;

import java.util.List;

/**
 * Announcements from /api/announce/announcelist (type 2).
 */
public class GonggaoListBean {

    private int status;
    private String msg;
    /**
     * This is null when the response has no list, so callers check before iterating.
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
        private String announce_title;
        private String announce_contents;
        private String detail_url;
        private String team_logo;
        private String user_name;
        private String department_name;
        /** 0 unread, 1 read */
        private int look_status;
        private int create_time;

        public int getAnnounce_id() {
            return announce_id;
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

        public int getLook_status() {
            return look_status;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
