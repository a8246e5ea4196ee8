/*
 * Read-only picture entry with its title and address; it has no setters, so only field-based
 * filling can set them.
 */
package com.project.shangdao360.common.model;

/**
 * A picture with its title.
 */
public class PhotoModel {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
