/*
 * Reuses the pending list as is and only switches the type to 2.
 */
package com.project.shangdao360.working.fragment;

/**
 * 预出库单 已审核（type 2），详情页不显示审核按钮。
 */
public class AdvanceOutputOrderDoneCheckFragment extends AdvanceOutputOrderUnCheckFragment {

    @Override
    protected int getType() {
        return 2;
    }
}
