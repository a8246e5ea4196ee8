/*
 * Holds a team's organisation reply: status and msg around the team name, the id of the team's own
 * department and a flat list of departments whose lev gives their depth. Every level implements
 * Serializable, so the whole object, nested list included, can be written with Java serialization.
 * Only department id, name and isCheck have setters; the rest is fixed once filled.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Organisation structure of the team (team_framework/index): the team's own department and the department tree flattened, lev = depth.
 */
public class NewZuZhiJiaGouBean implements Serializable {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable like its nested class; one non-serializable level makes writeObject
     * throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String team_name;
        /**
         * An int department id; compare it with department_id in the list to find the team's own
         * entry.
         */
        private int team_department;
        private List<DepartmentsBean> departments;

        public String getTeam_name() {
            return team_name;
        }

        public int getTeam_department() {
            return team_department;
        }

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public static class DepartmentsBean implements Serializable {
            private int department_id;
            private String department_name;
            /**
             * No setter, so the depth from the reply is fixed. Because the tree is flattened, a
             * row with lev 3 sits one level deeper than the lev 2 row above it.
             */
            private int lev;
            /**
             * Selection state kept as an int with a setter; it reads 0 until something sets it.
             */
            private int isCheck;

            public int getDepartment_id() {
                return department_id;
            }

            public void setDepartment_id(int department_id) {
                this.department_id = department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public int getLev() {
                return lev;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
