/*
 * Subclass that adds nothing to ZuZhiJiaGouListTwoAdapter; its constructor hands the user list and
 * context to the parent, which draws every row.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;

import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;

import java.util.List;

/**
 * The people column of the approver picker: the same rows as the org-structure member list, so it
 * reuses that adapter.
 */
public class ApprovePersonListTwoAdapter extends ZuZhiJiaGouListTwoAdapter {

    public ApprovePersonListTwoAdapter(List<ZuzhiJiaGouBean.DataBean.UsersBean> list, Context context) {
        super(list, context);
    }
}
