/*
 * Models a response envelope that pairs an int status and a message with one nested record
 * describing a workflow step, as in the sample in the class comment. The outer object holds status
 * and msg beside a DataBean, and the DataBean holds step, timing, requirement and user fields plus
 * a list of NextUserInfosBean entries for the next step. Each method only reads or replaces a
 * single field, so no call order is needed and no state is shared beyond each instance's own
 * fields. All three classes implement Serializable, so a whole response, nested list included, can
 * go through Java serialization as long as the list object itself is serializable.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field names are kept identical to the snake_case keys of the sample response below, so the class
 * reads one to one against that payload.
 */
public class ProcedureDetailBean implements Serializable {

    /**
     * status : 1
     * msg : 查询成功
     * data : {"uwd_id":4,"user_id":1002175,"create_time":1576118795,"start_time":1577444400,"end_time":1578132000,"status":2,"wfn_id":12,"pre_wfn_id":11,"wfn_name":"ck","wf_id":6,"wfn_time_type":1,"wfn_time_num":"21","wfn_salary_ratio":"32%","wfn_award":"11元\u2026\u2026","wfn_points":"11分","pre_wfn_points":"12分","wfn_user_ids":"1002175,1000032,1000033,1000034","process_requirements":"这是流程的过程要求。。。","result_requirements":"这里是结果要求。。。","acceptance_standard":"这是验收标准","user_name":"管理员","pre_acceptance_standard":"前一环节验收标准","wf_name":"流程60","next_user_infos":[]}
     */

    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so a chained read such as getData().getWf_name() needs a
     * non-null data first.
     */
    private DataBean data;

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

    /**
     * Hands back the stored reference itself, so changes made through the returned DataBean show
     * up in this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every sample key has a field of the same name, but user_photo, wfn_user_names,
     * reject_user_names, wfnd_id, pre_wfnd_id, prewfnd_user_name, is_endnode, uwf_id, reject_num
     * and contents do not appear in the sample, so an instance filled only from it keeps 0 or null
     * in those fields.
     */
    public static class DataBean implements Serializable {
        /**
         * uwd_id : 4
         * user_id : 1002175
         * create_time : 1576118795
         * start_time : 1577444400
         * end_time : 1578132000
         * status : 2
         * wfn_id : 12
         * pre_wfn_id : 11
         * wfn_name : ck
         * wf_id : 6
         * wfn_time_type : 1
         * wfn_time_num : 21
         * wfn_salary_ratio : 32%
         * wfn_award : 11元……
         * wfn_points : 11分
         * pre_wfn_points : 12分
         * wfn_user_ids : 1002175,1000032,1000033,1000034
         * process_requirements : 这是流程的过程要求。。。
         * result_requirements : 这里是结果要求。。。
         * acceptance_standard : 这是验收标准
         * user_name : 管理员
         * pre_acceptance_standard : 前一环节验收标准
         * wf_name : 流程60
         * next_user_infos : []
         */

        private int uwd_id;
        private int user_id;
        /**
         * The three times are plain ints, so their range stops at 2147483647; the sample values
         * such as 1576118795 and 1578132000 fit within it.
         */
        private int create_time;
        private int start_time;
        private int end_time;
        /**
         * Separate from the envelope's own status field; in the sample the envelope carries 1
         * while this inner field carries 2, so the two must not be confused.
         */
        private int status;
        private int wfn_id;
        /**
         * Paired with wfn_id; in the sample this step is 12 and the previous one 11, and
         * pre_wfn_points and pre_acceptance_standard hold the matching values for that previous
         * step.
         */
        private int pre_wfn_id;
        private String wfn_name;
        private int wf_id;
        private int wfn_time_type;
        /**
         * Unlike wfn_time_type this count is a String, so numeric use needs parsing, e.g.
         * Integer.parseInt("21") yields 21, and a non-numeric value would throw
         * NumberFormatException.
         */
        private String wfn_time_num;
        /**
         * Holds the percent sign with the number, as in "32%", so the "%" must be stripped before
         * parsing; "32%" becomes 32.
         */
        private String wfn_salary_ratio;
        private String wfn_award;
        /**
         * Both points fields carry a unit character after the digits, as in "11分" and "12分", so
         * only the leading digits can be parsed as a number.
         */
        private String wfn_points;
        private String pre_wfn_points;
        /**
         * A single comma-separated String rather than a list; splitting the sample on "," gives
         * four ids, the first of which, 1002175, equals user_id in the same sample.
         */
        private String wfn_user_ids;
        private String process_requirements;
        private String result_requirements;
        private String acceptance_standard;
        private String user_name;
        private String user_photo;
        private String pre_acceptance_standard;
        private String wfn_user_names;
        private String wf_name;
        private String reject_user_names;

        private int wfnd_id;//流程节点的ID
        private int pre_wfnd_id;//上一节点的ID
        private String prewfnd_user_name;
        private int is_endnode;//1表示结束节点


        private int uwf_id;
        private int reject_num;
        private String contents;


        //下一节点的人员列表
        private List<NextUserInfosBean> next_user_infos;

        public String getReject_user_names() {
            return reject_user_names;
        }

        public void setReject_user_names(String reject_user_names) {
            this.reject_user_names = reject_user_names;
        }

