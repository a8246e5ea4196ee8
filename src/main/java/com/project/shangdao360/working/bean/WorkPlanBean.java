/*
 * Holds one plan item while the form is filled in; setters take the text and the start and end
 * times as plain strings with no format check, and its three field names match those of
 * WorkPlanContentsBean, so items written from one can be read into the other.
 */
package com.project.shangdao360.working.bean;

/**
 * One item of a work-plan form; the list is sent as work_plan_contents JSON.
 */
public class WorkPlanBean {
    private String contents;
    private String start_time;
    private String end_time;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
