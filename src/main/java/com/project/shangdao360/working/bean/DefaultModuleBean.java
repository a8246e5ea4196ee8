/*
 * Wraps a status, a message and a data object whose items list holds one entry per module; callers
 * go through getData().getItems() and read each entry's code, name and counters.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * The often-used modules of the workbench, from /api/work_module/default_module.
 */
public class DefaultModuleBean {

    private int status;
    private String msg;
    /**
     * Null when the reply has no data key, so getData() must be checked before calling getItems().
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

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private int application_id;
            private int application_code;
            private String application_name;
            private int parent_code;
            private int is_power;
            /**
             * Primitive int, so an item with no msg_count reads as 0 rather than null, and
             * is_power likewise reads as 0 when absent.
             */
            private int msg_count;

            public int getApplication_id() {
                return application_id;
            }

            public int getApplication_code() {
                return application_code;
            }

            public String getApplication_name() {
                return application_name;
            }

            public int getParent_code() {
                return parent_code;
            }

            public int getIs_power() {
                return is_power;
            }

            public int getMsg_count() {
                return msg_count;
            }
        }
    }
}
