/*
 * Mutable holder of a single display name, which is null until set.
 */
package com.project.shangdao360.working.newOrder.bean;

/**
 * One entry of a plain text menu.
 */
public class SingleBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
