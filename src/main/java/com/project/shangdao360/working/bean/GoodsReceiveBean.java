/*
 * Holds the list of material grants addressed to the current user, one DataBean per grant. Each
 * row has the same fields and types as GrantRecordBean.DataBean, but the two are separate types
 * and one cannot be used in place of the other.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of goods_receive/receiveLists: materials granted to me (gr_status 0 = not answered, 1 =
 * received, 2 = refused).
 */
public class GoodsReceiveBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole row can be written out by Java serialization; every field is a
     * primitive or a String, so nothing else in it has to be serializable.
     */
    public static class DataBean implements Serializable {
        private int gr_id;
        private String gg_name;
        private String gg_remark;
        private String user_name;
        private String user_photo;
        /**
         * A string, not an int, so it must be parsed before any arithmetic and reads null when
         * absent.
         */
        private String user_grant_num;
        private int is_recycle;
        /**
         * Reads 0 when the key is missing, which looks the same as not answered.
         */
        private int gr_status;
        /**
         * The three times are plain ints and each reads 0 when its key is absent.
         */
        private int grant_time;
        private int receive_time;
        private int create_time;

        public int getGr_id() {
            return gr_id;
        }

        public String getGg_name() {
            return gg_name;
        }

        public String getGg_remark() {
            return gg_remark;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getUser_grant_num() {
            return user_grant_num;
        }

        public int getIs_recycle() {
            return is_recycle;
        }

        public int getGr_status() {
            return gr_status;
        }

        public int getGrant_time() {
            return grant_time;
        }

        public int getReceive_time() {
            return receive_time;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
