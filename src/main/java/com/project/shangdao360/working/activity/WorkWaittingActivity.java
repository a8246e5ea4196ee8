/*
 * Hosts the approval-waiting screen as two fragment pages: unapproved at index 0 and approved at
 * index 1. Tapping a header row changes the pager's page and recolours the header texts so the
 * selected tab stands out. A receiver listens for the "com.undeal.number" action and writes the
 * pending count it carries into the unapproved header. The receiver is registered in initView
 * during onCreate and removed in onDestroy, and those two calls must stay paired.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_workWatting_fragmentAdapter;

/**
 * 等待审批
 */

public class WorkWaittingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private RelativeLayout rl_unapprove;
    private RelativeLayout rl_done_approve;
    private TextView tv_unapprove;
    private TextView tv_Number;
    private TextView tv_bracket1;
    private TextView tv_bracket2;
    private TextView tv_done_approve;
    /**
     * In this class the page only changes through setCurrentItem in the tab click handler.
     */
    private NoScrollViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_waitting);
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_unapprove:
                //未审批
                viewpager.setCurrentItem(0);
                // The pager does not call back here, so the header colours must be updated by hand
                // after every page change.
                changeTabStatus(0);
                break;
            case R.id.rl_done_approve:
                //已审批
                viewpager.setCurrentItem(1);
                changeTabStatus(1);
                break;
        }
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        //未审批
        tv_unapprove = (TextView) findViewById(R.id.tv_unapprove);
        tv_bracket1 = (TextView) findViewById(R.id.tv_bracket1);
        tv_Number = (TextView) findViewById(R.id.tv_Number);
        tv_bracket2 = (TextView) findViewById(R.id.tv_bracket2);
        rl_unapprove = (RelativeLayout) findViewById(R.id.rl_unapprove);
        //已审批
        tv_done_approve = (TextView) findViewById(R.id.tv_done_approve);
        rl_done_approve = (RelativeLayout) findViewById(R.id.rl_done_approve);
        iv_back.setOnClickListener(this);
        rl_unapprove.setOnClickListener(this);
        rl_done_approve.setOnClickListener(this);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // Page order in this adapter must match the click mapping: 0 for unapproved and 1 for
        // approved.
        viewpager.setAdapter(new Viewpager_workWatting_fragmentAdapter(getSupportFragmentManager()));

        IntentFilter filter = new IntentFilter();
        // This action string must match the one used by whatever sends the pending count.
        filter.addAction("com.undeal.number");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps are not delivered to it; older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);

    }

    /**
     * Index 0 highlights all four unapproved views (label, both brackets and the count) and dims
     * the approved label; index 1 does the reverse. Any other value leaves the colours unchanged.
     */
    private void changeTabStatus(int position) {
        switch (position) {
            case 0://未审批
                tv_unapprove.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_Number.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_done_approve.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1://已审批
                tv_unapprove.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_Number.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_done_approve.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
        }

    }

    //接收广播的未审批的数量
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra shows 0.
            int number = intent.getIntExtra("undealNumber", 0);
            // The count is turned into a String first, because setText(int) would treat the number
            // as a string resource id.
            tv_Number.setText(number + "");
        }
    };
}
