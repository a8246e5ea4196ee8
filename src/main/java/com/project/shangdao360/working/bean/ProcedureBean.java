/*
 * Workflow list reply whose rows mix server data with list state kept by the client. The id and
 * name are read-only, while the two int flags are the only settable fields.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Work-order workflows of the team (workflow/getWorkflowList); isChecked/isShowCheeck are local list state.
 */
public class ProcedureBean {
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
        private int wf_id;
        private String wf_name;
        /**
         * isChecked and isShowCheeck are ints, not booleans, and both start at 0 unless the reply
         * sets them; their setters let list code change them on a row in place.
         */
        private int isChecked;
        private int isShowCheeck;

        public int getWf_id() {
            return wf_id;
        }

        public String getWf_name() {
            return wf_name;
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
