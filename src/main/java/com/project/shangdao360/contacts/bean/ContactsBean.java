/*
 * Parsed reply of the address book request. data.info is a list of groups, each a list of people,
 * and team_info holds the team's name and logo. One InfoBean type serves both kinds of person, so
 * each row fills either the user_* or the customer_* fields and the other set keeps its defaults
 * of 0 or null. There are no setters, so values come only from field-based parsing.
 */
package com.project.shangdao360.contacts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Address book of the team (mobile_book/android): customers and team members, grouped, plus the team's name and logo.
 */
public class ContactsBean implements Serializable {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The outer list holds the groups and each inner list holds the people of one group.
         */
        private List<List<InfoBean>> info;
        private TeamInfoBean team_info;

        public List<List<InfoBean>> getInfo() {
            return info;
        }

        public TeamInfoBean getTeam_info() {
            return team_info;
        }

        /** One person of a group: a team member (user_*) or a customer (customer_*). */
        public static class InfoBean implements Serializable {
            private int user_id;
            private String user_name;
            private String user_photo;
            private String mobile;
            private int department_id;
            private String department_name;
            /**
             * When not sent, ju_mobile reads null and ju_count reads 0, like every unset field
             * here.
             */
            private String ju_mobile;
            private int ju_count;
            private int customer_id;
            private String customer_name;
            private String customer_mobile;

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

            public int getDepartment_id() {
                return department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public String getJu_mobile() {
                return ju_mobile;
            }

            public int getJu_count() {
                return ju_count;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }
        }

        public static class TeamInfoBean implements Serializable {
            private String team_name;
            private String team_logo;

            public String getTeam_name() {
                return team_name;
            }

            public String getTeam_logo() {
                return team_logo;
            }
        }
    }
}
