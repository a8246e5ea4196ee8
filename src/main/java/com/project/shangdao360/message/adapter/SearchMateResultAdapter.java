/*
 * Shows the workmate tab's results, with the user name above the department, the mobile for call
 * and SMS, and user_photo as the picture file. Until listThirdModel is set on a bean,
 * getChildrenCount returns zero, so the hit shows no call and SMS row.
 */
package com.project.shangdao360.message.adapter;

import android.app.Activity;

import com.project.shangdao360.message.bean.SearchWorkmateBean;

import java.util.List;

/**
 * Results of the workmate tab of the search page.
 */
public class SearchMateResultAdapter extends Elv_clientAdapter<SearchWorkmateBean.DataBean> {

    public SearchMateResultAdapter(Activity context, List<SearchWorkmateBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(SearchWorkmateBean.DataBean item) {
        return item.getUser_name();
    }

    @Override
    protected String getSecondLine(SearchWorkmateBean.DataBean item) {
        return item.getDepartment_name();
    }

    @Override
    protected String getMobile(SearchWorkmateBean.DataBean item) {
        return item.getMobile();
    }

    @Override
    protected String getPhoto(SearchWorkmateBean.DataBean item) {
        return item.getUser_photo();
    }

    @Override
    protected List<?> getChildren(SearchWorkmateBean.DataBean item) {
        // Whatever list is set here decides how many child rows the group shows, and every one of
        // them dials the same mobile.
        return item.getListThirdModel();
    }
}
