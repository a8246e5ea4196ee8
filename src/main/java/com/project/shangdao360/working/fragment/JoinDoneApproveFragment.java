/*
 * Reuses the pending join list with type 2. This also turns off its count broadcast and sets the
 * detail flag to true.
 */
package com.project.shangdao360.working.fragment;

/**
 * 已审批 tab of the join approvals: requests already agreed or refused (type 2); their detail
 * screen shows no agree/refuse bar.
 */
public class JoinDoneApproveFragment extends JoinUnApproveFragment {

    @Override
    protected int getType() {
        return 2;
    }
}
