/*
 * Holds two Strings and an int array of user ids. The array starts null and is stored and returned
 * by reference, so later changes to it are shared with the caller that passed it in.
 */
package com.project.shangdao360.working.bean;

public class Gg_contentBean {
    private String receive_user_nums;
    private String user_grant_num;
    private int[] receive_user_ids;
    public String getReceive_user_nums() {
        return receive_user_nums;
    }

    public void setReceive_user_nums(String receive_user_nums) {
        this.receive_user_nums = receive_user_nums;
    }

    public String getUser_grant_num() {
        return user_grant_num;
    }

    public void setUser_grant_num(String user_grant_num) {
        this.user_grant_num = user_grant_num;
    }

    public int[] getReceive_user_ids() {
        return receive_user_ids;
    }

    public void setReceive_user_ids(int[] receive_user_ids) {
        this.receive_user_ids = receive_user_ids;
    }
}
