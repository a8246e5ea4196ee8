/*
 * Reply of a client-tag list: status, message and a list of tags, each with id, name and how many
 * clients carry it. The tag fields are read-only. isSelected has a setter so a chooser can mark
 * tags, and it starts at 0 unless the reply has that key.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of customer_tag/customer_taglist: client labels; isSelected is set on the phone only.
 */
public class ClientLabelBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ct_id;
        private String tag_name;
        private int tags_count;
        private int isSelected;

        public int getCt_id() {
            return ct_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public int getTags_count() {
            return tags_count;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
