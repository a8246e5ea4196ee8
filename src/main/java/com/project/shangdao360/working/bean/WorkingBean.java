/*
 * Models the module menu reply as a two-level tree: data.tree lists categories, each naming itself
 * and holding its modules in son. Every level implements Serializable, so the whole tree can be
 * serialized in one piece, provided the list objects filled in at runtime are serializable too.
 * Only the leaf SonBean has setters, so module state such as badges or the often-used mark can be
 * changed on the phone while the category structure stays as received.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Module tree of /api/work_module/module_control: categories (tree) holding their modules (son).
 */
public class WorkingBean implements Serializable {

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

        private List<TreeBean> tree;

        public List<TreeBean> getTree() {
            return tree;
        }

        public static class TreeBean implements Serializable {

            /**
             * A category name; it shares the key application_name with the modules below it, so
             * the same JSON key names a category or a module depending on level.
             */
            private String application_name;
            private List<SonBean> son;

            public String getApplication_name() {
                return application_name;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public static class SonBean implements Serializable {

                private int application_id;
                private int application_code;
                private String application_name;
                private int parent_code;
                /** 0: the user may not open this module */
                private int is_power;
                /** unread items of the module, shown as a badge */
                private int msg_count;
                /** edit-mode mark of the tile: 1 in the often-used grid, -1 not */
                private int status_value;

                public int getApplication_id() {
                    return application_id;
                }

                /**
                 * Every module field has a setter, so a module can be built or edited on the
                 * phone, e.g. to flip status_value between 1 and -1 when a tile moves in or out of
                 * the often-used grid.
                 */
                public void setApplication_id(int application_id) {
                    this.application_id = application_id;
                }

                public int getApplication_code() {
                    return application_code;
                }

                public void setApplication_code(int application_code) {
                    this.application_code = application_code;
                }

                public String getApplication_name() {
                    return application_name;
                }

                public void setApplication_name(String application_name) {
                    this.application_name = application_name;
                }

                public int getParent_code() {
                    return parent_code;
                }

                public void setParent_code(int parent_code) {
                    this.parent_code = parent_code;
                }

                public int getIs_power() {
                    return is_power;
                }

                public void setIs_power(int is_power) {
                    this.is_power = is_power;
                }

                public int getMsg_count() {
                    return msg_count;
                }

                public void setMsg_count(int msg_count) {
                    this.msg_count = msg_count;
                }

                public int getStatus_value() {
                    return status_value;
                }

                public void setStatus_value(int status_value) {
                    this.status_value = status_value;
                }
            }
        }
    }
}
