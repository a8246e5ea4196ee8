/*
 * Supplies a pager with the caller's fragments: getCount and getItem both read the one list given
 * to the constructor, so page n is always the fragment at index n.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages are the caller's fragments, in list order.
 */
public class Viewpager_jinhuo_fragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public Viewpager_jinhuo_fragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The list is kept, not copied, so adding to it later shows up only after the pager is
        // told to refresh.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }
}
