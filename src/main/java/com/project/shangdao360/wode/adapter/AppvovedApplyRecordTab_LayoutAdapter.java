/*
 * Maps three tab positions to new fragments, while the caller's title list fixes the tab count and
 * the labels.
 */
package com.project.shangdao360.wode.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.shangdao360.wode.fragment.BaoXiaoFragment;
import com.project.shangdao360.wode.fragment.EvectionFragment;
import com.project.shangdao360.wode.fragment.LeaveFragment;

import java.util.List;

/**
 * Tabs of my applications: 请假 (leave), 出差 (business trips), 报销 (reimbursements); the titles
 * are the caller's list, in that order.
 */
public class AppvovedApplyRecordTab_LayoutAdapter extends FragmentPagerAdapter {
    private final List<String> titles;

    public AppvovedApplyRecordTab_LayoutAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // Every position other than 1 or 2 gets the leave fragment, so extra tabs beyond the
            // third also show it.
            case 1:
                return new EvectionFragment();
            case 2:
                return new BaoXiaoFragment();
            default:
                return new LeaveFragment();
        }
    }

    @Override
    public int getCount() {
        // The count follows the titles, not the three fragments; with exactly three titles, each
        // tab gets its own fragment.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
