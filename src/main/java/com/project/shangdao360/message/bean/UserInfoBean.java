/*
 * Read-only holder of status, msg and a data object with a team id and name, a user name, a mobile
 * and an integer is_manager, with getters only. The int fields read 0 when the response omits
 * them, and data is null when no object is sent.
 */
package com.project.shangdao360.message.bean;

/**
 * Response of /api/user/userinfo.
 */
public class UserInfoBean {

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

        private int team_id;
        private String team_name;
        private String user_name;
        private String mobile;
        private int is_manager;

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_manager() {
            return is_manager;
        }
    }
}
