/*
 * Read-only counterpart of WorkIssueBean with the same three fields; getters only, so parsed items
 * cannot be edited, and absent keys stay null.
 */
package com.project.shangdao360.working.bean;

/**
 * One work item, read from the work_issue_contents JSON.
 */
public class WorkIssueContentsBean {
    private String contents;
    private String start_time;
    private String end_time;

    public String getContents() {
        return contents;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
