/*
 * Holds only status and msg. With no setters, these fields get values only from reflective
 * parsing.
 */
package com.project.shangdao360.working.bean;

/**
 * Reply of team_structure/adddepartment.
 */
public class AddBumenSuccessBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
