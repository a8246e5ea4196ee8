/*
 * Shows a screen with two tabs, "工作汇报" (work report) and "工作计划" (work plan), whose pages come from
 * a Tab_LayoutAdapter in a NoScrollViewPager linked to a TabLayout. onCreate inflates the layout,
 * initView looks up the views, and then initData builds the pages; the views must be found before
 * initData uses them. The back control closes the activity.
 */
package com.project.shangdao360.wode.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.wode.adapter.Tab_LayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkingReportRecordActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private TabLayout tabLayout;
    private NoScrollViewPager vp;
    private List<String> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_report_record);
        initView();
        initData();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        vp = (NoScrollViewPager) findViewById(R.id.vp);

        iv_back.setOnClickListener(this);
    }

    private void initData(){
        beanList = new ArrayList<>();
        beanList.add("工作汇报");
        beanList.add("工作计划");

        // A limit of 2 covers both pages, so neither page is destroyed while the other is shown.
        vp.setOffscreenPageLimit(2);

        Tab_LayoutAdapter tab_layoutAdapter = new Tab_LayoutAdapter(getSupportFragmentManager(), beanList);
        vp.setAdapter(tab_layoutAdapter);
        // This is linked after setAdapter, so the tabs are created from an adapter that is already
        // present.
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
