/*
 * Holds a name, two counts kept as Strings, an array of receiving user ids and a total, all read
 * and written through plain getters and setters with no checks or conversion.
 */
package com.project.shangdao360.working.bean;

public class AddNewReceivePersonBean {
    /**
     * name : 1
     * user_grant_num : 0
     * receive_user_nums : 0
     */

    private String name;
    /**
     * Both counts are Strings, so a caller must parse them before comparing or adding.
     */
    private String user_grant_num;
    private String receive_user_nums;

    /**
     * Returns the stored array itself, not a copy, so writes into the returned array change this
     * object.
     */
    public int[] getReceive_user_ids() {
        return receive_user_ids;
    }

    public void setReceive_user_ids(int[] receive_user_ids) {
        this.receive_user_ids = receive_user_ids;
    }

    private int[] receive_user_ids;
    /**
     * Null until set. Being text, it needs parsing before it can be compared with the counts.
     */
    private String totalNumber;     //总共能授权的人数

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_grant_num() {
        return user_grant_num;
    }

    public void setUser_grant_num(String user_grant_num) {
        this.user_grant_num = user_grant_num;
    }

    public String getReceive_user_nums() {
        return receive_user_nums;
    }

    public void setReceive_user_nums(String receive_user_nums) {
        this.receive_user_nums = receive_user_nums;
    }
}
