/*
 * Supplies the hooks the JxcCheckListFragment base calls: the list address, the refresh action
 * name, the element type for parsing, how one row is bound and how a tap opens the detail.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.activity.AdvanceOutputOrderDetailActivity;
import com.project.shangdao360.working.bean.AdvanceOutputOrderDetailBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 预出库单 待审核（pre_outbound/get_preoutbound_list type 1）；详情页按单号 outbound_code 加载。
 */
public class AdvanceOutputOrderUnCheckFragment extends JxcCheckListFragment<AdvanceOutputOrderDetailBean.DataBean> {

    @Override
    protected String getUrl() {
        return "http://oa.example/api_jxc/pre_outbound/get_preoutbound_list";
    }

    @Override
    protected String getRefreshAction() {
        return "com.refresh.advanceOutputOrder";
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<DataBean>, which erasure would
     * otherwise drop, so the list can be parsed into typed items.
     */
    @Override
    protected Type getListType() {
        return new TypeToken<List<AdvanceOutputOrderDetailBean.DataBean>>() {
        }.getType();
    }

    @Override
    protected void convert(ViewHolder holder, AdvanceOutputOrderDetailBean.DataBean item) {
        // The shared row layout's ids are reused: tv_money shows the store name and tv_person the
        // order code.
        holder.setText(R.id.tv_name, item.getCustomer_name());
        holder.setText(R.id.tv_money, item.getStore_name());
        holder.setText(R.id.tv_person, item.getOutbound_code());
        CommonUtil.jxc_status(holder, item.getPre_examine_status(), getActivity());
    }

    @Override
    protected void openDetail(AdvanceOutputOrderDetailBean.DataBean item) {
        Intent intent = new Intent(getActivity(), AdvanceOutputOrderDetailActivity.class);
        // The order code is the only extra passed, so the detail screen loads everything else
        // itself.
        intent.putExtra("outbound_code", item.getOutbound_code());
        startDetail(intent);
    }
}
