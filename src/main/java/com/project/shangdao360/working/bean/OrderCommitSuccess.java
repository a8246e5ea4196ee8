/*
 * Holds a bill-submit reply as a status code, a message and one nested DataBean of ids. Only
 * getters exist, so values arrive through reflective filling, and any key the reply omits leaves
 * an int at 0 and msg or data at null.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of a bill submit: ids of the saved bill (current_id / offerorder_id) and its neighbours;
 * auto_save 1 = kept as a draft.
 */
public class OrderCommitSuccess {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data is null when the reply has no data object, so check it before reading any id; a missing
     * id reads as 0.
     */
    public static class DataBean {
        private int pre_page;
        private int next_page;
        private int auto_save;
        private int current_id;
        private int offerorder_id;

        public int getPre_page() {
            return pre_page;
        }

        public int getNext_page() {
            return next_page;
        }

        public int getAuto_save() {
            return auto_save;
        }

        public int getCurrent_id() {
            return current_id;
        }

        public int getOfferorder_id() {
            return offerorder_id;
        }
    }
}
