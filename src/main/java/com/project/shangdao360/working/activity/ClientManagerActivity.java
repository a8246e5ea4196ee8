/*
 * Hosts the client management screen: a pager whose pages 0, 1 and 2 are chosen by three header
 * tabs, plus back, search, add and label-manage buttons that close the screen or open other
 * activities. onCreate sets the layout and lets the generated binder fill ivLabelManage and route
 * its clicks to onclick. initView then looks up the remaining views by hand and registers a
 * receiver, which onDestroy unregisters. The receiver only rewrites the effective-clients count.
 * Tab colours are set by changeTabStatus, whose argument does not equal the page index for the
 * first two tabs.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_fragmentAdapter;

//客户管理界面
public class ClientManagerActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private ImageView iv_search;
    private RelativeLayout rl_effective;
    private RelativeLayout rl_useless;
    private ImageView iv_add;
    private NoScrollViewPager viewpager;
    private TextView tv_effective;
    private TextView tv_useless;
    private TextView tv_effectiveNumber;
    private TextView tv_uselessNumber;
    private TextView tv_bracket1;
    private TextView tv_bracket2;
    private TextView tv_bracket3;
    private TextView tv_bracket4;
    private TextView tv_zhuanzheng;
    private RelativeLayout rl_zhuanzheng;
    /**
     * Package-private because the generated binder assigns it directly; it is null until
     * ButterKnife.bind runs.
     */
    TextView ivLabelManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_manager);
        // Must come before initView, which calls setAlpha on ivLabelManage; before binding that
        // field is null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivLabelManage.setAlpha(0.9f);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        // No tab colour is set here, so the header keeps its layout colours until a tab is tapped.
        viewpager.setAdapter(new Viewpager_fragmentAdapter(getSupportFragmentManager()));
        rl_effective = (RelativeLayout) findViewById(R.id.rl_effective);
        rl_effective.setOnClickListener(this);
        rl_useless = (RelativeLayout) findViewById(R.id.rl_useless);
        rl_useless.setOnClickListener(this);
        tv_effective = (TextView) findViewById(R.id.tv_effective);
        tv_effectiveNumber = (TextView) findViewById(R.id.tv_effectiveNumber);
        tv_useless = (TextView) findViewById(R.id.tv_useless);
        tv_uselessNumber = (TextView) findViewById(R.id.tv_uselessNumber);
        tv_bracket1 = (TextView) findViewById(R.id.tv_bracket1);
        tv_bracket2 = (TextView) findViewById(R.id.tv_bracket2);
        tv_bracket3 = (TextView) findViewById(R.id.tv_bracket3);
        tv_bracket4 = (TextView) findViewById(R.id.tv_bracket4);
        tv_zhuanzheng = (TextView) findViewById(R.id.tv_zhuanzheng);
        rl_zhuanzheng = (RelativeLayout) findViewById(R.id.rl_zhuanzheng);
        rl_zhuanzheng.setOnClickListener(this);

        // The receiver stays registered until onDestroy, so the count can update while the screen
        // is in the background.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.effective.myreceiver");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Created with the activity instance, so it already exists when initView registers it. A
     * broadcast without effective_number shows 0.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.effective.myreceiver".equals(intent.getAction())) {
                int effective_number = intent.getIntExtra("effective_number", 0);
                // Concatenating with an empty string turns the int into text;
                // TextView.setText(int) would treat the number as a string resource id.
                tv_effectiveNumber.setText("" + effective_number);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; skipping it would leak the receiver along with
        // this activity.
        unregisterReceiver(mReceiver);
    }

    /**
     * Handles the views wired in initView; iv_label_manage goes to onclick through the binder
     * instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(ClientManagerActivity.this, ClientSearchActivity.class));
                break;
            case R.id.rl_effective:
                // Effective tab: page 0, but changeTabStatus(1), which is the case that gives the
                // effective labels tabTextColor.
                viewpager.setCurrentItem(0);
                changeTabStatus(1);
                break;
            case R.id.rl_useless:
                // Useless tab: page 1 with changeTabStatus(0), which gives the useless labels and
                // brackets 3 and 4 tabTextColor.
                viewpager.setCurrentItem(1);
                changeTabStatus(0);
                break;
            case R.id.rl_zhuanzheng:
                // The third tab uses 2 for both the page and the colour case.
                viewpager.setCurrentItem(2);
                changeTabStatus(2);
                break;
            case R.id.iv_add:
                startActivity(new Intent(ClientManagerActivity.this, AddClientActivity.class));
                break;
        }
    }

    /**
     * Click target that the binder attaches to ivLabelManage; only that id is acted on.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_label_manage:
                IntentUtil.intent(ClientManagerActivity.this, LabelManageClientActivity.class);
                break;
        }
    }

    //改变上面那个TAB的显示状态
    private void changeTabStatus(int pos) {
        // Each case paints one tab group in tabTextColor and every other label in textColor1.
        // Brackets 1 and 2 go with the effective count, brackets 3 and 4 with the useless count,
        // and tv_zhuanzheng stands alone as the third group.
        switch (pos) {
            case 0:
                tv_effective.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_effectiveNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_useless.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_uselessNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket3.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_bracket4.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_zhuanzheng.setTextColor(getResources().getColorStateList(R.color.textColor1));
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
                tv_zhuanzheng.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 2:
                tv_zhuanzheng.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tv_effective.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_effectiveNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_useless.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_uselessNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket3.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tv_bracket4.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
        }
    }
}
