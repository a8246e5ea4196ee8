/*
 * Holds a list of plan rows, each with its id, a photo reference, the plan text, ea_status and an
 * int creation time.
 */
package com.project.shangdao360.wode.bean;

import java.util.List;

/**
 * My work plans from /api/mine/myplan.
 */
public class Wode_Work_PlanBean {

    private int status;
    private String msg;
    /**
     * Null unless assigned, so check it before iterating.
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

    public static class DataBean {

        private int work_plan_id;
        private String user_photo;
        private String work_plan_contents;
        /**
         * A raw int, like the field of the same name in WorkReprotBean rows.
         */
        private int ea_status;
        private int create_time;

        public int getWork_plan_id() {
            return work_plan_id;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getWork_plan_contents() {
            return work_plan_contents;
        }

        public int getEa_status() {
            return ea_status;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
