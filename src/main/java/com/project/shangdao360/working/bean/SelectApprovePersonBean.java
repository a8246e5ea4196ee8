/*
 * The outer class has no fields of its own; each person is a DataBean.UsersBean with a name,
 * photo, department and a check flag, all read-only.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * Members to choose approvers from.
 */
public class SelectApprovePersonBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class UsersBean implements Serializable {
            private String user_name;
            private String user_photo;
            private String department_name;
            /**
             * An int rather than a boolean, with no setter here, so code compares it with a
             * number; it is 0 when never set.
             */
            private int isChecked;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public int getIsChecked() {
                return isChecked;
            }
        }
    }
}
