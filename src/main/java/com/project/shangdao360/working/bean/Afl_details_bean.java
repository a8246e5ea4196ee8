/*
 * Holds two int values, afl_date and ssm_id. It implements Serializable with no explicit
 * serialVersionUID, so Java computes one from the class shape.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

public class Afl_details_bean implements Serializable{
    private int afl_date;
    private int ssm_id;

    public int getAfl_date() {
        return afl_date;
    }

    public void setAfl_date(int afl_date) {
        this.afl_date = afl_date;
    }

    public int getSsm_id() {
        return ssm_id;
    }

    public void setSsm_id(int ssm_id) {
        this.ssm_id = ssm_id;
    }
}
