/*
 * Holds one page of a department's members. It has a status, a message and a data block whose
 * users list gives each member's id, name, photo, phone, position, department and manager flag.
 * Every class in the chain implements Serializable, so the whole reply can be passed on as one
 * serialized object. isChecked is the only field with a setter and marks picked members.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members of one department (team_structure/index with department_id), a page at a time.
 */
public class BumenBean2 implements Serializable {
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
     * Java serialization needs every non-transient field's type to be serializable, so this class
     * and UsersBean must both implement it, and the List held in users must be of a serializable
     * class too. None of these classes declares serialVersionUID, so adding or removing a field
     * changes the computed id and breaks reading older serialized copies.
     */
    public static class DataBean implements Serializable {
        private List<UsersBean> users;

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean implements Serializable {
            private int user_id;
            private String user_name;
            private String user_photo;
            private String mobile;
            private String user_position;
            private int department_id;
            private String department_name;
            /**
             * An int flag that reads 0 both when the reply says 0 and when the key is absent.
             */
            private int is_manager;
            private int isChecked;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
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
