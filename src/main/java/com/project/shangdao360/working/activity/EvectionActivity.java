/*
 * Shows the trips screen as two pages, unapproved and approved, in a NoScrollViewPager fed by
 * Viewpager_Evection_fragmentAdapter. Tapping a header row sets the page and recolors the header
 * labels through changeTabStatus. A broadcast receiver, registered in initView and unregistered in
 * onDestroy, keeps the unapproved count in the header up to date from broadcasts with action
 * "com.Evection.number".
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
import com.project.shangdao360.working.adapter.Viewpager_Evection_fragmentAdapter;

/**
 * Description: 出差页面
 */

public class EvectionActivity extends BaseActivity implements View.OnClickListener {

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
        setContentView(R.layout.activity_evection);

        initView();
    }
    /**
     * 未审批条目数统计
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The count arrives as the int extra "count", defaulting to 0, and is shown as plain
            // text, e.g. 3 gives "3".
            int count = intent.getIntExtra("count", 0);
            tv_Number.setText(count + "");
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_unapprove:
                viewpager.setCurrentItem(0);
                // The page change and the header colors are set separately, so both calls are
                // needed to keep them in step.
                changeTabStatus(0);
                break;
            case R.id.rl_done_approve:
                viewpager.setCurrentItem(1);
                changeTabStatus(1);

                break;
            case R.id.iv_back:
                finish();

                break;
        }
    }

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

        viewpager = findViewById(R.id.viewpager);

        viewpager.setAdapter(new Viewpager_Evection_fragmentAdapter(getSupportFragmentManager()));

        IntentFilter filter = new IntentFilter();
        // Registration happens in initView, which onCreate calls, and pairs with the unregister in
        // onDestroy.
        filter.addAction("com.Evection.number");
        registerReceiver(mReceiver, filter);//动态注册广播接收者
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * 改变选中的Tab的标体
     */
    private void changeTabStatus(int index) {

        switch (index) {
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
}
