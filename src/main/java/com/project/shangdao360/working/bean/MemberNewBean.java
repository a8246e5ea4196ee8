/*
 * Holds the fans under one tag as status, msg and a data object carrying next_openid and the list
 * of fans, so the list is reached through getData().getData(). The wrapper is named DataBeanX
 * because the nested list entry already takes the name DataBean. Each fan entry is Serializable
 * and can be passed on alone; the wrappers cannot.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某个标签下的粉丝（wechat_tag_new/tagusers）。
 */
public class MemberNewBean {

    private int status;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * In the WeChat tag-member list, next_openid is the openid from which the next request
         * continues. It is text and stays null until set.
         */
        private String next_openid;
        /**
         * Stays null until set, so check it before looping over the fans.
         */
        private List<DataBean> data;

        public String getNext_openid() {
            return next_openid;
        }

        public void setNext_openid(String next_openid) {
            this.next_openid = next_openid;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Has the same three fields as MemberBean's ListdataBean, but the two are separate types,
         * so moving a fan between them means copying each field.
         */
        public static class DataBean implements Serializable {

            private String openid;
            private String nickname;
            private String headimg;

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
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
        }
    }
}
