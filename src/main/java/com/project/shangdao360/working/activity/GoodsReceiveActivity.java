/*
 * Hosts the goods receive pages in a pager, switched between pages 0 and 1 by tapping the pending
 * and received tab headers. onClick moves the pager and then recolours the headers through
 * changeTabStatus. A broadcast receiver, registered in initView and removed in onDestroy, updates
 * the pending count shown beside the first header.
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

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_fragment_GrantReceiveAdapter;

/**
 * 物品领取
 */
public class GoodsReceiveActivity extends BaseActivity {
    LinearLayout ivBack;
    NoScrollViewPager viewpager;
    TextView tvUnReceive;
    TextView tvBracket1;
    TextView tvNumber;
    TextView tvBracket2;
    RelativeLayout rlUnReceive;
    TextView tvDoneReceive;
    RelativeLayout rlDoneReceive;
    /**
     * Only the com.un_number action is handled; a broadcast without the number extra shows 0.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.un_number".equals(intent.getAction())) {
                int number = intent.getIntExtra("number",0);
                tvNumber.setText(""+number);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_receive);
        // Binding comes before initView, so tvNumber is set before the receiver is registered and
        // can fire.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewpager.setAdapter(new Viewpager_fragment_GrantReceiveAdapter(getSupportFragmentManager()));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.un_number");
        // This registration is paired with unregisterReceiver in onDestroy; without that call the
        // receiver would outlive the screen.
        registerReceiver(mReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_unReceive:
                // Page index and tab index match: 0 is the pending tab, 1 the received tab.
                viewpager.setCurrentItem(0);
                changeTabStatus(0);
                break;
            case R.id.rl_doneReceive:
                viewpager.setCurrentItem(1);
                changeTabStatus(1);
                break;
        }
    }

    /**
     * 更新界面的状态
     * @param currentItem
     */
    private void changeTabStatus(int currentItem) {
        switch (currentItem) {
            case 0://待领取,高亮选中
                // The pending header is built from four TextViews (label, two brackets and the
                // count), so all four change colour together.
                tvUnReceive.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvDoneReceive.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1://已领取,高亮选中
                tvUnReceive.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvDoneReceive.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
            // Other indexes change nothing, and colours are only set here, so before the first tap
            // they come from the layout.
            default:
                break;
        }
    }
}
