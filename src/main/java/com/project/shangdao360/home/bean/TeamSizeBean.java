/*
 * Holds a status and a list of plain-text choices, one string per row, as shown by the size
 * picker.
 */
package com.project.shangdao360.home.bean;

import java.util.List;

/**
 * Response of /api/team/teamsize and /api/team/userposition: a list of choices.
 */
public class TeamSizeBean {

    private int status;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
