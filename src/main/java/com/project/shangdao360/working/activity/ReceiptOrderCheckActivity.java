/*
 * Hosts the receipt order review screen: a pager holding an unreviewed page and a reviewed page,
 * switched by tapping the two tab rows above it. onCreate binds the views, then init sets the
 * pager adapter and registers a receiver that writes the unreviewed count, broadcast by the
 * unreviewed page, into tvNumber. onDestroy unregisters that receiver. Tab taps move the pager and
 * recolour the tab labels through changeTabStatus, and a tap on the title opens
 * BillsCheckActivity.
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

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_common_fragmentAdapter;
import com.project.shangdao360.working.fragment.ReceiptOrderDoneCheckFragment;
import com.project.shangdao360.working.fragment.ReceiptOrderUnCheckFragment;

/**
 * 收款单审核
 */
public class ReceiptOrderCheckActivity extends BaseActivity {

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
    NoScrollViewPager viewpager;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_order_check);
        // Binding must come before init, because init dereferences viewpager and the receiver
        // writes to tvNumber.
        ButterKnife.bind(this);
        init();
        // The title gets its own plain listener here rather than going through onClick, which only
        // handles the three views wired by the binder.
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySkipUtil.
                        skipAnotherActivity(mActivity, BillsCheckActivity.class);
            }
        });
    }

    private void init() {
        Viewpager_common_fragmentAdapter adapter = new Viewpager_common_fragmentAdapter(getSupportFragmentManager(),
                new ReceiptOrderUnCheckFragment(), new ReceiptOrderDoneCheckFragment());
        // Page 0 is the unreviewed fragment and page 1 the reviewed one, matching the indexes used
        // in onClick and changeTabStatus.
        viewpager.setAdapter(adapter);


        //接受"uncheckfragment"传过来的 未审核订单个数
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.uncheck.number");
        // The receiver is registered once per onCreate and paired with unregisterReceiver in
        // onDestroy, so the count updates for as long as the activity exists.
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Field initialisers run before onCreate, so the receiver already exists when init registers
     * it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            // A broadcast without the extra shows 0; an extra of 7 makes tvNumber read 7, and the
            // "" prefix keeps setText from taking the int as a resource id.
            int unCheckNumber = arg1.getIntExtra("unCheckNumber", 0);
            tvNumber.setText("" + unCheckNumber);
        }

    };

    /**
     * Other ids fall through the switch and do nothing.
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


    /**
     * Gives the chosen tab's labels R.color.tabTextColor and the other tab's labels
     * R.color.textColor1. The count and both brackets always take the same colour as the
     * unreviewed label. Positions other than 0 and 1 leave every colour unchanged.
     */
    private void changeTabStatus(int position) {
        switch (position) {
            case 0://未审核
                tvUnapprove.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));

                tvDoneApprove.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1://已审核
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
        // Pairs with the registration in init, so the receiver stays active from onCreate until
        // here.
        unregisterReceiver(mReceiver);
    }
}
