/*
 * Holds a follow type and a remind time, both as plain Strings with no parsing or checks; each
 * accessor reads or replaces exactly one field.
 */
package com.project.shangdao360.working.bean;

public class RemindBean {
    private String follow_type;
    private String remind_time;

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }
}
