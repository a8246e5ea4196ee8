/*
 * Shows expense claims in two pages, unchecked and checked, each held by a fragment in a pager,
 * with a two-tab header whose colours follow the chosen page. onCreate sets the layout and binds
 * views, then init installs the pager adapter and registers a receiver for the
 * "com.uncheck.number" action. That receiver writes the integer extra into the unchecked tab's
 * count, and onDestroy unregisters it. The back button and both tabs all go through onClick.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_common_fragmentAdapter;
import com.project.shangdao360.working.fragment.CostBaoXiaoOrderDoneCheckFragment;
import com.project.shangdao360.working.fragment.CostBaoXiaoOrderUnCheckFragment;

public class CostBaoXiaoOrderCheckActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_unapprove)
    TextView tvUnapprove;
    @BindView(R.id.tv_bracket1)
    TextView tvBracket1;
    @BindView(R.id.tv_Number)
    TextView tvNumber;
    @BindView(R.id.tv_bracket2)
    TextView tvBracket2;
    @BindView(R.id.rl_unapprove)
    RelativeLayout rlUnapprove;
    @BindView(R.id.tv_done_approve)
    TextView tvDoneApprove;
    @BindView(R.id.rl_done_approve)
    RelativeLayout rlDoneApprove;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;//未审核与已审核列表切换
    TextView title;


    /**
     * 广播更新未审核的条目
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra falls back to 0, so the tab then shows "0".
            int unCheckNumber = intent.getIntExtra("unCheckNumber", 0);
            // Appending "" makes the count a string. setText with a bare int would treat it as a
            // string resource id.
            tvNumber.setText(unCheckNumber + "");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_bao_xiao_order_check);
        // Binding must finish before init, which calls viewpager.setAdapter and registers a
        // receiver that writes to tvNumber.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The order of the fragments fixes the page indices that onClick uses: 0 is the unchecked
        // list and 1 the checked list.
        Viewpager_common_fragmentAdapter viewpager_common_fragmentAdapter = new Viewpager_common_fragmentAdapter(getSupportFragmentManager(),
                new CostBaoXiaoOrderUnCheckFragment(),
                new CostBaoXiaoOrderDoneCheckFragment());
        viewpager.setAdapter(viewpager_common_fragmentAdapter);
        initBroadCastReceiver();
    }
    private void initBroadCastReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.uncheck.number");
        // Registration happens only after the views are bound, so a broadcast that arrives finds
        // tvNumber already set.
        registerReceiver(mReceiver,intentFilter);
    }

    @OnClick({R.id.iv_back, R.id.rl_unapprove, R.id.rl_done_approve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_unapprove:
                // The page and the tab colours are changed together so the highlighted tab always
                // matches the list on screen.
                viewpager.setCurrentItem(0);
                changeTabStatus(0);
                break;
            case R.id.rl_done_approve:
                viewpager.setCurrentItem(1);
                changeTabStatus(1);
                break;
            default:
                break;
        }

    }

    //更改tab的文字颜色
    private void changeTabStatus(int modle) {
        // Case 0 gives the unchecked label, its number and both brackets tabTextColor and the
        // checked label textColor1. Case 1 swaps the two colours. Any other value leaves the
        // colours as they were.
        switch (modle) {
            case 0:
                tvUnapprove.setTextColor(this.getResources().getColorStateList(R.color.tabTextColor));
                tvNumber.setTextColor(this.getResources().getColorStateList(R.color.tabTextColor));
                tvBracket1.setTextColor(this.getResources().getColorStateList(R.color.tabTextColor));
                tvBracket2.setTextColor(this.getResources().getColorStateList(R.color.tabTextColor));
                tvDoneApprove.setTextColor(this.getResources().getColorStateList(R.color.textColor1));
                break;
            case 1:
                tvUnapprove.setTextColor(this.getResources().getColorStateList(R.color.textColor1));
                tvNumber.setTextColor(this.getResources().getColorStateList(R.color.textColor1));
                tvBracket1.setTextColor(this.getResources().getColorStateList(R.color.textColor1));
                tvBracket2.setTextColor(this.getResources().getColorStateList(R.color.textColor1));
                tvDoneApprove.setTextColor(this.getResources().getColorStateList(R.color.tabTextColor));
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init. Without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(mReceiver);
    }

}
