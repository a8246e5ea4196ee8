/*
 * Read-only list of work-order node rows under a status and message. Each row carries sender
 * details, workflow and node names, the processing text, its own status and several times.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Work-order nodes handed to me (user_workflow/wf_recivelist).
 */
public class ProcedureReceiveBean {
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
        private int wfnd_id;
        private String user_name;
        private String user_photo;
        private String wf_name;
        private String wfn_name;
        private String process_requirements;
        /**
         * This per-row status is separate from the outer reply status; both default to 0 when
         * absent.
         */
        private int status;
        /**
         * Creation time comes twice, as the int uwf_create_time and as the text create_time, and
         * end_time is also an int; none are converted here, so the ints read as 0 and the text as
         * null when missing.
         */
        private int uwf_create_time;
        private String create_time;
        private int end_time;

        public int getWfnd_id() {
            return wfnd_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getWf_name() {
            return wf_name;
        }

        public String getWfn_name() {
            return wfn_name;
        }

        public String getProcess_requirements() {
            return process_requirements;
        }

        public int getStatus() {
            return status;
        }

        public int getUwf_create_time() {
            return uwf_create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getEnd_time() {
            return end_time;
        }
    }
}
