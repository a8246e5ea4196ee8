/*
 * Screen with two tabs, pending and processed join approvals, each backed by a fragment in a view
 * pager. After binding, init installs the two fragments and registers a receiver that writes the
 * pending count into tvNumber. Clicking a tab row moves the pager and recolours the labels through
 * changeTabStatus. onDestroy releases the receiver that init registered.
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
import com.project.shangdao360.working.fragment.JoinDoneApproveFragment;
import com.project.shangdao360.working.fragment.JoinUnApproveFragment;

public class JoinApproveActivity extends BaseActivity {


    LinearLayout ivBack;
    TextView tvUnapprove;
    TextView tvBracket1;
    TextView tvBracket2;
    RelativeLayout rlUnapprove;
    TextView tvDoneApprove;
    RelativeLayout rlDoneApprove;
    NoScrollViewPager viewpager;
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_approve);
        // Must run before init, which uses viewpager, and before the receiver is registered, since
        // the receiver writes to tvNumber.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //"待审批/已审批"
        JoinUnApproveFragment joinUnApproveFragment = new JoinUnApproveFragment();
        JoinDoneApproveFragment joinDoneApproveFragment = new JoinDoneApproveFragment();

        // Fragment order fixes the page indices: 0 is the pending list and 1 the processed list,
        // matching the positions onClick passes to setCurrentItem.
        viewpager.setAdapter(new Viewpager_common_fragmentAdapter(getSupportFragmentManager(),
                joinUnApproveFragment, joinDoneApproveFragment));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.unApproved.number");
        // Paired with unregisterReceiver in onDestroy; dropping either side leaks the receiver or
        // makes onDestroy throw.
        registerReceiver(mReceiver, intentFilter);
    }


    /**
     * Built when the activity is constructed but registered only in init, so tvNumber is bound
     * before any broadcast can arrive.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra falls back to 0 and shows "0"; a count of 7 shows "7".
            int unApprovedNumber = intent.getIntExtra("unApproved_number", 0);
            tvNumber.setText(unApprovedNumber+"");
        }
    };

    /**
     * The ids here are the three that the view binder gives listeners; any other id falls through
     * with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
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

    //改变tab状态
    private void changeTabStatus(int status) {
        // Case 0 gives the pending label, its count and both brackets tabTextColor and gives the
        // processed label textColor1; case 1 does the reverse. Any other value leaves every colour
        // unchanged.
        switch (status) {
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
        unregisterReceiver(mReceiver);
    }
}
