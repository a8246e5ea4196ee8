/*
 * Models one page of the follower list reply: status and msg report the outcome and data holds the
 * page. DataBeanX pairs the page's entries with next_openid, the start of the next page, which a
 * caller sends back to get the following page. Only the innermost DataBean is Serializable, so
 * single entries can be serialized but the reply and page wrappers cannot.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号粉丝列表（wechat_user_new/wxuserlist 等），按 next_openid 翻页。
 */
public class UserManageNewBean {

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

    /**
     * One page: entries in data, cursor in next_openid. A reply without data leaves the list null
     * rather than empty, so check it before iterating.
     */
    public static class DataBeanX {

        private String next_openid;//下一页的起点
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
         * Has no wu_id or sortLetters, so it is not interchangeable with UserManageBean.DataBean
         * even though the other fields match.
         */
        public static class DataBean implements Serializable {

            private String openid;
            private String nickname;
            private String headimg;
            private String tag_names;//所在标签
            private int isChecked;//界面：是否选中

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
        }
    }
}
