/*
 * Reads a workflow reply as status, message and a data object holding the workflow name and an
 * ordered list of nodes; each node carries its id, assigned users, timing, reward figures and
 * three requirement texts. All fields are private with getters only, so the object is read-only
 * once filled, and the list order is the order of the nodes array in the reply.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * A workflow with its nodes, for editing (workflow/getFlowwork).
 */
public class DefaultProcedureInfo {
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

    public static class DataBean {
        private String wf_name;
        /**
         * Null if the reply has no nodes key, while an empty array gives an empty list, so code
         * iterating it must handle both.
         */
        private List<NodesBean> nodes;

        public String getWf_name() {
            return wf_name;
        }

        public List<NodesBean> getNodes() {
            return nodes;
        }

        public static class NodesBean {
            private int wfn_id;
            private String wfn_user_ids;
            private String wfn_name;
            /**
             * The time amount is kept as a String while its type is an int, so any numeric use
             * needs its own parse of wfn_time_num.
             */
            private String wfn_time_num;
            private int wfn_time_type;
            private String wfn_salary_ratio;
            private String wfn_award;
            private String wfn_points;
            /**
             * Both point fields are Strings and are returned exactly as received, with no
             * conversion.
             */
            private String pre_wfn_points;
            private String wfn_user_names;
            private String process_requirements;
            private String result_requirements;
            private String acceptance_standard;

            public int getWfn_id() {
                return wfn_id;
            }

            public String getWfn_user_ids() {
                return wfn_user_ids;
            }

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
    }
}
