/*
 * Holds a status code, a message and one nested DataBean describing a single pending work item:
 * its ids, people, text, money, review fields, images and a boolean flag. Both classes implement
 * java.io.Serializable, so an instance can be written with Java serialization, and every field in
 * the chain must stay serializable for that to succeed. Fields are private with plain accessors;
 * nothing is validated or derived.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * Neither this class nor DataBean declares serialVersionUID, so the serialization id is computed
 * from the class structure, and adding, removing or retyping a field makes bytes written earlier
 * fail to read back with InvalidClassException.
 */
public class WorkWattingDetailBean implements Serializable {

    private String msg;
    private int status;
    /**
     * Its type DataBean is itself Serializable; a field whose type were not would make writing the
     * whole object throw NotSerializableException.
     */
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
     * Static nested and Serializable. All its fields are primitives or String, which serialize
     * without extra code.
     */
    public static class DataBean implements Serializable {

        private int work_undo_id;
        private String user_name;
        private String user_photo;
        private String work_issue_contents;
        private String work_issue_remark;
        /**
         * An int time, so it reads 0 when unset and cannot exceed 2147483647.
         */
        private int create_time;
        private String money_category_name;
        private String money_ratio;
        /**
         * Money values are text; no arithmetic links check_money, award_money and money_ratio
         * here.
         */
        private String check_money;
        private String award_money;
        /**
         * A boolean that reads false when unset; its getter is named isMy_status, following the
         * JavaBeans convention for boolean properties rather than a get prefix.
         */
        private boolean my_status;
        /**
         * back_reasion, refuse_reasion and uncomplete_reasion are separate Strings; any
         * combination may be null, and setting one does not clear the others.
         */
        private String back_reasion;
        /**
         * This status is separate from the envelope's status of the same name; setting one does
         * not change the other.
         */
        private int status;
        private String refuse_reasion;
        private String uncomplete_reasion;
        private String check_remark;
        private String grade;
        /**
         * All images share one String; this class does not split or check it.
         */
        private String imgs;
        private String quota;
        private String xf_user_name;
        /**
         * An int id that reads 0 when unset; nothing keeps it consistent with money_category_name.
         */
        private int money_category_id;


        public int getMoney_category_id() {
            return money_category_id;
        }

        public void setMoney_category_id(int money_category_id) {
            this.money_category_id = money_category_id;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getXf_user_name() {
            return xf_user_name;
        }

        public void setXf_user_name(String xf_user_name) {
            this.xf_user_name = xf_user_name;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getCheck_remark() {
            return check_remark;
        }

        public void setCheck_remark(String check_remark) {
            this.check_remark = check_remark;
        }

        public String getUncomplete_reasion() {
            return uncomplete_reasion;
        }

        public void setUncomplete_reasion(String uncomplete_reasion) {
            this.uncomplete_reasion = uncomplete_reasion;
        }

        public String getRefuse_reasion() {
            return refuse_reasion;
        }

        public void setRefuse_reasion(String refuse_reasion) {
            this.refuse_reasion = refuse_reasion;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBack_reasion() {
            return back_reasion;
        }

        public void setBack_reasion(String back_reasion) {
            this.back_reasion = back_reasion;
        }

        public String getMoney_category_name() {
            return money_category_name;
        }

        public void setMoney_category_name(String money_category_name) {
            this.money_category_name = money_category_name;
        }

        public String getMoney_ratio() {
            return money_ratio;
        }

        public void setMoney_ratio(String money_ratio) {
            this.money_ratio = money_ratio;
        }

        public String getCheck_money() {
            return check_money;
        }

        public void setCheck_money(String check_money) {
            this.check_money = check_money;
        }

        public String getAward_money() {
            return award_money;
        }

        public void setAward_money(String award_money) {
            this.award_money = award_money;
        }

        public boolean isMy_status() {
            return my_status;
        }

        public void setMy_status(boolean my_status) {
            this.my_status = my_status;
        }

        public int getWork_undo_id() {
            return work_undo_id;
        }

        public void setWork_undo_id(int work_undo_id) {
            this.work_undo_id = work_undo_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getWork_issue_contents() {
            return work_issue_contents;
        }

        public void setWork_issue_contents(String work_issue_contents) {
            this.work_issue_contents = work_issue_contents;
        }

        public String getWork_issue_remark() {
            return work_issue_remark;
        }

        public void setWork_issue_remark(String work_issue_remark) {
            this.work_issue_remark = work_issue_remark;
        }
    }
}
