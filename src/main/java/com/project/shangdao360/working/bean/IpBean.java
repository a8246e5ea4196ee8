/*
 * Wraps the reply that gives the server's outgoing IP address: status and msg, then data holding
 * ip as a string. Setters on both levels let code build one as well as read it.
 */
package com.project.shangdao360.working.bean;

/**
 * 服务器出口IP（wechat_public/getserip），需加到公众号的IP白名单。
 */
public class IpBean {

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
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when data has no ip key; kept as text and not parsed here.
         */
        private String ip;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}
