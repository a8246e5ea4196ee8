/*
 * Groups one nested entry type, DataBean, under an otherwise empty outer class. Each DataBean
 * carries a follower's ids and profile text as received, plus isChecked for the selection state of
 * its row and sortLetters as the key the list is ordered and grouped by.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * 公众号粉丝（按拼音排序显示、客服绑定用）。
 */
public class UserManageBean {

    /**
     * Serializable with only int and String fields, so a whole entry can go through Java
     * serialization as is; every field has a setter, so entries can also be built or edited in
     * place.
     */
    public static class DataBean implements Serializable {

        private int wu_id;
        private String openid;
        private String nickname;
        private String headimg;
        private String tag_names;//所在标签
        private int isChecked;//界面：是否选中
        private String sortLetters;//拼音首字母

        public int getWu_id() {
            return wu_id;
        }

        public void setWu_id(int wu_id) {
            this.wu_id = wu_id;
        }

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

        public String getTag_names() {
            return tag_names;
        }

        public void setTag_names(String tag_names) {
            this.tag_names = tag_names;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
