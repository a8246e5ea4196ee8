/*
 * Holds the path and type of one picture, with plain getters and setters.
 */
package com.project.shangdao360.working.bean;

/**
 * A picture of a picture grid: type 0 = a picture already on the server (path relative to the
 * images address), any other type = a local file just picked (path is the file path).
 */
public class ImgBean {
    private String path;
    /**
     * A new ImgBean has type 0 until setType is called, so it counts as a server picture even when
     * its path is a local file.
     */
    private int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
