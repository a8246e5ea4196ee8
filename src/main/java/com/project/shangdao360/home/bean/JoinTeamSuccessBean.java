/*
 * Holds the reply of the join-team requests as a status and a message.
 */
package com.project.shangdao360.home.bean;

/**
 * Response of /api/team/join and /api/team_structure/adduser2.
 */
public class JoinTeamSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
