/*
 * Read-only wrapper with a status, a message and one DataBean per target, giving its title, the
 * target and what was achieved.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Sales targets of the team and what has been achieved of them, from /api_jxc/chart/chart_bing.
 */
public class TaskBean {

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

    public static class DataBean {

        private String title;
        /**
         * Both are floats; a ratio such as 30 / 120 = 0.25 works directly, while a target of 0
         * makes that ratio Infinity, or NaN when achievement is also 0.
         */
        private float target;
        private float achievement;

        public String getTitle() {
            return title;
        }

        public float getTarget() {
            return target;
        }

        public float getAchievement() {
            return achievement;
        }
    }
}
