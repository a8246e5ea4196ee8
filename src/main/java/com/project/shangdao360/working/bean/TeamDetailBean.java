/*
 * Read-only wrapper: a status, a message and one DataBean with the team's name, logo, size, area
 * and address, the user's position and a leave-application flag.
 */
package com.project.shangdao360.working.bean;

/**
 * The team from /api/team/detail.
 */
public class TeamDetailBean {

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

        private String team_name;
        private String team_logo;
        /**
         * team_size is text, not a number, so any numeric use needs parsing.
         */
        private String team_size;
        private String area;
        private String address;
        private String user_position;
        /** 1: my resignation is under review, 2: I may apply */
        private int is_apply_leave;

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getTeam_size() {
            return team_size;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getUser_position() {
            return user_position;
        }

        /**
         * Values other than 1 and 2 are not named; 0, the default when never set, is neither case.
         */
        public int getIs_apply_leave() {
            return is_apply_leave;
        }
    }
}
