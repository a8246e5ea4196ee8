/*
 * Holds the profile header response: a status, a message and one data object with a photo, a name,
 * a position, an int point, a team name and um_status.
 */
package com.project.shangdao360.wode.bean;

/**
 * Header of the Me tab from /api/mine/index.
 */
public class WodeBean {

    private int status;
    private String msg;
    /**
     * Null unless assigned, so check it before reading the header fields.
     */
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

        private String user_photo;
        private String user_name;
        private String user_position;
        /**
         * Reads 0 when never assigned, which cannot be told apart from a real zero.
         */
        private int point;
        private String team_name;
        /** state of my personal file */
        private int um_status;

        public String getUser_photo() {
            return user_photo;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_position() {
            return user_position;
        }

        public int getPoint() {
            return point;
        }

        public String getTeam_name() {
            return team_name;
        }

        public int getUm_status() {
            return um_status;
        }
    }
}
