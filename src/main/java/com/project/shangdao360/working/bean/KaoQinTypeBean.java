/*
 * Holds one attendance time setting whose fields are pre-set by initializers, so a new instance
 * already has usable start, end, before, after and rest week values, while days and ssm_name stay
 * null. Setters replace these values one by one. Nothing ties the start and end times together or
 * checks their format.
 */
package com.project.shangdao360.working.bean;

/***
 * 考勤类型 打卡时间
 */
public class KaoQinTypeBean {
    private String sign_start_time="00:00";
    private String sign_end_time="00:00";
    /**
     * The 30 applies only at construction. A later setter call with 0 replaces it, so a 0 here
     * means it was set explicitly, not left unset.
     */
    private int sign_before_time=30;
    private int sign_after_time=30;
    private String rest_week_this="-1";
    private String rest_week_next="-1";
    private String days;
    private String ssm_name;

    public String getSsm_name() {
        return ssm_name;
    }

    public void setSsm_name(String ssm_name) {
        this.ssm_name = ssm_name;
    }

    public String getSign_start_time() {
        return sign_start_time;
    }

    public void setSign_start_time(String sign_start_time) {
        this.sign_start_time = sign_start_time;
    }

    public String getSign_end_time() {
        return sign_end_time;
    }

    public void setSign_end_time(String sign_end_time) {
        this.sign_end_time = sign_end_time;
    }

    public int getSign_before_time() {
        return sign_before_time;
    }

    public void setSign_before_time(int sign_before_time) {
        this.sign_before_time = sign_before_time;
    }

    public int getSign_after_time() {
        return sign_after_time;
    }

    public void setSign_after_time(int sign_after_time) {
        this.sign_after_time = sign_after_time;
    }

    public String getRest_week_this() {
        return rest_week_this;
    }

    public void setRest_week_this(String rest_week_this) {
        this.rest_week_this = rest_week_this;
    }

    public String getRest_week_next() {
        return rest_week_next;
    }

    public void setRest_week_next(String rest_week_next) {
        this.rest_week_next = rest_week_next;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
