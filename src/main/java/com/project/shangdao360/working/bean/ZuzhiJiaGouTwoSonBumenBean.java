/*
 * Maps only data.departments of the reply; status and msg are not kept, and each sub-department
 * has id, name and count but, unlike the top-level type, no selection flag.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sub-departments of one department with their head counts (team_structure/index with department_id).
 */
public class ZuzhiJiaGouTwoSonBumenBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DepartmentsBean> departments;

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public static class DepartmentsBean implements Serializable {
            private int department_id;
            private String department_name;
            /**
             * Head count as sent by the server, not summed from any member list.
             */
            private int counts;

            public int getDepartment_id() {
                return department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public int getCounts() {
                return counts;
            }
        }
    }
}
