/*
 * Shows the same receipt-request list, rows and detail screen as the pending page, but with
 * getType returning 2.
 */
package com.project.shangdao360.working.fragment;

/**
 * 收款申请 已审核（type 2），详情页不显示审核按钮。
 */
public class ReceiptOrderDoneCheckFragment extends ReceiptOrderUnCheckFragment {

    @Override
    protected int getType() {
        return 2;
    }
}
