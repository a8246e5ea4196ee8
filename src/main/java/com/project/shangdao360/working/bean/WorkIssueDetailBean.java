/*
 * Holds a status code, a message and one nested DataBean describing a single work issue: its text,
 * people, timing, money and image fields. All members are private fields with plain accessors that
 * store and return values unchanged, with no validation and no defaults beyond 0 for int and null
 * for String. Times are int while amounts and intervals are String, so callers convert them
 * themselves.
 */
package com.project.shangdao360.working.bean;

public class WorkIssueDetailBean {

    /**
     * This outer status is separate from DataBean's status field of the same name; setting one
     * never changes the other.
     */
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
     * Static nested, so it can be built on its own. Accessors appear in a different order from the
     * fields but each one maps to the field of the same name.
     */
    public static class DataBean {

        private String work_issue_contents;
        private String work_issue_remark;
        private int status;
        /**
         * create_time and receive_time are int, so the values they hold are limited to the int
         * range, at most 2147483647, and read 0 when never set.
         */
        private int create_time;
        private String user_name;
        private String user_photo;
        /**
         * is_cycle is an int, not a boolean. Nothing here ties interval_time or interval_unit to
         * it, so they may be set or null whatever is_cycle holds.
         */
        private int is_cycle;
        private String interval_time;
        private String interval_unit;
        private int receive_time;
        /**
         * quota and the money fields are text, so comparisons like "10" versus "9" must be made on
         * parsed numbers; as strings "10" sorts before "9".
         */
        private String quota;
        private String award_money;
        /**
         * All images share one String; this class does not split or validate it.
         */
        private String imgs;
        private String check_money;
        /**
         * The accessor names follow the field spelling exactly, so renaming a field without its
         * getter and setter, or the reverse, breaks the pairing that callers rely on.
         */
        private String uncomplete_reasion;
        private String refuse_reasion;
        private String xf_user_name;
        /**
         * zf_user_id is an int that reads 0 when unset, while xf_user_name is a String; the class
         * does not link the two.
         */
        private int zf_user_id;
        private String money_category_name;
        /**
         * money_ratio is text and is not applied to check_money or award_money anywhere in this
         * class.
         */
        private String money_ratio;

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public int getZf_user_id() {
            return zf_user_id;
        }

        public void setZf_user_id(int zf_user_id) {
            this.zf_user_id = zf_user_id;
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

        public String getInterval_time() {
            return interval_time;
        }

        public void setInterval_time(String interval_time) {
            this.interval_time = interval_time;
        }

        public String getInterval_unit() {
            return interval_unit;
        }

        public void setInterval_unit(String interval_unit) {
            this.interval_unit = interval_unit;
        }

        public int getIs_cycle() {
            return is_cycle;
        }

        public void setIs_cycle(int is_cycle) {
            this.is_cycle = is_cycle;
        }

        public String getRefuse_reasion() {
            return refuse_reasion;
        }

        public void setRefuse_reasion(String refuse_reasion) {
            this.refuse_reasion = refuse_reasion;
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

        public int getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(int receive_time) {
            this.receive_time = receive_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUncomplete_reasion() {
            return uncomplete_reasion;
        }

        public void setUncomplete_reasion(String uncomplete_reasion) {
            this.uncomplete_reasion = uncomplete_reasion;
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
