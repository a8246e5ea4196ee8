/*
 * Fills in the JxcCheckListFragment hooks for expense claims: the list endpoint, the refresh
 * broadcast it listens for, the Gson element type of one page, how a row is bound and how a tap
 * opens the detail screen. Paging, parsing, the pending-count broadcast and the refresh receiver
 * all live in the base class. This class only supplies data shape and row display.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.activity.CostBaoXiaoOrderDetailActivity;
import com.project.shangdao360.working.bean.CostBaoXiaoOrderDetailBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 费用报销申请 待审核（pre_expense/get_pre_expense_list type 1）；详情页按 pre_expense_id 加载。
 */
public class CostBaoXiaoOrderUnCheckFragment extends JxcCheckListFragment<CostBaoXiaoOrderDetailBean.DataBean> {

    @Override
    protected String getUrl() {
        return "http://oa.example/api_jxc/pre_expense/get_pre_expense_list";
    }

    @Override
    protected String getRefreshAction() {
        return "com.refresh.costBaoXiaoOrder";
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which the
        // base class needs to turn the data array into DataBean objects rather than plain maps.
        return new TypeToken<List<CostBaoXiaoOrderDetailBean.DataBean>>() {
        }.getType();
    }

    @Override
    protected void convert(ViewHolder holder, CostBaoXiaoOrderDetailBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getWorker_real_name());
        holder.setText(R.id.tv_money, item.getTotal_amount());
        holder.setText(R.id.tv_person, item.getExpense_name());
        // Status display is handed to CommonUtil.jxc_status, given the row's views and the raw
        // pre_examine_status value.
        CommonUtil.jxc_status(holder, item.getPre_examine_status(), getActivity());
    }

    @Override
    protected void openDetail(CostBaoXiaoOrderDetailBean.DataBean item) {
        Intent intent = new Intent(getActivity(), CostBaoXiaoOrderDetailActivity.class);
        intent.putExtra("pre_expense_id", item.getPre_expense_id());
        // startDetail adds the type extra before starting the activity, so the detail screen
        // learns which list it was opened from.
        startDetail(intent);
    }
}
