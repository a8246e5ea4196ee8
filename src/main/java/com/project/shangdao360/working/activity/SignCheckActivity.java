/*
 * Shows a two-page pager whose page is picked by tapping one of two tab headers, and recolors the
 * header texts to mark the chosen tab. A broadcast receiver, registered for as long as the
 * activity exists, writes a count into the first tab's number label. Tapping rl_unCheck shows page
 * 0, tapping rl_doneCheck shows page 1, and the back header finishes the activity.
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
import com.project.shangdao360.working.adapter.Viewpager_SignCheckfragmentAdapter;

public class SignCheckActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private NoScrollViewPager viewpager;
    private RelativeLayout rl_unCheck;
    private RelativeLayout rl_doneCheck;
    private TextView tv_effective;
    private TextView tv_effectiveNumber;
    private TextView tv_bracket1;
    private TextView tv_bracket2;
    private TextView tv_useless;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_check);
        initView();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_effective = (TextView) findViewById(R.id.tv_effective);
        tv_bracket1 = (TextView) findViewById(R.id.tv_bracket1);
        tv_effectiveNumber = (TextView) findViewById(R.id.tv_effectiveNumber);
        tv_bracket2 = (TextView) findViewById(R.id.tv_bracket2);
        rl_unCheck = (RelativeLayout) findViewById(R.id.rl_unCheck);
        rl_unCheck.setOnClickListener(this);
        tv_useless = (TextView) findViewById(R.id.tv_useless);
        rl_doneCheck = (RelativeLayout) findViewById(R.id.rl_doneCheck);
        rl_doneCheck.setOnClickListener(this);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // The pager's fragments come from this adapter through the support fragment manager;
        // onClick switches between its item 0 and item 1.
        viewpager.setAdapter(new Viewpager_SignCheckfragmentAdapter(getSupportFragmentManager()));

        //注册广播接收者
        IntentFilter filter=new IntentFilter();
        // Any broadcast sent with this action reaches mReceiver. It is registered here and
        // released in onDestroy, so the label can change at any time while the activity exists.
        filter.addAction("com.sign.number");
        registerReceiver(mReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        unregisterReceiver(mReceiver);
    }

    //广播接收者，动态修改值
     BroadcastReceiver mReceiver=new BroadcastReceiver() {
        // mReceiver is built when the activity object is constructed, so it already exists when
        // initView registers it.
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a "count" extra shows 0. The number is written as plain decimal
            // text, so a count of 7 becomes "7".
            int count = intent.getIntExtra("count", 0);
            tv_effectiveNumber.setText(count + "");
        }
    };

    /**
     * Item 1 gives the four effective-count texts textColor1 and gives tv_useless tabTextColor;
     * item 0 swaps the two colors. Any other value changes nothing.
     */
    private void changeTabStatus(int item) {
        switch (item) {
            case 1:
                tv_effective.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_effectiveNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_useless.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
            case 0:
                tv_effective.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_effectiveNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_useless.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_unCheck:
                // The page change and the header recolor use the same index, 0 for this tab and 1
                // for rl_doneCheck, so the two stay in step.
                viewpager.setCurrentItem(0);
                changeTabStatus(0);
                break;
            case R.id.rl_doneCheck:
                viewpager.setCurrentItem(1);
                changeTabStatus(1);
                break;
        }
    }
}
