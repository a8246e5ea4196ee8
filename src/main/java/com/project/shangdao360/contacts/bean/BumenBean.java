/*
 * Reply of the team department request: a status code and the department list. It is read-only, as
 * there are no setters.
 */
package com.project.shangdao360.contacts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Departments of the team (team_structure/teaminfo).
 */
public class BumenBean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One department, pairing its id with the name that BumenNameAdapter shows.
     */
    public static class DataBean implements Serializable {
        private int department_id;
        private String department_name;

        public int getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }
    }
}
