/*
 * Holds one menu label; the name is fixed at construction, with no setter.
 */
package com.project.shangdao360.working.bean;

/**
 * 公众号管理菜单的一项：只有显示名称。
 */
public class OfficialAccountsManageBean {

    private String name;

    public OfficialAccountsManageBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
