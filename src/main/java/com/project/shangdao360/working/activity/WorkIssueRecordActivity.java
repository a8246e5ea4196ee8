/*
 * Hosts a two-page pager of issue records that is switched by tapping one of two header tabs, and
 * keeps a count in the first tab up to date from a broadcast. Tapping a tab selects its page and
 * recolors two groups of four text views, so the groups trade colors. The broadcast receiver is
 * registered while the views are set up in onCreate and is unregistered in onDestroy, so it
 * listens for as long as the activity exists.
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
import com.project.shangdao360.working.adapter.Viewpager_WorkIssue_fragmentAdapter;

public class WorkIssueRecordActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private NoScrollViewPager viewpager;
    private RelativeLayout rl_effective;
    private RelativeLayout rl_useless;
    private TextView tv_effective;
    private TextView tv_effectiveNumber;
    private TextView tv_useless;
    private TextView tv_uselessNumber;
    /**
     * The four bracket views are recolored with the tabs: brackets 1 and 2 always take the first
     * tab's color, and brackets 3 and 4 take the second tab's color.
     */
    private TextView tv_bracket1;
    private TextView tv_bracket2;
    private TextView tv_bracket3;
    private TextView tv_bracket4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_issue_record);
        initView();
    }

    /**
     * Wires every view and listener. It has to run after setContentView in onCreate, because
     * findViewById only finds views that are already in the inflated layout.
     */
    private void initView() {
        iv_back=findViewById(R.id.iv_back);
        viewpager=findViewById(R.id.viewpager);

        iv_back.setOnClickListener(this);
        // The pager's pages come from this adapter, which is built over the activity's support
        // fragment manager.
        Viewpager_WorkIssue_fragmentAdapter adapter = new Viewpager_WorkIssue_fragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        rl_effective=findViewById(R.id.rl_effective);
        rl_effective.setOnClickListener(this);
        rl_useless=findViewById(R.id.rl_useless);
        rl_useless.setOnClickListener(this);

        tv_effective=findViewById(R.id.tv_effective);
        tv_effectiveNumber=findViewById(R.id.tv_effectiveNumber);
        tv_useless=findViewById(R.id.tv_useless);
        tv_uselessNumber=findViewById(R.id.tv_uselessNumber);
        tv_bracket1=findViewById(R.id.tv_bracket1);
        tv_bracket2=findViewById(R.id.tv_bracket2);
        tv_bracket3=findViewById(R.id.tv_bracket3);
        tv_bracket4=findViewById(R.id.tv_bracket4);

        // Only broadcasts with this exact action reach mReceiver. mReceiver is a field
        // initializer, so it already exists when this runs during onCreate.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.workissue_undeal.myreceiver");
        registerReceiver(mReceiver,intentFilter);
    }

    /**
     * Page index 0 belongs to the effective tab and index 1 to the useless tab. Each tab click
     * moves the pager first and then recolors the labels.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_effective:
                viewpager.setCurrentItem(0);
                changeTabStatus(1);
                break;
            case R.id.rl_useless:
                viewpager.setCurrentItem(1);
                changeTabStatus(0);
                break;
        }
    }

    /**
     * i = 0 gives the effective group (label, count, brackets 1 and 2) textColor1 and the useless
     * group (label, count, brackets 3 and 4) tabTextColor, and i = 1 swaps the two colors. Any
     * other value changes nothing. onClick passes 1 when it moves to page 0 and 0 when it moves to
     * page 1.
     */
    private void changeTabStatus(int i) {
        switch (i){
            case 0:
                tv_effective.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_effectiveNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));

                tv_useless.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_uselessNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket3.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket4.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
            case 1:
                tv_effective.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_effectiveNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));

                tv_useless.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_uselessNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket3.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket4.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
        }
    }
    //定义内部广播类
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int effective_number = intent.getIntExtra("effective_number", 0);
            tv_effectiveNumber.setText(effective_number+"");
        }

    };
    //关闭activity的时候将内部广播注销
    @Override
    protected void onDestroy() {
        // Unregistering must happen exactly once to match the single registration in initView,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
}
