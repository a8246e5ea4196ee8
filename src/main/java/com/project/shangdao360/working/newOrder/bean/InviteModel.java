/*
 * Reply listing pending team invitations: status and msg, then one InviteBean per invitation
 * naming the inviting team, the invited person's name, mobile and position, and when it was
 * created.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pending invitations from /api/team/invite_lst.
 */
public class InviteModel implements Serializable {

    private int status;
    private String msg;
    private List<InviteBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<InviteBean> getData() {
        return data;
    }

    /**
     * Serializable on its own, so a single invitation can be put in an Intent extra without the
     * surrounding reply.
     */
    public static class InviteBean implements Serializable {

        private int invite_id;
        private int team_id;
        private String user_name;
        private String mobile;
        private String user_position;
        private int create_time;

        public int getInvite_id() {
            return invite_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_position() {
            return user_position;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
