/*
 * Holds a response of status, message, a count and a list of DataBean entries. Each entry pairs
 * ea_ identifiers and status with a requesting user (id, name, photo) and an afl_ record giving
 * its id, type id and name, afl_days, and start and end times. It mirrors JoinApproveBean's
 * envelope, but neither this class nor its DataBean implements Serializable, so its instances
 * cannot go through Java serialization as JoinApproveBean's can.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class LeaveApproveBean {

    private int status;
    private String msg;
    /**
     * count is held apart from data and is not derived from its size; it reads 0 until set.
     */
    private int count;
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

    public static class DataBean {

        private int ea_id;
        private int data_id;
        private int user_id;
        private String user_name;
        private String user_photo;
        /**
         * afl_days is a String while the afl_ times are ints, so any day count has to be parsed by
         * the caller, which must handle null and non-numeric text.
         */
        private String afl_days;
        private int afl_id;
        private int afl_type_id;
        private String afl_type_name;
        /**
         * afl_start_time and afl_end_time are ints with no unit fixed here, and nothing checks
         * that the start is not after the end.
         */
        private int afl_start_time;
        private int afl_end_time;
        /**
         * create_time is an int, as in JoinApproveBean, unlike the String create_time of
         * KaoQinListBean.
         */
        private int create_time;
        private int ea_status;

        public String getAfl_days() {
            return afl_days;
        }

        public void setAfl_days(String afl_days) {
            this.afl_days = afl_days;
        }

        public int getAfl_id() {
            return afl_id;
        }

        public void setAfl_id(int afl_id) {
            this.afl_id = afl_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public int getAfl_type_id() {
            return afl_type_id;
        }

        public void setAfl_type_id(int afl_type_id) {
            this.afl_type_id = afl_type_id;
        }

        public String getAfl_type_name() {
            return afl_type_name;
        }

        public void setAfl_type_name(String afl_type_name) {
            this.afl_type_name = afl_type_name;
        }

        public int getAfl_start_time() {
            return afl_start_time;
        }

        public void setAfl_start_time(int afl_start_time) {
            this.afl_start_time = afl_start_time;
        }

        public int getAfl_end_time() {
            return afl_end_time;
        }

        public void setAfl_end_time(int afl_end_time) {
            this.afl_end_time = afl_end_time;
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
    }
}
