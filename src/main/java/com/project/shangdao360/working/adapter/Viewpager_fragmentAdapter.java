/*
 * Hands the three client fragments to Viewpager_common_fragmentAdapter; all of them are created at
 * construction, and the order of the arguments fixes their page numbers.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.FragmentManager;

import com.project.shangdao360.working.fragment.EffectiveFragment;
import com.project.shangdao360.working.fragment.UselessFragment;
import com.project.shangdao360.working.fragment.ZhuanZhengFragment;

/**
 * Pages of the client manager: 0 effective, 1 invalid, 2 converted clients.
 */
public class Viewpager_fragmentAdapter extends Viewpager_common_fragmentAdapter {
    public Viewpager_fragmentAdapter(FragmentManager fm) {
        super(fm, new EffectiveFragment(), new UselessFragment(), new ZhuanZhengFragment());
    }
}
