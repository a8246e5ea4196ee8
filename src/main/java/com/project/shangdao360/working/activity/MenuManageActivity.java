/*
 * Lists the custom menus for one wp_id in an expandable list and lets the user open a menu for
 * editing, add a new one, or pick one to delete. onCreate binds views, reads wp_id and registers a
 * refresh receiver in init, then loads the list through reLoadingData; the receiver and a
 * successful delete call it as well. The list data, adapter, chosen wm_id and flag are shared by
 * the load callback, onClick and http_del. Deleting takes two steps: tv_del turns on the selection
 * icons, and tv_sure sends the selected item's wm_id or, if nothing is selected, leaves delete
 * mode.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.MenuElvAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.MenuBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 自定义菜单管理
 */
public class MenuManageActivity extends BaseActivity {


    LinearLayout llBack;
    RelativeLayout llAdd;
    ExpandableListView elv;
    TextView tvDel;
    TextView tvSure;

    private int wp_id;
    private MenuElvAdapter adapter;
    private List<MenuBean.DataBean> data;
    private int wm_id;
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_manage);
        ButterKnife.bind(this);

        initPageView();
        init();

        // The first load runs after init, so wp_id and the receiver are already in place.
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        http_init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras wp_id stays 0, and that 0 is then sent with every request.
            wp_id = (int) bundle.get("wp_id");
        }

        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Group positions index directly into data, which is the same list the adapter was
                // built from. Returning true marks the click as handled, so the list does not
                // toggle the group.
                MenuBean.DataBean dataBean = data.get(groupPosition);
                Bundle bundle = new Bundle();
                bundle.putInt("wp_id", wp_id);
                bundle.putSerializable("dataBean", dataBean);
                // Editing reuses AddMenuActivity and passes the dataBean and the isFromUpdate
                // flag, while the add button sends only wp_id.
                bundle.putBoolean("isFromUpdate", true);
                IntentUtil.intent(mActivity, AddMenuActivity.class, bundle);
                return true;
            }
        });

        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action triggers a reload; the registration here is paired with
        // the unregister in onDestroy.
        filter.addAction("com.refresh");
        registerReceiver(mReceiver, filter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    // Reloads the menu list whenever a refresh broadcast arrives
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reLoadingData();
        }
    };


    private void http_init() {
        // The loading state is shown first, and each outcome below replaces it with the normal,
        // empty or error state.
        setLoadLoadingView();
        // team_id is read through SPUtils with 0 as the fallback, and both ids are sent as
        // strings.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.vendor.example/api/wechat_menu/menu_list")
                .addParams("team_id", "" + team_id)
                .addParams("wp_id", "" + wp_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e("菜单列表" + s);
                        try {
                            MenuBean menuBean = new Gson().fromJson(s, MenuBean.class);
                            int status = menuBean.getStatus();
                            String msg = menuBean.getMsg();

                            // Only status 1 counts as success; any other status shows the error
                            // state along with the server's msg.
                            if (status == 1) {
                                data = menuBean.getData();
                                // A successful reply with a null or empty list shows the empty
                                // state instead of the list.
                                if (data != null && data.size() > 0) {
                                    setNormalView();
                                    // The adapter is rebuilt on each load around the newly
                                    // received data list.
                                    adapter = new MenuElvAdapter(mActivity, data);
                                    elv.setAdapter(adapter);

                                    // Every group is expanded so its children show without a tap,
                                    // because tapping a group opens the editor instead of toggling
                                    // it.
                                    for (int i = 0; i < data.size(); i++) {
                                        elv.expandGroup(i);
                                    }
                                } else {
                                    setLoadEmptyView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_add:
                Bundle bundle = new Bundle();
                bundle.putInt("wp_id", wp_id);
                IntentUtil.intent(mActivity, AddMenuActivity.class, bundle);
                break;
            case R.id.tv_del:
                // The icons are switched on only when a list exists, but the buttons swap either
                // way, so the confirm view is shown.
                if (data != null && data.size() > 0) {
                    adapter.isShowIcon(true);
                    adapter.notifyDataSetChanged();
                }
                tvDel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:
                // With no data, a confirm tap does nothing and the screen stays in delete mode.
                if (data != null && data.size() > 0) {
                    flag = false;
                    // Scans every item, and if several have isSelected set to 1, the last one's
                    // wm_id is kept; for example, with items 0 and 2 selected, item 2's wm_id is
                    // sent. Only one menu is deleted per request.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIsSelected() == 1) {
                            wm_id = data.get(i).getWm_id();
                            flag = true;
                        }
                    }

                    if (flag) {
                        http_del();
                    } else {
                        // Nothing is selected, so delete mode ends: the buttons are restored and
                        // the icons hidden.
                        tvDel.setVisibility(View.VISIBLE);
                        tvSure.setVisibility(View.GONE);

                        adapter.isShowIcon(false);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private void http_del() {
        // The commit dialog is closed on every path below: a network error, a parsed response, or
        // a parse failure.
        CommitDialgUtil.showCommitDialog(this);

        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.vendor.example/api/wechat_menu/del_menu")
                .addParams("team_id", "" + team_id)
                .addParams("wp_id", "" + wp_id)
                .addParams("wm_id", "" + wm_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        try {
                            CommitSuccessBean commitSuccessBean = new Gson().fromJson(s, CommitSuccessBean.class);
                            int status = commitSuccessBean.getStatus();
                            String msg = commitSuccessBean.getMsg();
                            // The dialog closes and msg is shown whatever the status; only status
                            // 1 reloads the list and restores the delete button.
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showToast(mActivity, msg);

                            if (status == 1) {
                                reLoadingData();
                                tvDel.setVisibility(View.VISIBLE);
                                tvSure.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }
}
