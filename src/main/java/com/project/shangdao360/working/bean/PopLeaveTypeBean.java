/*
 * Read-only list reply: outer status and msg, plus rows that pair a leave-type id with its display
 * name.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Leave types offered by askfor_leave/afltype.
 */
public class PopLeaveTypeBean {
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

    /**
     * Rows have only getters; a missing id reads as 0 and a missing name as null, and data itself
     * is null if the reply has no list.
     */
    public static class DataBean {
        private int afl_type_id;
        private String afl_type_name;

        public int getAfl_type_id() {
            return afl_type_id;
        }

        public String getAfl_type_name() {
            return afl_type_name;
        }
    }
}
