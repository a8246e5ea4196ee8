/*
 * Holds a team's list of official accounts: status and msg around DataBean entries with the
 * account id and name plus two interface flags. Setters exist at both levels, so an interface can
 * flip the flags on loaded entries in place. Only DataBean is Serializable, so single entries can
 * be passed on but the outer reply cannot.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 团队的微信公众号列表（wechat_public/wechatlist）。
 */
public class OfficialAccountsBean {

    private int status;
    private String msg;
    /**
     * Null when the reply had no data key, and possibly empty; setData replaces the list reference
     * whole.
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

    /**
     * wp_id is the only key for an entry here; picking entries by wx_name could match duplicates.
     */
    public static class DataBean implements Serializable {

        private int wp_id;
        private String wx_name;//公众号名称
        /**
         * Both flags are ints rather than booleans and read 0 until set. isShowCheeck keeps that
         * spelling in its getter and setter.
         */
        private int isChecked;//界面：多选删除时是否选中
        private int isShowCheeck;//界面：是否显示选择图标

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

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public int getIsShowCheeck() {
            return isShowCheeck;
        }

        public void setIsShowCheeck(int isShowCheeck) {
            this.isShowCheeck = isShowCheeck;
        }
    }
}
