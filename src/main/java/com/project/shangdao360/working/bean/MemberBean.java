/*
 * Describes the member list of a tag as a DataBean holding listdata. Each listdata entry carries
 * an openid, a nickname and a headimg. The outer class has no fields of its own, so only the
 * nested types hold data. The member entries are Serializable, while DataBean and the outer class
 * are not.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 标签成员（旧版）：成员列表。
 */
public class MemberBean {

    public static class DataBean {

        private List<ListdataBean> listdata;

        public List<ListdataBean> getListdata() {
            return listdata;
        }

        public void setListdata(List<ListdataBean> listdata) {
            this.listdata = listdata;
        }

        public static class ListdataBean implements Serializable {

            /**
             * Each field stays null until set. The entry has the same three fields as
             * MemberNewBean.DataBeanX.DataBean but is a distinct type.
             */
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
