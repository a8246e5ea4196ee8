/*
 * Holds the reply that names a workflow's first node and the people who may take the next step. A
 * reader checks status and msg, then takes data: its nodes object describes one node and its
 * next_user_infos list names the candidate handlers. The fields have getters only, so something
 * must set them by reflection, with field names matching the reply's keys exactly as written. A
 * missing key leaves an int at 0 and an object, string or list at null, so callers check data and
 * its parts before use.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * The first node of a workflow and who may handle the next one (workflow/getfirstnode).
 */
public class FirstProcedureBean {
    private int status;
    private String msg;
    /**
     * Null when the reply carries no data object, so check it before reading nodes or
     * next_user_infos.
     */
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

    public static class DataBean {
        /**
         * A single object despite the plural name; it holds the settings of one node.
         */
        private NodesBean nodes;
        /**
         * Null when the key is absent, so check it before iterating.
         */
        private List<NextUserInfosBean> next_user_infos;

        public NodesBean getNodes() {
            return nodes;
        }

        public List<NextUserInfosBean> getNext_user_infos() {
            return next_user_infos;
        }

        public static class NodesBean {
            private String wfn_name;
            /**
             * Kept as text, while its companion wfn_time_type is an int, so any arithmetic on it
             * needs a parse first.
             */
            private String wfn_time_num;
            private int wfn_time_type;
            /**
             * The ratio, award and points values all arrive as strings; parse them before any
             * arithmetic, and expect null when a key is missing.
             */
            private String wfn_salary_ratio;
            private String wfn_award;
            private String wfn_points;
            private String pre_wfn_points;
            /**
             * All the names come in one string rather than a list, unlike next_user_infos.
             */
            private String wfn_user_names;
            private String process_requirements;
            private String result_requirements;
            private String acceptance_standard;

            public String getWfn_name() {
                return wfn_name;
            }

            public String getWfn_time_num() {
                return wfn_time_num;
            }

            public int getWfn_time_type() {
                return wfn_time_type;
            }

            public String getWfn_salary_ratio() {
                return wfn_salary_ratio;
            }

            public String getWfn_award() {
                return wfn_award;
            }

            public String getWfn_points() {
                return wfn_points;
            }

            public String getPre_wfn_points() {
                return pre_wfn_points;
            }

            public String getWfn_user_names() {
                return wfn_user_names;
            }

            public String getProcess_requirements() {
                return process_requirements;
            }

            public String getResult_requirements() {
                return result_requirements;
            }

            public String getAcceptance_standard() {
                return acceptance_standard;
            }
        }

        public static class NextUserInfosBean {
            /**
             * An int, so a row without this key reads as 0.
             */
            private int user_id;
            private String user_name;
            private String user_photo;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_photo() {
                return user_photo;
            }
        }
    }
}
