/*
 * Holds one page of notes: status and msg around a list of DataBean entries with id, title,
 * content, time and picture names. Only getters exist, so entries are read-only to callers. Only
 * DataBean is Serializable, so single entries can be passed on but the outer reply cannot.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my notes (notepad/index); notepad_imgs is a comma-separated list of picture names.
 */
public class NotePadBean {
    private int status;
    private String msg;
    /**
     * Null when the reply had no data key, and possibly empty, so guard both cases.
     */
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

    public static class DataBean implements Serializable {
        private int notepad_id;
        /**
         * The field name tittle is spelled that way, and so is its getter.
         */
        private String tittle;
        private String content;
        private int time;
        /**
         * Split on ',' to get each name: a value such as "a.jpg,b.jpg" gives two names. Expect
         * null or empty text when a note has no pictures.
         */
        private String notepad_imgs;

        public int getNotepad_id() {
            return notepad_id;
        }

        public String getTittle() {
            return tittle;
        }

        public String getContent() {
            return content;
        }

        public int getTime() {
            return time;
        }

        public String getNotepad_imgs() {
            return notepad_imgs;
        }
    }
}
