/*
 * Holds one weekday entry, a label String plus an int selection flag as in the sample below; the
 * accessors only read or replace those fields.
 */
package com.project.shangdao360.working.bean;

public class RestWeekBean {

    /**
     * week_content : 日
     * isSelected : 1
     */

    private String week_content;
    /**
     * An int rather than a boolean, so callers test it against a number such as the sample's 1.
     */
    private int isSelected;

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getWeek_content() {
        return week_content;
    }

    public void setWeek_content(String week_content) {
        this.week_content = week_content;
    }
}
