/*
 * Shows the workmate hits of the all-in-one search. Each row has the user name above the
 * department; the mobile feeds the call and SMS buttons, and user_photo names the picture file.
 * The mapping matches SearchMateResultAdapter but reads the bean nested in the all-in-one
 * response.
 */
package com.project.shangdao360.message.adapter;

import android.app.Activity;

import com.project.shangdao360.message.bean.SearchAllBean;

import java.util.List;

/**
 * Workmate section of the all-in-one search page.
 */
public class SearchMateAllResultAdapter extends Elv_clientAdapter<SearchAllBean.DataBean.WorkmateDataBean> {

    public SearchMateAllResultAdapter(Activity context, List<SearchAllBean.DataBean.WorkmateDataBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(SearchAllBean.DataBean.WorkmateDataBean item) {
        return item.getUser_name();
    }

    @Override
    protected String getSecondLine(SearchAllBean.DataBean.WorkmateDataBean item) {
        return item.getDepartment_name();
    }

    @Override
    protected String getMobile(SearchAllBean.DataBean.WorkmateDataBean item) {
        return item.getMobile();
    }

    @Override
    protected String getPhoto(SearchAllBean.DataBean.WorkmateDataBean item) {
        // A null or empty value falls back to the default person picture in the base adapter.
        return item.getUser_photo();
    }

    @Override
    protected List<?> getChildren(SearchAllBean.DataBean.WorkmateDataBean item) {
        // A null list gives zero children, so the hit cannot expand to call or text.
        return item.getListThirdModel();
    }
}
