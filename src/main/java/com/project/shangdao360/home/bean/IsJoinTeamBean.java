/*
 * Holds only the status of the team check reply; the caller decides from that number alone.
 */
package com.project.shangdao360.home.bean;

/**
 * Response of /api/team/check: status 1 when the user belongs to a team.
 */
public class IsJoinTeamBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
