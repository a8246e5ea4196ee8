/*
 * Plugs the pending payment-request list into JxcCheckListFragment by supplying the hooks it
 * calls: the endpoint, the refresh action name, the Gson list type used to parse data, how one row
 * is filled, and which screen a tap opens. The already-reviewed page extends this class and
 * changes only the type.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.activity.PayOrderDetailActivity;
import com.project.shangdao360.working.bean.PayOrderBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 付款申请 待审核（pre_payment/get_pre_payment_list type 1）。
 */
public class PayOrderUnCheckFragment extends JxcCheckListFragment<PayOrderBean.DataBean> {

    @Override
    protected String getUrl() {
        return "http://oa.example/api_jxc/pre_payment/get_pre_payment_list";
    }

    @Override
    protected String getRefreshAction() {
        return "com.refresh";
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps the full List<DataBean> type that erasure would
        // otherwise drop, so Gson can build real DataBean objects.
        return new TypeToken<List<PayOrderBean.DataBean>>() {
        }.getType();
    }

    @Override
    protected void convert(ViewHolder holder, PayOrderBean.DataBean item) {
        // A row with customer_id 0 belongs to a supplier, so the supplier name is shown; any other
        // id shows the customer name.
        holder.setText(R.id.tv_name, item.getCustomer_id() == 0 ? item.getSupplier_name() : item.getCustomer_name());
        holder.setText(R.id.tv_money, item.getReal_amount());
        holder.setText(R.id.tv_person, item.getAgent_name());
        CommonUtil.jxc_status(holder, item.getPre_examine_status(), getActivity());
    }

    @Override
    protected void openDetail(PayOrderBean.DataBean item) {
        Intent intent = new Intent(getActivity(), PayOrderDetailActivity.class);
        // putExtra only accepts the bean because it is Serializable or Parcelable, and the detail
        // screen gets it back under this key.
        intent.putExtra("payOrderCheckBean", item);
        startDetail(intent);
    }
}
