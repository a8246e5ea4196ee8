/*
 * Holds one picked person: an id plus a name and a photo for display. Every field has a setter, so
 * picker code can build the object itself, and it is Serializable with only primitive and String
 * fields.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * A picked approver/receiver: shown in the approver grid and sent as to_user_ids.
 */
public class GridViewSelectManagerBean implements Serializable {
    /**
     * Reads 0 until setUser_id is called.
     */
    private int user_id;
    private String manager_name;
    private String manager_photo;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_photo() {
        return manager_photo;
    }

    public void setManager_photo(String manager_photo) {
        this.manager_photo = manager_photo;
    }
}
