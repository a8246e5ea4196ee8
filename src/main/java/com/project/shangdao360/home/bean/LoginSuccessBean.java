/*
 * Holds the reply to a password login: a status, a message and a data object with the user's ids,
 * names, photo, department, the token and show_chart. Gson fills the private fields by their JSON
 * names, so these names must stay exactly as the server sends them.
 */
package com.project.shangdao360.home.bean;

/**
 * Response of /api/login_mc/index: the logged-in user, his team and the new login token.
 */
public class LoginSuccessBean {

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
     * The logged-in user's details; null when the reply carries no data object.
     */
    public static class DataBean {

        private int team_id;
        /**
         * Token issued at this login, for a later token login.
         */
        private String login_token;
        private int department_id;
        private String department_name;
        private String mobile;
        private int user_id;
        private String user_name;
        private String user_photo;
        private int show_chart;

        public int getTeam_id() {
            return team_id;
        }

        public String getLogin_token() {
            return login_token;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getMobile() {
            return mobile;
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

        public int getShow_chart() {
            return show_chart;
        }
    }
}
