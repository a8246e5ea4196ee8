/*
 * Reuses the pending expense-claim list and changes only the type that is sent with every request
 * and every detail intent.
 */
package com.project.shangdao360.working.fragment;

/**
 * 费用报销申请 已审核（type 2），详情页不显示审核按钮。
 */
public class CostBaoXiaoOrderDoneCheckFragment extends CostBaoXiaoOrderUnCheckFragment {

    @Override
    protected int getType() {
        return 2;
    }
}
