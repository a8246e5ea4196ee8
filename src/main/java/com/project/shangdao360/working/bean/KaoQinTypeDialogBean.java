/*
 * Holds the clock modes of the user's attendance rule. Everything is read-only here except each
 * mode's selected flag. Both the wrapper and its entries are Serializable, so the whole list can
 * be passed on as one object.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Clock types (modes) of my attendance rule (Signsetting/getSignModeList).
 */
public class KaoQinTypeDialogBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private int ssm_id;
        private String ssm_name;
        /**
         * Starts at 0 on a new entry and is the only field with a setter, so it is the one value
         * code can change here.
         */
        private int isSelected;

        public int getSsm_id() {
            return ssm_id;
        }

        public String getSsm_name() {
            return ssm_name;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
