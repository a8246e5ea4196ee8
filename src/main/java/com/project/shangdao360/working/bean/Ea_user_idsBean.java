/*
 * Pairs an int ea_type_code, which is 0 when unset, with a user_ids String that starts empty
 * instead of null and is declared after its accessors.
 */
package com.project.shangdao360.working.bean;

public class Ea_user_idsBean {
    private int ea_type_code;


    public int getEa_type_code() {
        return ea_type_code;
    }

    public void setEa_type_code(int ea_type_code) {
        this.ea_type_code = ea_type_code;
    }

    public String getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(String user_ids) {
        this.user_ids = user_ids;
    }

    private String user_ids = "";
}
