/*
 * A two-tab approval screen built on a NoScrollViewPager whose fragments come from
 * Viewpager_fragment_approveAdapter. Tapping a tab header switches the pager page and recolours
 * both headers. A broadcast carries the pending count into the first tab's number label. The
 * receiver is registered in initView and unregistered in onDestroy.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_fragment_approveAdapter;

public class LeaveApproveActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private TextView tv_unapprove;
    private TextView tv_bracket1;
    private TextView tv_Number;
    private TextView tv_bracket2;
    private RelativeLayout rl_unapprove;
    private TextView tv_done_approve;
    private RelativeLayout rl_done_approve;
    private NoScrollViewPager viewpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approve);
        initView();
    }

    /**
     * Looks up the views, routes the back and tab clicks to this activity, attaches the fragment
     * adapter, and registers the count receiver.
     */
    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_unapprove = (TextView) findViewById(R.id.tv_unapprove);
        tv_bracket1 = (TextView) findViewById(R.id.tv_bracket1);
        tv_Number = (TextView) findViewById(R.id.tv_Number);
        tv_bracket2 = (TextView) findViewById(R.id.tv_bracket2);
        rl_unapprove = (RelativeLayout) findViewById(R.id.rl_unapprove);
        tv_done_approve = (TextView) findViewById(R.id.tv_done_approve);
        rl_done_approve = (RelativeLayout) findViewById(R.id.rl_done_approve);
        iv_back.setOnClickListener(this);
        rl_unapprove.setOnClickListener(this);
        rl_done_approve.setOnClickListener(this);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new Viewpager_fragment_approveAdapter(getSupportFragmentManager()));

        //刷新数据
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.unApproved.myreceiver");
        //注册广播
        registerReceiver(mReceiver, myIntentFilter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Pager page 0 is paired with the pending tab and page 1 with the done tab. The same
            // index is passed to changeTabStatus.
            case R.id.rl_unapprove:
                viewpager.setCurrentItem(0);
                changeTabStatus(0);
                break;
            case R.id.rl_done_approve:
                viewpager.setCurrentItem(1);
                changeTabStatus(1);
                break;
        }
    }

    /**
     * For 0, the pending tab's title, brackets and number use tabTextColor and the done title uses
     * textColor1. For 1 the colours are swapped. Any other value leaves the colours unchanged.
     */
    private void changeTabStatus(int i) {
        switch (i){
            case 0:
                tv_unapprove.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_Number.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_done_approve.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1:
                tv_unapprove.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_Number.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_done_approve.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without the extra shows 0.
            int unApproved_number = intent.getIntExtra("unApproved_number", 0);
            tv_Number.setText(unApproved_number+"");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver is released with the activity.
        unregisterReceiver(mReceiver);
    }
}
