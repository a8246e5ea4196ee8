/*
 * Supplies the two pages of the leave approval pager and builds each page's fragment only on
 * request.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.shangdao360.working.fragment.UnApprovedFragment;
import com.project.shangdao360.working.fragment.DoneApprovedFragment;

/**
 * 请假审批的两页：待审批、已审批 (page 0 and page 1, the order the host's tabs use).
 */
public class Viewpager_fragment_approveAdapter extends FragmentPagerAdapter {

    public Viewpager_fragment_approveAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Called once per page that is not yet added; any position other than 0 gives the approved
        // page, and getCount limits positions to 0 and 1.
        return position == 0 ? new UnApprovedFragment() : new DoneApprovedFragment();
    }
}
