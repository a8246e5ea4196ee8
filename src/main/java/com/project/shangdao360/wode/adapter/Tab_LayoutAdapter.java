/*
 * Pairs the caller's tab titles with two kinds of fragment page and creates a new fragment
 * whenever the pager asks for one.
 */
package com.project.shangdao360.wode.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.shangdao360.wode.fragment.WorkPlanFragment;
import com.project.shangdao360.wode.fragment.WorkReportFragment;

import java.util.List;

/**
 * Tabs of my work records: 工作汇报 (my reports) and 工作计划 (my plans); the titles are the
 * caller's list, in that order.
 */
public class Tab_LayoutAdapter extends FragmentPagerAdapter {
    private final List<String> titles;

    public Tab_LayoutAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gets the report fragment; every other position, including any past 1,
        // gets a plan fragment.
        return position == 0 ? new WorkReportFragment() : new WorkPlanFragment();
    }

    @Override
    public int getCount() {
        // The tab count follows the size of the title list.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
