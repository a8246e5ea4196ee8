/*
 * Wraps the list of customer-service accounts: a status, a message and one DataBean per account.
 * Each account names its official account, login, nickname, avatar path, invite state and the
 * operators tied to it. Every field has a getter and a setter, so a row can be edited in place
 * after a change. Only DataBean implements Serializable, so one account can be passed on by Java
 * serialization without the wrapper.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客服帐号列表（wechat_pandect/kflist_new）。
 */
public class ServiceAccountManageBean {

    private int status;
    private String msg;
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

    public static class DataBean implements Serializable {

        /**
         * wk_id and wp_id are ints that read 0 when never set.
         */
        private int wk_id;
        private int wp_id;
        private String wx_name;//所属公众号
        private String kf_account;//客服帐号
        private String nickname;//客服昵称
        private String kf_headimgurl;//头像路径
        /**
         * An int, not a boolean: compare it with 1; any other value, including the default 0, is
         * not the documented invited case.
         */
        private int is_invited;//1 已邀请绑定
        /**
         * Both are single Strings that the caller must split on commas; null or empty means there
         * are no entries to split.
         */
        private String user_ids;//操作员id，逗号隔开
        private String user_names;//操作员姓名，逗号隔开

        public int getWk_id() {
            return wk_id;
        }

        public void setWk_id(int wk_id) {
            this.wk_id = wk_id;
        }

        public int getWp_id() {
            return wp_id;
        }

        public void setWp_id(int wp_id) {
            this.wp_id = wp_id;
        }

        public String getWx_name() {
            return wx_name;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        public String getKf_account() {
            return kf_account;
        }

        public void setKf_account(String kf_account) {
            this.kf_account = kf_account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getKf_headimgurl() {
            return kf_headimgurl;
        }

        public void setKf_headimgurl(String kf_headimgurl) {
            this.kf_headimgurl = kf_headimgurl;
        }

        public int getIs_invited() {
            return is_invited;
        }

        public void setIs_invited(int is_invited) {
            this.is_invited = is_invited;
        }

        public String getUser_ids() {
            return user_ids;
        }

        public void setUser_ids(String user_ids) {
            this.user_ids = user_ids;
        }

        public String getUser_names() {
            return user_names;
        }

        public void setUser_names(String user_names) {
            this.user_names = user_names;
        }
    }
}
