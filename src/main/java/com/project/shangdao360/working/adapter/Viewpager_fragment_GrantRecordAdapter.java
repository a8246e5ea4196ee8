/*
 * Hands the two grant-record fragments to Viewpager_common_fragmentAdapter in page order; both are
 * created together when the adapter is built.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.FragmentManager;

import com.project.shangdao360.working.fragment.DoneReceiveFragment;
import com.project.shangdao360.working.fragment.UnReceiveFragment;

/**
 * Pages of the grant records: 0 not yet received, 1 received.
 */
public class Viewpager_fragment_GrantRecordAdapter extends Viewpager_common_fragmentAdapter {
    public Viewpager_fragment_GrantRecordAdapter(FragmentManager fm) {
        super(fm, new UnReceiveFragment(), new DoneReceiveFragment());
    }
}
