/*
 * Reuses the pending purchase pre-order list, asking for examine_status 1 and opening a different
 * detail screen. Because examineStatus() is not 0, the base class never sends its count broadcast
 * for this list.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;

import com.project.shangdao360.working.activity.DoneApprovedJinhuoOrderDetailActivity;
import com.project.shangdao360.working.bean.PrePurchaseListBean;

/**
 * Purchase pre-orders already reviewed (已审批); a row opens the read-only detail.
 */
public class JinhuoDoneApproveFragment extends JinhuoUnApproveFragment {

    @Override
    protected int examineStatus() {
        return 1;
    }

    @Override
    protected void openDetail(PrePurchaseListBean.DataBean item) {
        Intent intent = new Intent(mActivity, DoneApprovedJinhuoOrderDetailActivity.class);
        intent.putExtra("purchase_code", item.getPurchase_code());
        intent.putExtra("isFromJinhuoDoneApproveFragment", true);
        // Started with plain startActivity, so no result comes back. This list changes only on a
        // pull or a call to reLoadingData.
        startActivity(intent);
    }
}
