/*
 * Carries one child menu entry as six text fields that a caller fills through setters before the
 * object is turned into JSON. It holds no logic and checks no values.
 */
package com.project.shangdao360.working.bean;

/**
 * 提交菜单时 sub_button 中的一个子菜单（以 Gson 转成 JSON）。
 */
public class JsonSonMenuBean {

    /**
     * These fields match MenuBean.DataBean.SubButtonBean one for one, so a received child menu can
     * be copied into this shape field by field. With Gson's default settings, a field left null is
     * left out of the JSON rather than written as null.
     */
    private String wm_name;
    private String wm_type;
    private String media_type;
    private String media_id;
    private String key;
    private String content;

    public String getWm_name() {
        return wm_name;
    }

    public void setWm_name(String wm_name) {
        this.wm_name = wm_name;
    }

    public String getWm_type() {
        return wm_type;
    }

    public void setWm_type(String wm_type) {
        this.wm_type = wm_type;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
