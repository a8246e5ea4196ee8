/*
 * Supplies the two pages of the expense approval pager, building each page's fragment only when
 * the pager asks for it.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.shangdao360.working.fragment.BaoXiaoUnApprovedFragment;
import com.project.shangdao360.working.fragment.BaoXiaoDoneApprovedFragment;

/**
 * 报销审批的两页：待审批、已审批 (page 0 and page 1, the order the host's tabs use).
 */
public class Viewpager_BaoXiao_fragmentAdapter extends FragmentPagerAdapter {

    public Viewpager_BaoXiao_fragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page it has not yet added, so each fragment
        // is made once and kept. Any position other than 0 gives the approved page.
        return position == 0 ? new BaoXiaoUnApprovedFragment() : new BaoXiaoDoneApprovedFragment();
    }
}
