/*
 * Screen with two tab headers over a view pager whose pages come from an adapter. Tapping a header
 * moves the pager and recolours the header texts. A receiver registered in initView and
 * unregistered in onDestroy writes the number carried by "com.un_number" broadcasts into the first
 * header's number label. ButterKnife.bind must run after setContentView and before initView,
 * because initView and the receiver both use the bound fields.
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
import com.project.shangdao360.working.adapter.Viewpager_fragment_DimissionApproveAdapter;

public class DimissionApprovedActivity extends BaseActivity {
    LinearLayout ivBack;
    NoScrollViewPager viewpager;
    RelativeLayout rlUnapprove;
    RelativeLayout rlDoneApprove;
    TextView tvUnapprove;
    TextView tvBracket1;
    TextView tvNumber;
    TextView tvBracket2;
    TextView tvDoneApprove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dimission_approved);
        // Fills the view fields and the click wiring; initView below dereferences viewpager, so
        // this call must come first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getSupportFragmentManager ties the pager's fragments to this activity.
        viewpager.setAdapter(new Viewpager_fragment_DimissionApproveAdapter(getSupportFragmentManager()));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.un_number");
        // Registered once per onCreate and paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, filter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.un_number".equals(action)) {
                // A broadcast that lacks the "number" extra shows 0.
                int number = intent.getIntExtra("number", 0);
                // number + "" turns the int into its decimal text; for example, 7 becomes "7".
                tvNumber.setText(number+"");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Target of every listener set by the ViewBinder; an id that is not listed falls through and
     * does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.rl_unapprove:
                // The page index and the changeTabStatus position are kept equal: 0 for the first
                // header, 1 for the second.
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
     * Gives the selected header's texts the tabTextColor list and the other header's texts
     * textColor1. Any position other than 0 or 1 leaves the colours unchanged.
     */
    private void changeTabStatus(int position) {

        switch (position) {
            case 0:
                tvUnapprove.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvNumber.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket1.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvBracket2.setTextColor(getResources().getColorStateList(R.color.tabTextColor));


                // The second header has only one label, so only one view changes here.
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


}
