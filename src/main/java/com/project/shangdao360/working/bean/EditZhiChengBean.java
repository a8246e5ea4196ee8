/*
 * Reads one department reply into status, message and a data object with the department's id, name
 * and parent, its probation settings and three lists with their entries. application_codes lists
 * the modules, ea_user_ids holds one entry per request type and users holds the members; every
 * class is Serializable, so the tree can be passed on whole. Only UsersBean.isCheck has a setter,
 * so it is the one value callers change after parsing.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One department with its members, permitted modules and approvers per request type (team_framework/departmentInfo).
 */
public class EditZhiChengBean implements Serializable {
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
        private int department_id;
        private String department_name;
        private int parent_id;
        private String parent_name;
        /**
         * probation_type is an int while probation_date is a String, so the date is returned as
         * received and not parsed here.
         */
        private int probation_type;
        private String probation_date;
        /**
         * Each of the three lists is null when its key is missing and empty when the reply sends
         * an empty array.
         */
        private List<ApplicationCodesBean> application_codes;
        private List<EaUserIdsBean> ea_user_ids;
        private List<UsersBean> users;

        public int getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getParent_name() {
            return parent_name;
        }

        public int getProbation_type() {
            return probation_type;
        }

        public String getProbation_date() {
            return probation_date;
        }

        public List<ApplicationCodesBean> getApplication_codes() {
            return application_codes;
        }

        public List<EaUserIdsBean> getEa_user_ids() {
            return ea_user_ids;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class ApplicationCodesBean implements Serializable {
            private int application_code;
            private String application_name;

            public int getApplication_code() {
                return application_code;
            }

            public String getApplication_name() {
                return application_name;
            }
        }

        /** Approvers of one request type (ea_type_code): ids and names joined by commas. */
        public static class EaUserIdsBean implements Serializable {
            private int ea_type_code;
            /**
             * Because ids and names are separate strings, splitting both on commas gives parallel
             * lists only if the reply keeps the same order and count in each.
             */
            private String user_ids;
            private String user_names;

            public int getEa_type_code() {
                return ea_type_code;
            }

            public String getUser_ids() {
                return user_ids;
            }

            public String getUser_names() {
                return user_names;
            }
        }

        public static class UsersBean implements Serializable {
            private int user_id;
            private String user_name;
            private String mobile;
            private String user_position;
            /**
             * ssr_id is a String, not an int like user_id, so comparing it with numeric ids needs
             * a conversion.
             */
            private String ssr_id;
            private String ssr_name;
            /**
             * isCheck defaults to 0 when absent and is changed only through setIsCheck.
             */
            private int isCheck;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUser_position() {
                return user_position;
            }

            public String getSsr_id() {
                return ssr_id;
            }

            public String getSsr_name() {
                return ssr_name;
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
