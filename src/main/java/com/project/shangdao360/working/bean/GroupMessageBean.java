/*
 * Keeps only the sender's name from a group message's JSON; the getter returns null if that key
 * was missing.
 */
package com.project.shangdao360.working.bean;

/**
 * Sender part of a JMessage group message (its JSON form).
 */
public class GroupMessageBean {
    private String from_name;

    public String getFrom_name() {
        return from_name;
    }
}
