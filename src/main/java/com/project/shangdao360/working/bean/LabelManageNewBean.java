/*
 * Holds the fan tag list as a status, a message and a list of tags. Each tag has an id, a name, a
 * fan count and a selection flag set by code. Only the tag entries are Serializable and the outer
 * wrapper is not, so single tags can be passed on with Java serialization but the whole reply
 * cannot.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号粉丝标签列表（wechat_tag_new/taglist）。
 */
public class LabelManageNewBean {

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
         * An int, so a tag that was never given an id reads as 0.
         */
        private int tag_id;
        private String name;//标签名
        private int count;//粉丝数
        /**
         * Starts at 0 on a new tag. No code here ties one tag's flag to another's, so whether one
         * tag or many may be selected is up to the caller.
         */
        private int isSelected;//界面：选择标签时是否选中

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
