/*
 * Same read-only three-field item as WorkPlanContentsBean under another name; either can receive
 * an item of work_plan_contents, and absent keys stay null.
 */
package com.project.shangdao360.working.bean;

/**
 * One item of a work plan, read from the work_plan_contents JSON.
 */
public class Work_plan_contentsBean {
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
