/*
 * Holds a manager's user id and name and is Serializable, so it can be stored or sent with Java
 * serialization; an unset id reads as 0.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * A department manager: user id and name.
 */
public class ManagerNameBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
