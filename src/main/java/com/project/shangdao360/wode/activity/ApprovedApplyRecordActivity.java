/*
 * Shows three tabbed pages of approved application records, titled by the strings in beanList,
 * with a back button that closes the activity. initView looks up the views and attaches the back
 * listener. initData then builds the titles, hands them to the pager adapter and links the
 * TabLayout to the pager.
 */
package com.project.shangdao360.wode.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.wode.adapter.AppvovedApplyRecordTab_LayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApprovedApplyRecordActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private TabLayout tabLayout;
    private NoScrollViewPager vp;
    private List<String> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_apply_record);
        initView();
        initData();
    }

    private void initView() {
        iv_back=(LinearLayout)findViewById(R.id.iv_back);
        tabLayout=(TabLayout)findViewById(R.id.tabLayout);
        vp=(NoScrollViewPager) findViewById(R.id.vp);
        iv_back.setOnClickListener(this);
    }

    private void initData() {
        beanList = new ArrayList<>();
        beanList.add("请假");
        beanList.add("出差");
        beanList.add("报销");
        // The off-screen limit equals the page count, so all three pages stay loaded while the
        // user switches tabs.
        vp.setOffscreenPageLimit(beanList.size());
        vp.setAdapter(new AppvovedApplyRecordTab_LayoutAdapter(getSupportFragmentManager(),beanList));
        // Runs after setAdapter so the tabs are built from the adapter just set on the pager.
        tabLayout.setupWithViewPager(vp);
    }

    /**
     * Only iv_back registers this listener, so the back case is the only one handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
