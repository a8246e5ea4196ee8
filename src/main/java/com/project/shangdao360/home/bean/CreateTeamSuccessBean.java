/*
 * Holds the reply to a create-team request, with the status, a message and the new team's id.
 */
package com.project.shangdao360.home.bean;

/**
 * Response of /api/team/create.
 */
public class CreateTeamSuccessBean {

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

        /**
         * Id of the team just created, read from the reply's data object.
         */
        private int team_id;

        public int getTeam_id() {
            return team_id;
        }
    }
}
