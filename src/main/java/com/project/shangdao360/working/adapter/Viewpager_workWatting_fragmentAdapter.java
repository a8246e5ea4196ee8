/*
 * Backs a fixed two-page pager and builds a fresh fragment whenever the pager asks for a page it
 * does not yet hold.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.shangdao360.working.fragment.WorkWattingUnDealFragment;
import com.project.shangdao360.working.fragment.WorkWattingDoneDealFragment;

/**
 * 我的待办的两页：未处理、已处理 (page 0 and page 1, the order the host's tabs use).
 */
public class Viewpager_workWatting_fragmentAdapter extends FragmentPagerAdapter {

    public Viewpager_workWatting_fragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the done page. FragmentPagerAdapter keeps a fragment
        // once it is made and calls getItem only for a page it has none for, so the fragment is
        // not rebuilt on every swipe.
        return position == 0 ? new WorkWattingUnDealFragment() : new WorkWattingDoneDealFragment();
    }
}
