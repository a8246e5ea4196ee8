/*
 * Hosts the two reimbursement approval lists, pending and done, as pages of a NoScrollViewPager
 * fed by Viewpager_BaoXiao_fragmentAdapter. The two tab headers switch pages on click and recolor
 * themselves through changeTabStatus. The pending count arrives by a "com.baoxiao.number"
 * broadcast. Its receiver is registered in initView and unregistered in onDestroy, so both must
 * run as a pair.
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
import com.project.shangdao360.working.adapter.Viewpager_BaoXiao_fragmentAdapter;

/**
 * 报销审批列表界面（未审批 / 已审批）
 */
public class BaoXiaoApprovedActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private RelativeLayout rl_done_approve,rl_unapprove;
    private NoScrollViewPager viewpager;
    private TextView tv_done_approve,tv_unapprove;
    /**
     * Shows the pending count between tv_bracket1 and tv_bracket2, all set from the broadcast
     * receiver below.
     */
    private TextView tv_Number;//未审批数字
    private TextView tv_bracket1,tv_bracket2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiao_approved);
        initView();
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

        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        Viewpager_BaoXiao_fragmentAdapter adapter = new Viewpager_BaoXiao_fragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        // Listens for the pending-count broadcast so the tab number updates while this screen is
        // open.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.baoxiao.number");
        registerReceiver(mReceiver,filter);

    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a "count" extra shows 0.
            int number = intent.getIntExtra("count",0);
            tv_Number.setText(number+"");

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_unapprove:

                // The pending tab is paired with page 0 and the done tab with page 1; the tab
                // color is changed by hand after each page switch.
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
     * 改变页签的文本颜色
     * @param position
     */
    private void changeTabStatus(int position) {
        // The active tab gets tabTextColor and the other gets textColor1. The pending tab's label,
        // number and brackets change together, so "(3)" stays one color; any position other than 0
        // or 1 changes nothing.
        switch (position){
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
