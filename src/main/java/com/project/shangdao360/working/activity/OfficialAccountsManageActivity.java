/*
 * Shows nine fixed management entries for one account, identified by the "wp_id" extra, and opens
 * the matching screen when a row is tapped. onCreate binds the views before initView runs, because
 * initView uses lv at once. initView reads wp_id, builds the entries from string resources and
 * sets an adapter and a click listener on the list. The listener turns the tapped position into a
 * target activity and passes wp_id on to it.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.OfficialAccountsManageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：管理页面
 */

public class OfficialAccountsManageActivity extends BaseActivity {

    /**
     * llBack and lv are package-visible so the generated binder can assign them, and they stay
     * null until ButterKnife.bind runs.
     */
    LinearLayout llBack;
    ListView lv;
    /**
     * Set once in initView and read later by the item click listener.
     */
    private int wp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_accounts_manage);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If the launching intent has no "wp_id" extra, the value falls back to 0, and that 0 is
        // passed on to every screen opened from here.
        wp_id = getIntent().getIntExtra("wp_id",0);
        CommonAdaper adaper = null;

        // The order of these entries must match the case order in onItemClick, so reordering or
        // adding one means changing both places.
        final List<OfficialAccountsManageBean> list = new ArrayList<>();
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent1014)));//更新信息
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent933)));//自动回复设置
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent934)));//客服消息列表
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent922)));//服务账号操作
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent935)));//群发消息
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent932)));//用户管理
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent936)));//用户黑名单
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent926)));//素材管理
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent980)));//标签管理
        adaper = new CommonAdaper<OfficialAccountsManageBean>(this,list,R.layout.item_official_accounts_manage) {
            @Override
            public void convert(ViewHolder holder, OfficialAccountsManageBean officialAccountsManageBean, int position) {
                // Each row fills only the view with id name, using the entry's text.
                holder.setText(R.id.name,officialAccountsManageBean.getName());
            }
        };
        lv.setAdapter(adaper);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Every target screen gets the same wp_id, whichever row was tapped.
                intent.putExtra("wp_id",wp_id);
                // Positions are list indices, so tapping the fifth row (position 4) opens
                // MassedMsgActivity.
                switch (position){
                    case 0://更新信息
                        intent.setClass(mActivity,UpdateInformationActivity.class);
                        break;
                    case 1://自动回复设置
                        intent.setClass(mActivity,AutoReplyActivity.class);
                        break;
                    case 2://客服消息列表
                        intent.setClass(mActivity,ServiceMsgListActivity.class);
                        break;
                    case 3://服务账号操作
                        intent.setClass(mActivity,ServiceAccountManageActivity.class);
                        break;
                    case 4://群发消息
                        intent.setClass(mActivity,MassedMsgActivity.class);
                        break;
                    case 5://用户管理
                        intent.setClass(mActivity,UserManageActivity.class);
                        break;
                    case 6://用户黑名单
                        intent.setClass(mActivity,BlacklistActivity.class);
                        break;
                    case 7://素材管理
                        intent.setClass(mActivity,MaterialManagerNewActivity.class);
                        break;
                    case 8://标签管理
                        intent.setClass(mActivity, LabelManageActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Reached through the binder's debouncing listener on ll_back, and finishing returns to the
     * previous screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
