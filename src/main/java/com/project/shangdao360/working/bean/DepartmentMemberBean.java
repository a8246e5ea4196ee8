/*
 * Holds a status, a message and one data object giving the department name, its group id, a member
 * count and the member list. Every level implements Serializable, so the whole tree can be
 * serialized and passed on as one object.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members of my department with their JMessage accounts and the department's JMessage group id (jpush_user/getuser_byteam).
 */
public class DepartmentMemberBean implements Serializable {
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
        private String department_name;
        private String gid;
        /**
         * count comes from the reply as its own field and is not derived from list.size(), so the
         * two can differ.
         */
        private int count;
        private List<ListBean> list;

        public String getDepartment_name() {
            return department_name;
        }

        public String getGid() {
            return gid;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String ju_mobile;
            /**
             * isAdd is the only field with a setter, so it is the one value callers can change
             * after parsing; it defaults to 0.
             */
            private int isAdd;

            public String getJu_mobile() {
                return ju_mobile;
            }

            public int getIsAdd() {
                return isAdd;
            }

            public void setIsAdd(int isAdd) {
                this.isAdd = isAdd;
            }
        }
    }
}
