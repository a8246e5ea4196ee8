/*
 * Holds the slide list as read-only values. data stays null when the reply has no list, so callers
 * check it before iterating, and each slide's url may be empty.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Banner slides of the workbench from /api/slide/get_slide.
 */
public class BannerBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** picture file under the images folder */
        private String pic_path;
        /** page opened when the slide is tapped, may be empty */
        private String url;

        public String getPic_path() {
            return pic_path;
        }

        public String getUrl() {
            return url;
        }
    }
}
