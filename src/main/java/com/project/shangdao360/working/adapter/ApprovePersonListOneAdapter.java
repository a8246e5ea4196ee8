/*
 * Subclass that adds nothing to ZuZhiJiaGouListOneAdapter: the constructor passes the department
 * list and context straight through, so rows look and behave exactly as in that adapter.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;

import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;

import java.util.List;

/**
 * The departments column of the approver picker: the same rows as the org-structure department
 * list, so it reuses that adapter.
 */
public class ApprovePersonListOneAdapter extends ZuZhiJiaGouListOneAdapter {

    public ApprovePersonListOneAdapter(List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list, Context context) {
        super(list, context);
    }
}
