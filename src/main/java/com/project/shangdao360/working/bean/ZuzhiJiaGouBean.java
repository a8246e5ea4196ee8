/*
 * Models the team structure reply: data names the team, lists its top departments with member
 * counts and gives one page of members. Departments and members carry selection flags set through
 * setters, so the same objects can hold a selection. Every level is Serializable, so the structure
 * can pass through Java serialization as long as the runtime lists are serializable.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Team structure (team_structure/index): top departments with head counts, and the members of the team a page at a time.
 */
public class ZuzhiJiaGouBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String team_name;
        private List<DepartmentsBean> departments;
        private List<UsersBean> users;

        public String getTeam_name() {
            return team_name;
        }

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class DepartmentsBean implements Serializable {
            private int department_id;
            private String department_name;
            /**
             * Member count as sent for the department; it is not recomputed from users, which
             * holds only one page.
             */
            private int counts;
            /**
             * Selection flag kept apart from UsersBean.isChecked; it starts at 0 when parsed and
             * changes only through its setter.
             */
            private int department_isChecked;

            public int getDepartment_id() {
                return department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public int getCounts() {
                return counts;
            }

            public int getDepartment_isChecked() {
                return department_isChecked;
            }

            public void setDepartment_isChecked(int department_isChecked) {
                this.department_isChecked = department_isChecked;
            }
        }

        public static class UsersBean implements Serializable {
            private int user_id;
            private String user_name;
            private String user_photo;
            private String mobile;
            private String user_position;
            /**
             * The member's department, sent both by id and by name, so showing the name needs no
             * lookup in departments.
             */
            private int department_id;
            private String department_name;
            private int is_manager;
            private int isChecked;

            public int getUser_id() {
                return user_id;
            }

            /**
             * Of the member's data only id and name have setters, so a member built on the phone
             * carries just those two; photo, mobile, position and department stay null or 0.
             */
            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUser_position() {
                return user_position;
            }

            public int getDepartment_id() {
                return department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public int getIs_manager() {
                return is_manager;
            }

            public int getIsChecked() {
                return isChecked;
            }

            public void setIsChecked(int isChecked) {
                this.isChecked = isChecked;
            }
        }
    }
}
