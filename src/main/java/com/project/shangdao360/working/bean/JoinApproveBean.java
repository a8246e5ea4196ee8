/*
 * Holds a response made of an integer status, a message, a count and a list of DataBean entries.
 * Each entry carries ea_ and sh_ status codes, the askfor and invite users' names, mobile, photo
 * and position fields, and an ssr_name. Both the outer class and DataBean implement Serializable,
 * so a whole response, list included, can pass through Java serialization as long as the List
 * instance held in data is itself serializable. Neither class declares serialVersionUID, so the
 * runtime derives one from the class shape, and any field change makes earlier serialized forms
 * unreadable.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

public class JoinApproveBean implements Serializable {

    private int status;
    private String msg;
    /**
     * count is a separate int from data, so nothing here keeps it equal to data.size(); it reads 0
     * until set.
     */
    private int count;
    /**
     * null until setData is called; the setter keeps the caller's list reference without copying,
     * so later changes to that list show through getData.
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer JoinApproveBean instance. Its own
     * Serializable marker is needed because serializing the outer list walks into each element.
     */
    public static class DataBean implements Serializable{

        private int ea_id;
        private int data_id;
        private String ea_contents;
        private int ea_status;
        /**
         * create_time is an int here, not a date string, so callers must convert it themselves; an
         * unset value reads as 0.
         */
        private int create_time;
        private int invite_user_id;
        private String askfor_user_name;
        private String mobile;
        private String user_photo;
        private String user_position;
        private int sh_status;
        private String invite_user_name;
        private String ssr_name;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_position() {
            return user_position;
        }

        public void setUser_position(String user_position) {
            this.user_position = user_position;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public int getEa_id() {
            return ea_id;
        }

        public void setEa_id(int ea_id) {
            this.ea_id = ea_id;
        }

        public int getData_id() {
            return data_id;
        }

        public void setData_id(int data_id) {
            this.data_id = data_id;
        }

        public String getEa_contents() {
            return ea_contents;
        }

        public void setEa_contents(String ea_contents) {
            this.ea_contents = ea_contents;
        }

        public int getEa_status() {
            return ea_status;
        }

        public void setEa_status(int ea_status) {
            this.ea_status = ea_status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getInvite_user_id() {
            return invite_user_id;
        }

        public void setInvite_user_id(int invite_user_id) {
            this.invite_user_id = invite_user_id;
        }

        public String getAskfor_user_name() {
            return askfor_user_name;
        }

        public void setAskfor_user_name(String askfor_user_name) {
            this.askfor_user_name = askfor_user_name;
        }

        public int getSh_status() {
            return sh_status;
        }

        public void setSh_status(int sh_status) {
            this.sh_status = sh_status;
        }

        public String getInvite_user_name() {
            return invite_user_name;
        }

        public void setInvite_user_name(String invite_user_name) {
            this.invite_user_name = invite_user_name;
        }

        public String getSsr_name() {
            return ssr_name;
        }

        public void setSsr_name(String ssr_name) {
            this.ssr_name = ssr_name;
        }
    }
}
