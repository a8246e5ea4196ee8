/*
 * Holds the details of one official account: status and msg around a DataBean with its id, name,
 * appid, secret, account number, token and server address. Every field has a getter and setter, so
 * the loaded object can be shown and then changed field by field.
 */
package com.project.shangdao360.working.bean;

/**
 * 公众号详情（wechat_public/getpublic_info）。
 */
public class OfficialInfoBean {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        // Null when the reply had no data part, so check it before reading any account field.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * wp_id is the same id used by the list bean's entries.
         */
        private int wp_id;
        private String wx_name;//公众号名称
        /**
         * appid and secret are kept as plain Strings like the other fields. Nothing here checks
         * their format, and they read null when absent.
         */
        private String appid;
        private String secret;
        private String wx_number;//微信号
        /**
         * token and url are plain text as received; nothing in this class checks or builds them.
         */
        private String token;//服务器配置的令牌
        private String url;//服务器配置的地址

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

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getWx_number() {
            return wx_number;
        }

        public void setWx_number(String wx_number) {
            this.wx_number = wx_number;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
