/*
 * Holds one sub-menu being edited, all as Strings with getters and setters. Each code field,
 * menu_type and click_type, has a matching *_name field holding its display label, so a change to
 * one needs the matching change to the other to keep them in step.
 */
package com.project.shangdao360.working.bean;

/**
 * 编辑菜单时的一个子菜单（界面数据）。
 */
public class SonMenuBean {

    private String menu_name;//子菜单名称
    private String menu_type;//菜单类型：click / view
    private String menu_type_name;//菜单类型显示名
    private String click_type;//点击后的内容类型：news / image / text
    private String click_type_name;//内容类型显示名
    /**
     * Nothing here ties media_id, str_url or text_content to menu_type or click_type; the class
     * stores all three side by side and checks none of them.
     */
    private String media_id;
    private String str_url;//链接地址
    private String text_content;//文字内容

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getMenu_type() {
        return menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public String getMenu_type_name() {
        return menu_type_name;
    }

    public void setMenu_type_name(String menu_type_name) {
        this.menu_type_name = menu_type_name;
    }

    public String getClick_type() {
        return click_type;
    }

    public void setClick_type(String click_type) {
        this.click_type = click_type;
    }

    public String getClick_type_name() {
        return click_type_name;
    }

    public void setClick_type_name(String click_type_name) {
        this.click_type_name = click_type_name;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getStr_url() {
        return str_url;
    }

    public void setStr_url(String str_url) {
        this.str_url = str_url;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }
}
