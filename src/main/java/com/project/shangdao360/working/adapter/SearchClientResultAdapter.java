/*
 * Adapts SearchClientBean.DataBean to Elv_clientAdapter by returning, for each item, the value the
 * base class asks for in each slot: name, second line, mobile, photo and children.
 */
package com.project.shangdao360.working.adapter;

import android.app.Activity;

import com.project.shangdao360.message.adapter.Elv_clientAdapter;
import com.project.shangdao360.message.bean.SearchClientBean;

import java.util.List;

/**
 * Results of the client tab of the search page.
 */
public class SearchClientResultAdapter extends Elv_clientAdapter<SearchClientBean.DataBean> {

    public SearchClientResultAdapter(Activity context, List<SearchClientBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(SearchClientBean.DataBean item) {
        return item.getCustomer_name();
    }

    @Override
    protected String getSecondLine(SearchClientBean.DataBean item) {
        return item.getCustomer_address();
    }

    @Override
    protected String getMobile(SearchClientBean.DataBean item) {
        return item.getCustomer_mobile();
    }

    /**
     * No photo value is given for these results, because null is returned for every item.
     */
    @Override
    protected String getPhoto(SearchClientBean.DataBean item) {
        return null;
    }

    /**
     * The child list is the item's listThirdModel as it stands, and a null list is passed on
     * unchanged.
     */
    @Override
    protected List<?> getChildren(SearchClientBean.DataBean item) {
        return item.getListThirdModel();
    }
}
