/*
 * Hands the two sign-in review fragments to Viewpager_common_fragmentAdapter in page order; both
 * are created together when this adapter is built.
 */
package com.project.shangdao360.working.adapter;

import androidx.fragment.app.FragmentManager;

import com.project.shangdao360.working.fragment.SignDoneCheckFragment;
import com.project.shangdao360.working.fragment.SignUnCheckFragment;

/**
 * Pages of 外出签到审批: 0 = not yet reviewed, 1 = reviewed.
 */
public class Viewpager_SignCheckfragmentAdapter extends Viewpager_common_fragmentAdapter {

    public Viewpager_SignCheckfragmentAdapter(FragmentManager fm) {
        super(fm, new SignUnCheckFragment(), new SignDoneCheckFragment());
    }
}
