/*
 * The outer class has no fields of its own; DataBean holds one message's text, time, sender,
 * image, type and two selection flags.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * A chat message as the chat lists show it; type 1 = received, any other type = sent.
 */
public class DialogueBean implements Serializable {

    public static class DataBean implements Serializable {
        private String content;
        /**
         * create_time is an int, so the value must fit in a signed 32-bit range.
         */
        private int create_time;
        private String from_user_name;
        /**
         * img has a getter but no setter, so it is set only by reflective filling such as
         * deserialization.
         */
        private String img;
        private int type;
        /**
         * isChecked is an int with a setter, while showSelectIcon is a boolean without one; they
         * default to 0 and false when absent.
         */
        private int isChecked;
        private boolean showSelectIcon;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public void setFrom_user_name(String from_user_name) {
            this.from_user_name = from_user_name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public boolean isShowSelectIcon() {
            return showSelectIcon;
        }
    }
}
