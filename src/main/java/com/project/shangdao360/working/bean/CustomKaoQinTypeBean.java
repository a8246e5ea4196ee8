/*
 * Mutable holder for one row of settings: a position, a start_time value, three parallel slots
 * each made of an ssm id, an ssm name and a days string, and four int check flags, one for
 * start_time and one per slot. There is no constructor and no logic, so every int starts at 0 and
 * every String at null. Each setter changes only its own field, so keeping a slot's id, name and
 * days in step is up to the caller.
 */
package com.project.shangdao360.working.bean;

public class CustomKaoQinTypeBean {

    /**
     * A plain int stored as given; nothing here checks it against any list size.
     */
    private int position;
    /**
     * Held as an int, not a time type, so no unit or range is enforced.
     */
    private int start_time;
    private int ssm_id_one;
    private String ssm_name_one;
    /**
     * The days values are text and are not parsed or validated here.
     */
    private String days_one;
    private String ssm_name_two;
    private int ssm_id_two;
    private String days_two;
    private int ssm_id_three;
    private String ssm_name_three;
    private String days_three;
    /**
     * The flags are ints rather than booleans and accept any value. Code reading them should test
     * the exact value it sets rather than assume only 0 or 1.
     */
    private int start_time_isChecked;
    private int type_one_isChecked;
    private int type_two_isChecked;
    private int type_three_isChecked;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getSsm_id_one() {
        return ssm_id_one;
    }

    public void setSsm_id_one(int ssm_id_one) {
        this.ssm_id_one = ssm_id_one;
    }

    public String getSsm_name_one() {
        return ssm_name_one;
    }

    public void setSsm_name_one(String ssm_name_one) {
        this.ssm_name_one = ssm_name_one;
    }

    public String getDays_one() {
        return days_one;
    }

    public void setDays_one(String days_one) {
        this.days_one = days_one;
    }

    public String getSsm_name_two() {
        return ssm_name_two;
    }

    public void setSsm_name_two(String ssm_name_two) {
        this.ssm_name_two = ssm_name_two;
    }

    public int getSsm_id_two() {
        return ssm_id_two;
    }

    public void setSsm_id_two(int ssm_id_two) {
        this.ssm_id_two = ssm_id_two;
    }

    public String getDays_two() {
        return days_two;
    }

    public void setDays_two(String days_two) {
        this.days_two = days_two;
    }

    public int getSsm_id_three() {
        return ssm_id_three;
    }

    public void setSsm_id_three(int ssm_id_three) {
        this.ssm_id_three = ssm_id_three;
    }

    public String getSsm_name_three() {
        return ssm_name_three;
    }

    public void setSsm_name_three(String ssm_name_three) {
        this.ssm_name_three = ssm_name_three;
    }

    public String getDays_three() {
        return days_three;
    }

    public void setDays_three(String days_three) {
        this.days_three = days_three;
    }

    public int getStart_time_isChecked() {
        return start_time_isChecked;
    }

    public void setStart_time_isChecked(int start_time_isChecked) {
        this.start_time_isChecked = start_time_isChecked;
    }

    public int getType_one_isChecked() {
        return type_one_isChecked;
    }

    public void setType_one_isChecked(int type_one_isChecked) {
        this.type_one_isChecked = type_one_isChecked;
    }

    public int getType_two_isChecked() {
        return type_two_isChecked;
    }

    public void setType_two_isChecked(int type_two_isChecked) {
        this.type_two_isChecked = type_two_isChecked;
    }

    public int getType_three_isChecked() {
        return type_three_isChecked;
    }

    public void setType_three_isChecked(int type_three_isChecked) {
        this.type_three_isChecked = type_three_isChecked;
    }
}
