/*
 * Holds one recently used module as a code, a name and a time. Only code has a getter, so name and
 * time can be set but not read back through this class.
 */
package com.project.shangdao360.working.bean;

/**
 * A recently opened module, kept as JSON in the preference json_list_latelyUsed.
 */
public class LatelyUsedBean {

    private int code;
    private String name;
    private long time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
