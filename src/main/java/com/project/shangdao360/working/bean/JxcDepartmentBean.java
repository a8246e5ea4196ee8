/*
 * Holds the department list reply as a status code, a message and a list of departments. Each
 * department carries an id, a name and a flag that code sets when the department is ticked on
 * screen.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * 进销存部门列表（department/get_department_list）。
 */
public class JxcDepartmentBean {

    private int status;
    private String msg;
    /**
     * Stays null until set, so check it before looping over the departments.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a department that was never given an id reads as 0.
         */
        private int department_id;
        private String department_name;
        /**
         * Starts at 0 on a new object, so every department counts as unticked until code sets it
         * to 1.
         */
        private int isChecked;//界面选中状态，1为选中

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

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
