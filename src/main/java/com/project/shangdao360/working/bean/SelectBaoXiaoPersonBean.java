/*
 * Wraps a reply listing staff who can be picked as claimant, borrower or handler, with a status, a
 * message and one DataBean per person. Every field has a setter, so the list can also be built or
 * changed in code. Only DataBean implements Serializable, so a single chosen person, not the whole
 * reply, can go through Java serialization.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工（报销人、借款人、经手人）列表。
 */
public class SelectBaoXiaoPersonBean {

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
         * worker_id and department_id are ints that read 0 when never set.
         */
        private int worker_id;
        private String worker_real_name;
        private int department_id;
        private String department_name;
        /**
         * Kept as text, not a number, so any sum or comparison needs parsing first; it is null
         * when never set.
         */
        private String worker_receivable_amount;//应收款（元）

        public int getWorker_id() {
            return worker_id;
        }

        public void setWorker_id(int worker_id) {
            this.worker_id = worker_id;
        }

        public String getWorker_real_name() {
            return worker_real_name;
        }

        public void setWorker_real_name(String worker_real_name) {
            this.worker_real_name = worker_real_name;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getWorker_receivable_amount() {
            return worker_receivable_amount;
        }

        public void setWorker_receivable_amount(String worker_receivable_amount) {
            this.worker_receivable_amount = worker_receivable_amount;
        }
    }
}
