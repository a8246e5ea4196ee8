/*
 * Holds the result of a query that returns a list of DataBean entries, along with an integer
 * status and a text message. Each entry carries several integer ids, an openid string, the last
 * message text and its time, a nickname, a head image string, an unread count and a name. Neither
 * class implements Serializable, and every accessor stores or returns its value unchanged.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class ServiceMsgListBean {

    private int status;
    private String msg;
    /**
     * Null until set, and getData hands back this same list rather than a copy.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each id here is a plain int that defaults to 0, so an unset id looks the same as an id
         * of 0.
         */
        private int wc_id;
        private int team_id;
        private int wp_id;
        private int wk_id;
        private int wu_id;
        private String wu_openid;
        private String lastmsg;
        /**
         * Held as an int, so only values up to 2147483647 fit, and an unset entry reads as 0.
         */
        private int lastmsg_time;
        private String nickname;
        private String headimg;
        /**
         * Defaults to 0, so an entry whose count was never set looks the same as one with no
         * unread items, and nothing here stops a negative value.
         */
        private int unread_num;
        private String wx_name;

        public String getWx_name() {
            return wx_name;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        public int getWc_id() {
            return wc_id;
        }

        public void setWc_id(int wc_id) {
            this.wc_id = wc_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public int getWp_id() {
            return wp_id;
        }

        public void setWp_id(int wp_id) {
            this.wp_id = wp_id;
        }

        public int getWk_id() {
            return wk_id;
        }

        public void setWk_id(int wk_id) {
            this.wk_id = wk_id;
        }

        public int getWu_id() {
            return wu_id;
        }

        public void setWu_id(int wu_id) {
            this.wu_id = wu_id;
        }

        public String getWu_openid() {
            return wu_openid;
        }

        public void setWu_openid(String wu_openid) {
            this.wu_openid = wu_openid;
        }

        public String getLastmsg() {
            return lastmsg;
        }

        public void setLastmsg(String lastmsg) {
            this.lastmsg = lastmsg;
        }

        public int getLastmsg_time() {
            return lastmsg_time;
        }

        public void setLastmsg_time(int lastmsg_time) {
            this.lastmsg_time = lastmsg_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getUnread_num() {
            return unread_num;
        }

        public void setUnread_num(int unread_num) {
            this.unread_num = unread_num;
        }
    }
}