        public String getPrewfnd_user_name() {
            return prewfnd_user_name;
        }

        public void setPrewfnd_user_name(String prewfnd_user_name) {
            this.prewfnd_user_name = prewfnd_user_name;
        }

        public int getWfnd_id() {
            return wfnd_id;
        }

        public void setWfnd_id(int wfnd_id) {
            this.wfnd_id = wfnd_id;
        }

        public int getPre_wfnd_id() {
            return pre_wfnd_id;
        }

        public void setPre_wfnd_id(int pre_wfnd_id) {
            this.pre_wfnd_id = pre_wfnd_id;
        }

        public int getIs_endnode() {
            return is_endnode;
        }

        public void setIs_endnode(int is_endnode) {
            this.is_endnode = is_endnode;
        }

        public int getUwf_id() {
            return uwf_id;
        }

        public void setUwf_id(int uwf_id) {
            this.uwf_id = uwf_id;
        }

        public int getReject_num() {
            return reject_num;
        }

        public void setReject_num(int reject_num) {
            this.reject_num = reject_num;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public int getUwd_id() {
            return uwd_id;
        }

        public void setUwd_id(int uwd_id) {
            this.uwd_id = uwd_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWfn_id() {
            return wfn_id;
        }

        public void setWfn_id(int wfn_id) {
            this.wfn_id = wfn_id;
        }

        public int getPre_wfn_id() {
            return pre_wfn_id;
        }

        public void setPre_wfn_id(int pre_wfn_id) {
            this.pre_wfn_id = pre_wfn_id;
        }

        public String getWfn_name() {
            return wfn_name;
        }

        public void setWfn_name(String wfn_name) {
            this.wfn_name = wfn_name;
        }

        public int getWf_id() {
            return wf_id;
        }

        public void setWf_id(int wf_id) {
            this.wf_id = wf_id;
        }

        public int getWfn_time_type() {
            return wfn_time_type;
        }

        public void setWfn_time_type(int wfn_time_type) {
            this.wfn_time_type = wfn_time_type;
        }

        public String getWfn_time_num() {
            return wfn_time_num;
        }

        public void setWfn_time_num(String wfn_time_num) {
            this.wfn_time_num = wfn_time_num;
        }

        public String getWfn_salary_ratio() {
            return wfn_salary_ratio;
        }

        public void setWfn_salary_ratio(String wfn_salary_ratio) {
            this.wfn_salary_ratio = wfn_salary_ratio;
        }

        public String getWfn_award() {
            return wfn_award;
        }

        public void setWfn_award(String wfn_award) {
            this.wfn_award = wfn_award;
        }

        public String getWfn_points() {
            return wfn_points;
        }

        public void setWfn_points(String wfn_points) {
            this.wfn_points = wfn_points;
        }

        public String getPre_wfn_points() {
            return pre_wfn_points;
        }

        public void setPre_wfn_points(String pre_wfn_points) {
            this.pre_wfn_points = pre_wfn_points;
        }

        public String getWfn_user_ids() {
            return wfn_user_ids;
        }

        public void setWfn_user_ids(String wfn_user_ids) {
            this.wfn_user_ids = wfn_user_ids;
        }

        public String getProcess_requirements() {
            return process_requirements;
        }

        public void setProcess_requirements(String process_requirements) {
            this.process_requirements = process_requirements;
        }

        public String getResult_requirements() {
            return result_requirements;
        }

        public void setResult_requirements(String result_requirements) {
            this.result_requirements = result_requirements;
        }

        public String getAcceptance_standard() {
            return acceptance_standard;
        }

        public void setAcceptance_standard(String acceptance_standard) {
            this.acceptance_standard = acceptance_standard;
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

        public String getPre_acceptance_standard() {
            return pre_acceptance_standard;
        }

        public void setPre_acceptance_standard(String pre_acceptance_standard) {
            this.pre_acceptance_standard = pre_acceptance_standard;
        }

        public String getWfn_user_names() {
            return wfn_user_names;
        }

        public void setWfn_user_names(String wfn_user_names) {
            this.wfn_user_names = wfn_user_names;
        }

        public String getWf_name() {
            return wf_name;
        }

        public void setWf_name(String wf_name) {
            this.wf_name = wf_name;
        }

        /**
         * Returns the stored list itself, not a copy; it is null if never set and may be empty, as
         * for the sample's next_user_infos, so callers should handle both cases.
         */
        public List<NextUserInfosBean> getNext_user_infos() {
            return next_user_infos;
        }

        public void setNext_user_infos(List<NextUserInfosBean> next_user_infos) {
            this.next_user_infos = next_user_infos;
        }

        /**
         * One candidate user for the next step, with its own user_id, name and photo apart from
         * the DataBean's fields of the same names, plus an int isChecked flag that stays 0 until
         * set.
         */
        public static class NextUserInfosBean implements Serializable {
            private int isChecked;

            public int getIsChecked() {
                return isChecked;
            }

            public void setIsChecked(int isChecked) {
                this.isChecked = isChecked;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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

            /**
             * Declared after the accessors; Java resolves fields regardless of where they sit in
             * the class, so this placement changes nothing at runtime.
             */
            private int user_id;
            private String user_name;
            private String user_photo;

        }
    }
}
