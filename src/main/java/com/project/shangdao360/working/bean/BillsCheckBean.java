/*
 * Models a bills check response: a status, a message and a list of DataBean bills. Each bill holds
 * ids, a date, a type code with its name, a bill code, several name fields and a total amount. All
 * of these are plain stored values with getters and setters. Nothing is parsed or checked, so
 * values come back exactly as they were set, including the total, which stays text.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class BillsCheckBean {

    /**
     * status : 1
     * msg : 成功
     */

    private int status;
    private String msg;
    /**
     * Null until set. The sample above lists only status and msg, so code reading the list should
     * handle null.
     */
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

    /**
     * One bill. The sample lists seven keys, and from_name, company_name and worker_real_name are
     * not among them, so they stay null until set.
     */
    public static class DataBean {
        /**
         * ed_bill_data_id : 61
         * bill_type_code : 2
         * bill_type_name : 后处理单
         * ed_bill_code : ZHCL1497599426
         * agent_name : 测试1
         * bill_time : 1497599426
         * ed_bill_account : 1
         */

        private int ed_bill_data_id;//单据id
        /**
         * An int. The sample's 1497599426 fits under the int limit of 2147483647.
         */
        private int bill_time;// 单据日期
        /**
         * Code and name are stored side by side with no mapping between them here. The sample
         * pairs 2 with its name, and a caller must keep the two consistent.
         */
        private int bill_type_code;//类型 ，2、后处理单
        private String bill_type_name;//类型名称
        private String ed_bill_code;//单据编号
        private String agent_name;//经办人
        private String from_name;//出货方
        private String company_name;//客户
        private String worker_real_name;//供应商
        /**
         * Text rather than a number: the sample holds "1", so a caller must parse it before
         * summing bills.
         */
        private String ed_bill_account;//总金额

        public int getBill_time() {
            return bill_time;
        }

        public void setBill_time(int bill_time) {
            this.bill_time = bill_time;
        }

        public int getEd_bill_data_id() {
            return ed_bill_data_id;
        }

        public void setEd_bill_data_id(int ed_bill_data_id) {
            this.ed_bill_data_id = ed_bill_data_id;
        }

        public int getBill_type_code() {
            return bill_type_code;
        }

        public void setBill_type_code(int bill_type_code) {
            this.bill_type_code = bill_type_code;
        }

        public String getBill_type_name() {
            return bill_type_name;
        }

        public void setBill_type_name(String bill_type_name) {
            this.bill_type_name = bill_type_name;
        }

        public String getEd_bill_code() {
            return ed_bill_code;
        }

        public void setEd_bill_code(String ed_bill_code) {
            this.ed_bill_code = ed_bill_code;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getFrom_name() {
            return from_name;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getWorker_real_name() {
            return worker_real_name;
        }

        public void setWorker_real_name(String worker_real_name) {
            this.worker_real_name = worker_real_name;
        }

        public String getEd_bill_account() {
            return ed_bill_account;
        }

        public void setEd_bill_account(String ed_bill_account) {
            this.ed_bill_account = ed_bill_account;
        }
    }
}
