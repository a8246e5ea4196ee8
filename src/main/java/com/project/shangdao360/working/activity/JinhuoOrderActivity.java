/*
 * Shows two fragments in a pager and switches between them with two tab rows. When a tab row is
 * clicked, the page changes and the text colours of the labels are swapped. A broadcast receiver,
 * registered while the views are set up and unregistered in onDestroy, writes a count into
 * tvEffectiveNumber. When a result code arrives from the detail screen, both fragments are told to
 * reload. Tapping the title opens NewJinHuoOrderActivity.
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

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_jinhuo_fragmentAdapter;
import com.project.shangdao360.working.fragment.JinhuoDoneApproveFragment;
import com.project.shangdao360.working.fragment.JinhuoUnApproveFragment;

import java.util.ArrayList;
import java.util.List;

public class JinhuoOrderActivity extends BaseActivity {

   LinearLayout ivBack;

   TextView tvEffective;

   TextView tvBracket1;

   TextView tvEffectiveNumber;

   TextView tvBracket2;

   RelativeLayout rlEffective;

   TextView tvUseless;

   RelativeLayout rlUseless;

   NoScrollViewPager viewpager;

    /**
     * The order of this list sets the page index: index 0 is mJinhuoUnApproveFragment and index 1
     * is mJinhuoDoneApproveFragment. onClick relies on this order.
     */
    List<Fragment> list;

    JinhuoUnApproveFragment mJinhuoUnApproveFragment;


    JinhuoDoneApproveFragment mJinhuoDoneApproveFragment;

    /**
     * The receiver is created with the activity, but it hears nothing until initView registers it.
     * tvEffectiveNumber must already be bound by then, which onCreate ensures by calling
     * ButterKnife.bind first.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.unApprove.count")) {

                // A missing extra falls back to 0. For example, a broadcast with count=3 shows
                // "3", and one with no count shows "0".
                tvEffectiveNumber.setText(intent.getIntExtra("count", 0) + "");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinhuo_order);
        // Binding must come after setContentView, because the binder looks each required id up in
        // the layout that was just set. initView then relies on viewpager being non-null.
        ButterKnife.bind(this);
        initView();
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skipAnotherActivity(mActivity,NewJinHuoOrderActivity.class);
            }
        });
    }

    /**
     * Both fragments are kept in fields as well as in the list, so that onActivityResult can call
     * reLoadingData on each of them directly.
     */
    private void initView(){
        mJinhuoUnApproveFragment = new JinhuoUnApproveFragment();
        mJinhuoDoneApproveFragment = new JinhuoDoneApproveFragment();
        list = new ArrayList<>();
        list.add(mJinhuoUnApproveFragment);
        list.add(mJinhuoDoneApproveFragment);
        Viewpager_jinhuo_fragmentAdapter adapter = new Viewpager_jinhuo_fragmentAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unApprove.count");
        // Registered here and unregistered in onDestroy. Since onCreate runs only once per
        // activity instance, the two calls pair up.
        registerReceiver(mReceiver,filter);
    }

    /**
     * Only the three ids that the binder wires reach this method, and any other id falls through
     * the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_effective:
                viewpager.setCurrentItem(0);
                // The status argument is the opposite of the page index. Page 0 passes 1, which
                // gives the first tab's four labels tabTextColor and tvUseless textColor1, while
                // page 1 passes 0, which reverses those colours.
                changeTabStatus(1);
                break;
            case R.id.rl_useless:
                viewpager.setCurrentItem(1);
                changeTabStatus(0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both fragments reload only when both the request code and the result code match the
        // detail activity's constants. Any other result leaves the lists as they are.
        if (requestCode == JinhuoOrderDetailActivity.HANDLE_SECCUSS_REQUEST_CODE) {
            if (resultCode == JinhuoOrderDetailActivity.HANDLE_SECCUSS_RESULT_CODE) {
                mJinhuoUnApproveFragment.reLoadingData();
                mJinhuoDoneApproveFragment.reLoadingData();
            }
        }
    }

    /**
     * Only the values 0 and 1 change anything. Any other index leaves all five labels in their
     * current colours.
     */
    private void changeTabStatus(int index) {
        switch (index) {
           case 0:
              tvEffective.setTextColor(getResources().getColorStateList(R.color.textColor1));
              tvEffectiveNumber.setTextColor(getResources().getColorStateList(R.color.textColor1));
              tvBracket1.setTextColor(getResources().getColorStateList(R.color.textColor1));
              tvBracket2.setTextColor(getResources().getColorStateList(R.color.textColor1));
              tvUseless.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
              break;
           case 1:
              tvEffective.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
              tvEffectiveNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
              tvBracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
              tvBracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
              tvUseless.setTextColor(getResources().getColorStateList(R.color.textColor1));
              break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
}
