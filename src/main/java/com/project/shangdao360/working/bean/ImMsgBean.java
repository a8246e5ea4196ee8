/*
 * Holds the target of a notification's conversation as three strings; target_id is text rather
 * than a number, so callers compare or pass it as a string.
 */
package com.project.shangdao360.working.bean;

/**
 * Extra of a tapped JMessage notification: the conversation it belongs to.
 */
public class ImMsgBean {

    private String target_type;
    private String target_id;
    private String target_name;

    public String getTarget_type() {
        return target_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_name() {
        return target_name;
    }
}
