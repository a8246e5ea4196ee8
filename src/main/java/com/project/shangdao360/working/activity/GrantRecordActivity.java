/*
 * Shows grant records in two pages, unreceived and received, held in a NoScrollViewPager that
 * moves only when the two tab rows are tapped. onClick sets the pager page, and changeTabStatus
 * recolours the labels so the chosen tab uses tabTextColor and the other uses textColor1. A
 * broadcast receiver, registered in initView and unregistered in onDestroy, listens for the
 * "com.un_number" action. It writes that intent's "number" extra into the count label between the
 * brackets.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_fragment_GrantRecordAdapter;

/**
 * 发放记录
 */
public class GrantRecordActivity extends BaseActivity {

    TextView tvUnReceive;
    TextView tvBracket1;
    TextView tvNumber;
    TextView tvBracket2;
    RelativeLayout rlUnReceive;
    NoScrollViewPager viewpager;
    RelativeLayout rlDoneReceive;
    TextView tvDoneReceive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grant_record);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The pager's page order must match onClick: page 0 is the unreceived list and page 1 the
        // received list.
        viewpager.setAdapter(new Viewpager_fragment_GrantRecordAdapter(getSupportFragmentManager()));
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.un_number");
        // Registration happens after ButterKnife.bind, because onReceive writes to tvNumber; every
        // registration here is paired with the unregister in onDestroy.
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(mReceiver);
    }

    /**
     * The field initializer runs when the activity is constructed, before onCreate, so mReceiver
     * is already non-null when initView registers it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.un_number".equals(action)) {
                // An intent without the "number" extra shows 0 in the count.
                int unNumber = intent.getIntExtra("number", 0);
                // Appending "" turns the int into text; passing the int straight to setText would
                // make it be read as a string resource id.
                tvNumber.setText(unNumber + "");
            }
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_unReceive://未领取
                // The page index and the tab colour index are kept equal so the highlighted tab
                // always matches the visible page.
                viewpager.setCurrentItem(0);
                changeTabStatus(0);
                break;
            case R.id.rl_doneReceive://已领取
                viewpager.setCurrentItem(1);
                changeTabStatus(1);
                break;
        }
    }

    /**
     * 改变标签状态
     */
    private void changeTabStatus(int position) {
        // The count and both brackets belong to the unreceived tab, so they always take that tab's
        // colour; a position other than 0 or 1 leaves all colours unchanged.
        switch (position) {
            case 0:
                tvUnReceive.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvDoneReceive.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1:
                tvUnReceive.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvDoneReceive.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;

        }
    }
}
