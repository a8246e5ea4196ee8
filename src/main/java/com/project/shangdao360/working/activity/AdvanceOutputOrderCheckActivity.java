/*
 * Screen for reviewing outbound orders, with a pager holding two pages: unchecked orders first,
 * checked orders second. onCreate inflates the layout, binds views with ButterKnife, then init
 * attaches the two fragments and registers a receiver for "com.uncheck.number" broadcasts. Each
 * broadcast's unCheckNumber extra is written into the count on the unchecked tab. Tapping a tab
 * row switches the page and recolors the tab labels. onDestroy unregisters the receiver that init
 * registered.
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
import com.project.shangdao360.working.adapter.Viewpager_common_fragmentAdapter;
import com.project.shangdao360.working.fragment.AdvanceOutputOrderDoneCheckFragment;
import com.project.shangdao360.working.fragment.AdvanceOutputOrderUnCheckFragment;

/**
 * 出货单审核
 */
public class AdvanceOutputOrderCheckActivity extends BaseActivity {

    // Views are bound by AdvanceOutputOrderCheckActivity$$ViewBinder
    LinearLayout ivBack;
    TextView tvUnapprove;
    TextView tvBracket1;
    TextView tvNumber;
    TextView tvBracket2;
    RelativeLayout rlUnapprove;
    TextView tvDoneApprove;
    RelativeLayout rlDoneApprove;
    NoScrollViewPager viewpager;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_output_order_check);
        // Must follow setContentView so the views exist, and precede init, which dereferences
        // viewpager.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Page index 0 is the unchecked fragment and index 1 the checked one; onClick relies on this
     * order.
     */
    private void init() {
        //初始化viewpager的adapter
        viewpager.setAdapter(new Viewpager_common_fragmentAdapter(getSupportFragmentManager(), new AdvanceOutputOrderUnCheckFragment(), new AdvanceOutputOrderDoneCheckFragment()));
        //动态注册 广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.uncheck.number");
        // Paired with unregisterReceiver in onDestroy; while registered, broadcasts from either
        // page can update the count.
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Invoked by the binder's listeners for the three bound ids; any other id falls through
     * unchanged.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_unapprove:
                // Changing the page does not recolor the labels, so changeTabStatus is called
                // separately with the same index.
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
     * 切换不同的tab下方显示状态
     */
    private void changeTabStatus(int tabIndex) {
        // The selected tab gets tabTextColor and the other textColor1; the count and its brackets
        // follow the unchecked label. An index other than 0 or 1 leaves colors unchanged.
        switch (tabIndex) {
            case 0:
                tvUnapprove.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvDoneApprove.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1:
                tvUnapprove.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvDoneApprove.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消广播注册
        unregisterReceiver(mReceiver);
    }

    /**
     * Initialized with the instance, so it already exists when init registers it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields 0. For example, an extra of 7 is shown as "7" via string
            // concatenation.
            int unCheckNumber = intent.getIntExtra("unCheckNumber", 0);
            tvNumber.setText(unCheckNumber + "");
        }
    };
}
