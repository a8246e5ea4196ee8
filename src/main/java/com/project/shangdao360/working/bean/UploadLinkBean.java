/*
 * Holds one record with an int id, an int time type and text fields for a name, a time count, a
 * salary ratio, an award, two points values, user ids and three kinds of requirement text. Fields
 * are public and also have plain getters and setters, so callers may write them directly or
 * through the setters with the same effect. Nothing validates, converts or derives any value.
 */
package com.project.shangdao360.working.bean;

public class UploadLinkBean {
    /**
     * The fields are public, so the accessors are not the only route in; a check added to a setter
     * would not catch direct field writes.
     */
    public int wfn_id;
    public String wfn_name;
    public String wfn_time_num;
    /**
     * wfn_time_type is int and defaults to 0, while wfn_time_num is text, so the count and its
     * type live in two types and callers parse the count themselves.
     */
    public int wfn_time_type;
    public String wfn_salary_ratio;
    public String wfn_award;
    public String wfn_points;
    public String pre_wfn_points;
    /**
     * All user ids share one String; this class does not split, count or check them.
     */
    public String wfn_user_ids;
    public String process_requirements;
    public String result_requirements;
    public String acceptance_standard;


    public int getWfn_id() {
        return wfn_id;
    }

    public void setWfn_id(int wfn_id) {
        this.wfn_id = wfn_id;
    }

    public String getWfn_name() {
        return wfn_name;
    }

    public void setWfn_name(String wfn_name) {
        this.wfn_name = wfn_name;
    }

    public String getWfn_time_num() {
        return wfn_time_num;
    }

    public void setWfn_time_num(String wfn_time_num) {
        this.wfn_time_num = wfn_time_num;
    }

    public int getWfn_time_type() {
        return wfn_time_type;
    }

    public void setWfn_time_type(int wfn_time_type) {
        this.wfn_time_type = wfn_time_type;
    }

    public String getWfn_salary_ratio() {
        return wfn_salary_ratio;
    }

    public void setWfn_salary_ratio(String wfn_salary_ratio) {
        this.wfn_salary_ratio = wfn_salary_ratio;
    }

    public String getWfn_award() {
        return wfn_award;
    }

    public void setWfn_award(String wfn_award) {
        this.wfn_award = wfn_award;
    }

    public String getWfn_points() {
        return wfn_points;
    }

    public void setWfn_points(String wfn_points) {
        this.wfn_points = wfn_points;
    }

    public String getPre_wfn_points() {
        return pre_wfn_points;
    }

    public void setPre_wfn_points(String pre_wfn_points) {
        this.pre_wfn_points = pre_wfn_points;
    }

    public String getWfn_user_ids() {
        return wfn_user_ids;
    }

    public void setWfn_user_ids(String wfn_user_ids) {
        this.wfn_user_ids = wfn_user_ids;
    }

    public String getProcess_requirements() {
        return process_requirements;
    }

    public void setProcess_requirements(String process_requirements) {
        this.process_requirements = process_requirements;
    }

    public String getResult_requirements() {
        return result_requirements;
    }

    public void setResult_requirements(String result_requirements) {
        this.result_requirements = result_requirements;
    }

    public String getAcceptance_standard() {
        return acceptance_standard;
    }

    public void setAcceptance_standard(String acceptance_standard) {
        this.acceptance_standard = acceptance_standard;
    }
}
