/*
 * Read-only holder for the all-in-one search: status and msg around a data object with four lists
 * of different nested types, namely customer, user, module and report. The client and workmate
 * types are the ones SearchClientAllResultAdapter and SearchMateAllResultAdapter display. Only
 * those two types have a setter, for listThirdModel, which the adapters use to count child rows;
 * until it is set, a hit shows no call and SMS row.
 */
package com.project.shangdao360.message.bean;

import com.project.shangdao360.contacts.bean.ClientThirdModel;
import com.project.shangdao360.contacts.bean.ThirdModel;
import java.util.List;

/**
 * Everything /api/search/all found: clients, workmates, modules and work reports.
 */
public class SearchAllBean {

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

        /**
         * Any of the four lists is null when the response omits it, so each needs its own null
         * check before use.
         */
        private List<ClientBean> customer;
        private List<WorkmateDataBean> user;
        private List<ModuleBean> module;
        private List<ReportBean> report;

        public List<ClientBean> getCustomer() {
            return customer;
        }

        public List<WorkmateDataBean> getUser() {
            return user;
        }

        public List<ModuleBean> getModule() {
            return module;
        }

        public List<ReportBean> getReport() {
            return report;
        }

        /**
         * ClientBean has no photo field, which is why SearchClientAllResultAdapter returns null
         * for the picture.
         */
        public static class ClientBean {

            private int customer_id;
            private String customer_name;
            private String customer_mobile;
            private String customer_address;
            /**
             * Only the size of this list is used by Elv_clientAdapter; each element becomes one
             * call and SMS row.
             */
            private List<ClientThirdModel> listThirdModel;

            public int getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }

            public String getCustomer_address() {
                return customer_address;
            }

            public List<ClientThirdModel> getListThirdModel() {
                return listThirdModel;
            }

            /**
             * This replaces the list reference; an adapter already showing the bean picks up the
             * new child count the next time it is asked.
             */
            public void setListThirdModel(List<ClientThirdModel> listThirdModel) {
                this.listThirdModel = listThirdModel;
            }
        }

        /**
         * user_photo is a bare file name that the base adapter appends to its image path; null or
         * empty gives the default picture.
         */
        public static class WorkmateDataBean {

            private int user_id;
            private String user_name;
            private String user_photo;
            private String mobile;
            private String department_name;
            /**
             * Workmates use ThirdModel while clients use ClientThirdModel; the adapter's
             * getChildren returns List<?>, so either works there.
             */
            private List<ThirdModel> listThirdModel;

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

            public String getDepartment_name() {
                return department_name;
            }

            public List<ThirdModel> getListThirdModel() {
                return listThirdModel;
            }

            public void setListThirdModel(List<ThirdModel> listThirdModel) {
                this.listThirdModel = listThirdModel;
            }
        }

        /**
         * A module is an integer code plus a display name. It has the same shape as
         * SearchFunctionBean.DataBean but is a separate type.
         */
        public static class ModuleBean {

            private int application_code;
            private String application_name;

            public int getApplication_code() {
                return application_code;
            }

            public String getApplication_name() {
                return application_name;
            }
        }

        /**
         * A report has five content strings plus an int type, an int status and an int creation
         * time; the ints read 0 when absent.
         */
        public static class ReportBean {

            private int work_report_id;
            private int user_id;
            private int work_report_type;
            private String content_complete;
            private String content_uncomplete;
            private String content_sum;
            private String content_plan;
            private String content_need_help;
            private int ea_status;
            private int create_time;

            public int getWork_report_id() {
                return work_report_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getWork_report_type() {
                return work_report_type;
            }

            public String getContent_complete() {
                return content_complete;
            }

            public String getContent_uncomplete() {
                return content_uncomplete;
            }

            public String getContent_sum() {
                return content_sum;
            }

            public String getContent_plan() {
                return content_plan;
            }

            public String getContent_need_help() {
                return content_need_help;
            }

            public int getEa_status() {
                return ea_status;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
