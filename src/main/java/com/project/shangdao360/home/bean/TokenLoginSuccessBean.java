/*
 * Holds the reply to a token login, with a status, a message and the refreshed token together with
 * the user and team ids and show_chart.
 */
package com.project.shangdao360.home.bean;

/**
 * Response of /api/login_mc/tokenLogin: status 1 or -98 means the stored token is still valid.
 */
public class TokenLoginSuccessBean {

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

    /**
     * May be null when the reply has no data object, so a caller reads the status first.
     */
    public static class DataBean {

        private String login_token;
        private int user_id;
        private int team_id;
        private int show_chart;

        public String getLogin_token() {
            return login_token;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public int getShow_chart() {
            return show_chart;
        }
    }
}
