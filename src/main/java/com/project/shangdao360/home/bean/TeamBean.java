/*
 * Holds a list of teams as a status and one entry per team. The same class serves both the invited
 * teams and the search results; invated tells them apart.
 */
package com.project.shangdao360.home.bean;

import java.util.List;

/**
 * Teams from /api/team/index (teams that invited my mobile) or /api/team/list2 (search).
 */
public class TeamBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One team: id and name from the server, and a flag the screen sets afterwards.
     */
    public static class DataBean {

        private int team_id;
        private String team_name;
        /** set by the screen: true for a team that invited the user (join), false for a search hit (apply) */
        private boolean invated;

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public boolean isInvated() {
            return invated;
        }

        /**
         * Gson leaves this false, so every team counts as a search hit until the screen marks it.
         */
        public void setInvated(boolean invated) {
            this.invated = invated;
        }
    }
}
