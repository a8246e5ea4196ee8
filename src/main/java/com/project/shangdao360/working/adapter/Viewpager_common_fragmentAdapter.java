/*
 * Serves a fixed set of fragments made by the caller to a ViewPager. The constructor used decides
 * whether there are two or three pages, which appear in argument order.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Viewpager_common_fragmentAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in the constructors, so the page count and order never change after
     * construction.
     */
    private final List<Fragment> list = new ArrayList<>();

    public Viewpager_common_fragmentAdapter(FragmentManager fm, Fragment UnFragment, Fragment DoneFragment) {
        super(fm);
        list.add(UnFragment);
        list.add(DoneFragment);
    }

    public Viewpager_common_fragmentAdapter(FragmentManager fm, Fragment UnFragment, Fragment DoneFragment,Fragment ApproveFragment) {
        super(fm);
        list.add(UnFragment);
        list.add(DoneFragment);
        list.add(ApproveFragment);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the same instance every time: 0 is UnFragment, 1 is DoneFragment, and 2 is
        // ApproveFragment when it was given.
        return list.get(position);
    }
}
