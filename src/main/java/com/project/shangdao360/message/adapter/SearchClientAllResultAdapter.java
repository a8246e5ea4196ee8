/*
 * Shows the client hits of the all-in-one search. Each row has the customer name above the
 * address, and its call and SMS buttons use the customer mobile. No photo is supplied, so every
 * row shows the default person picture. Child rows come from listThirdModel.
 */
package com.project.shangdao360.message.adapter;

import android.app.Activity;

import com.project.shangdao360.message.bean.SearchAllBean;

import java.util.List;

/**
 * Client section of the all-in-one search page.
 */
public class SearchClientAllResultAdapter extends Elv_clientAdapter<SearchAllBean.DataBean.ClientBean> {

    public SearchClientAllResultAdapter(Activity context, List<SearchAllBean.DataBean.ClientBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(SearchAllBean.DataBean.ClientBean item) {
        return item.getCustomer_name();
    }

    @Override
    protected String getSecondLine(SearchAllBean.DataBean.ClientBean item) {
        return item.getCustomer_address();
    }

    @Override
    protected String getMobile(SearchAllBean.DataBean.ClientBean item) {
        return item.getCustomer_mobile();
    }

    @Override
    protected String getPhoto(SearchAllBean.DataBean.ClientBean item) {
        // Returning null sends the base adapter down its empty-photo branch, which cancels any
        // load and sets the person picture.
        return null;
    }

    @Override
    protected List<?> getChildren(SearchAllBean.DataBean.ClientBean item) {
        // Stays null until a caller sets it, and until then the hit has no call and SMS row.
        return item.getListThirdModel();
    }
}
