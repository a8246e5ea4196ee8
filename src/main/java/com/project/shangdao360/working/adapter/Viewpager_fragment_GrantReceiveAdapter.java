/*
 * Hands the two material-receive fragments to Viewpager_common_fragmentAdapter in page order; both
 * are built as soon as this adapter is constructed.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.FragmentManager;

import com.project.shangdao360.working.fragment.GoodsDoneReceiveFragment;
import com.project.shangdao360.working.fragment.GoodsUnReceiveFragment;

/**
 * Pages of the material-receive screen: 0 not yet answered, 1 answered.
 */
public class Viewpager_fragment_GrantReceiveAdapter extends Viewpager_common_fragmentAdapter {
    public Viewpager_fragment_GrantReceiveAdapter(FragmentManager fm) {
        super(fm, new GoodsUnReceiveFragment(), new GoodsDoneReceiveFragment());
    }
}
