/*
 * Holds the fields of a push message's JSON payload. Gson fills them by their JSON names; a
 * missing number comes back as 0 and a missing text as null.
 */
package com.project.shangdao360.home.bean;

/**
 * JSON payload of a JPush notification; code selects the screen to open.
 */
public class MyjpushBean {

    /**
     * Read first to choose what to open; data_id names the record to show.
     */
    private int code;
    private int data_id;
    private int user_id;
    private int message_push_id;
    private String logo_url;
    private String announce_title;
    private String announce_contents;

    public int getCode() {
        return code;
    }

    public int getData_id() {
        return data_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getMessage_push_id() {
        return message_push_id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getAnnounce_title() {
        return announce_title;
    }

    public String getAnnounce_contents() {
        return announce_contents;
    }
}
