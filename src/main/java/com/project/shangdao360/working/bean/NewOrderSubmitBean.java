/*
 * Holds the reply to submitting a receipt, payment, expense or advance bill. The reply has a
 * status and a message, plus a nested DataBean with the neighbouring bill ids and the auto-save
 * flag. Every field at both levels has a plain getter and setter, so the object can be filled by
 * reflection or built by hand field by field.
 */
package com.project.shangdao360.working.bean;

/**
 * 收款/付款/费用报销/借支单提交结果：上一张、下一张单据id和是否自动保存成功。
 */
public class NewOrderSubmitBean {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An unset int reads 0 here, so a missing pre_page or next_page cannot be told apart from an
     * id of 0.
     */
    public static class DataBean {

        private int pre_page;//上一张单据id
        private int next_page;//下一张单据id
        private int auto_save;//1 自动保存成功，0 保存失败

        public int getPre_page() {
            return pre_page;
        }

        public void setPre_page(int pre_page) {
            this.pre_page = pre_page;
        }

        public int getNext_page() {
            return next_page;
        }

        public void setNext_page(int next_page) {
            this.next_page = next_page;
        }

        public int getAuto_save() {
            return auto_save;
        }

        public void setAuto_save(int auto_save) {
            this.auto_save = auto_save;
        }
    }
}
