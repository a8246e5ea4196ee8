/*
 * Holds the official-account menu as status, msg and a list of top-level menus. Each menu carries
 * its name, type, linked material, key or text, a count of children and the children themselves. A
 * top-level entry and a child share the same six content fields, which also match JsonSonMenuBean,
 * the shape used for sub_button when a menu is submitted. Top-level entries and children are
 * Serializable, so one menu with its children can be handed on as one object; the outer reply is
 * not.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号自定义菜单（wechat_menu/menu_list）：一级菜单和它们的子菜单。
 */
public class MenuBean {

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
         * An int, so an entry that was never given one reads as 0. Child entries have no wm_id at
         * all.
         */
        private int wm_id;
        private String wm_name;//菜单名称
        /**
         * wm_type decides which later fields matter. key holds the link for a view menu or the key
         * for a click menu, while a media menu names media_type and then uses media_id for news or
         * image, or content for text. Nothing here checks that the matching fields are set.
         */
        private String wm_type;//菜单类型：click / view / media
        private String media_type;//素材类型：news / image / text
        private String media_id;
        private String key;//链接地址或 key
        private String content;//文字内容
        /**
         * Stored apart from sub_button, and no code here keeps the two equal, so changing the list
         * alone leaves the count stale.
         */
        private int sub_count;//子菜单个数
        /**
         * A child entry has no wm_id, sub_count, sub_button or isSelected of its own, so this type
         * holds a menu tree at most two levels deep.
         */
        private List<SubButtonBean> sub_button;
        /**
         * Starts at 0 on each entry. Children have no such flag, so only whole top-level menus can
         * be marked.
         */
        private int isSelected;//界面：删除时是否选中

        public int getWm_id() {
            return wm_id;
        }

        public void setWm_id(int wm_id) {
            this.wm_id = wm_id;
        }

        public String getWm_name() {
            return wm_name;
        }

        public void setWm_name(String wm_name) {
            this.wm_name = wm_name;
        }

        public String getWm_type() {
            return wm_type;
        }

        public void setWm_type(String wm_type) {
            this.wm_type = wm_type;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getMedia_id() {
            return media_id;
        }

        public void setMedia_id(String media_id) {
            this.media_id = media_id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSub_count() {
            return sub_count;
        }

        public void setSub_count(int sub_count) {
            this.sub_count = sub_count;
        }

        public List<SubButtonBean> getSub_button() {
            return sub_button;
        }

        public void setSub_button(List<SubButtonBean> sub_button) {
            this.sub_button = sub_button;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Has the same six fields as the top-level entry and as JsonSonMenuBean, each a String
         * that stays null until set. Moving a child between these shapes means copying the fields
         * one by one.
         */
        public static class SubButtonBean implements Serializable {

            private String wm_name;
            private String wm_type;
            private String media_type;
            private String media_id;
            private String key;
            private String content;

            public String getWm_name() {
                return wm_name;
            }

            public void setWm_name(String wm_name) {
                this.wm_name = wm_name;
            }

            public String getWm_type() {
                return wm_type;
            }

            public void setWm_type(String wm_type) {
                this.wm_type = wm_type;
            }

            public String getMedia_type() {
                return media_type;
            }

            public void setMedia_type(String media_type) {
                this.media_type = media_type;
            }

            public String getMedia_id() {
                return media_id;
            }

            public void setMedia_id(String media_id) {
                this.media_id = media_id;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
