/*
 * Shows the team's attendance rule list, loaded page by page from the server, with a
 * swipe-to-delete action on each row. onResume and the pull-to-refresh callbacks call
 * http_initData with the page field. Its callback replaces or extends AllList, which the adapter
 * and the delete callback share by position. Intent extras decide what a row tap does: hand the
 * chosen rule back to the caller as a result, or open KaoQinSetActivity to edit it.
 * ButterKnife.bind in onCreate must run before initSwipeMenu and init, which use the bound lv and
 * pullRefresh.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.swipemenu.library.SwipeMenu;
import com.project.shangdao360.swipemenu.library.SwipeMenuCreator;
import com.project.shangdao360.swipemenu.library.SwipeMenuItem;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.working.adapter.KaoQinListAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.KaoQinListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KaoQinListActivity extends BaseActivity {

    /**
     * Next page to request, starting at 1. Pull-up increments it before the request, and the
     * callbacks roll it back when that request fails or returns no rows.
     */
    private int page = 1;

    LinearLayout ivBack;
    SwipeMenuListView lv;
    LinearLayout llBottom;
    PullToRefreshScrollView pullRefresh;

    private KaoQinListAdapter adapter;
    /**
     * Lets the anonymous callbacks pass the activity as a context.
     */
    KaoQinListActivity mActivity = this;
    /**
     * Backing list shared with the adapter. A page-1 result replaces it, later pages append to it,
     * and a delete removes from it by row position.
     */
    private List<KaoQinListBean.DataBean> AllList = new ArrayList<>();
    private Dialog dialog;
    private EditText et_name;

    private boolean isFromAddPeopleActivity;// 是从添加成员界面跳转过来
    private boolean isFromUpdatePeopleInformationActivity;// 是从员工资料设置界面跳转过来
    /**
     * Parsed from the "ssr_id" string extra after each successful load when opened from the staff
     * settings screen; the row with this id is marked checked.
     */
    private int ssr_id;// 考勤规则id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kao_qin_list);
        ButterKnife.bind(this);
        initPageView();
        initSwipeMenu();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLoadLoadingView();
        // This reloads page 1 every time the screen comes back, so changes made in
        // KaoQinSetActivity show up. It also resets the page field to 1.
        page = 1;
        http_initData(page);
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // This is the only menu item, so it has index 0, which onMenuItemClick maps to
                // deletion.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // 90 dp is converted to pixels for the current screen, for example 270 px at a
                // density of 3.0.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        lv.setMenuCreator(creator);
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // position lines up with AllList because the adapter was built on that
                        // same list; the row is removed only after the server confirms.
                        http_deleteSignRule(position, AllList.get(position).getSsr_id());
                        break;
                }
            }
        });
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void init() {
        // Both flags default to false, and then a row tap opens the rule for editing instead of
        // returning a result.
        isFromAddPeopleActivity = getIntent().getBooleanExtra("isFromAddPeopleActivity", false);
        isFromUpdatePeopleInformationActivity = getIntent().getBooleanExtra("isFromUpdatePeopleInformationActivity", false);

        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Incremented before the request. If the request fails or returns nothing, the
                // callback restores it, so the next pull-up asks for the same page again.
                page++;
                http_initData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KaoQinListBean.DataBean dataBean = (KaoQinListBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(KaoQinListActivity.this, KaoQinSetActivity.class);
                intent.putExtra("KaoQinListBean", dataBean);
                if (isFromAddPeopleActivity) {// 是从添加成员界面跳转过来
                    // The selected rule travels back to the caller in the "KaoQinListBean" extra;
                    // this intent is returned as result data and is not started.
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (isFromUpdatePeopleInformationActivity) {// 是从员工资料设置界面跳转过来
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void reLoadingData() {
        http_initData(page);
    }

    // 获取考勤规则
    private void http_initData(final int page) {
        // team_id comes from shared preferences and is 0 when unset.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.worktrack.example/api/Signsetting/getSignRuleList")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        // Rolls back only when the field still equals the page this request asked
                        // for, so a newer request that has since changed the field is not undone.
                        // Page 1 is never decremented. Example: field 3, request for 3 fails,
                        // field becomes 2.
                        if (page > 1 && KaoQinListActivity.this.page == page) {
                            KaoQinListActivity.this.page = page - 1;
                        }
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        KaoQinListBean kaoQinListBean = gson.fromJson(response, KaoQinListBean.class);
                        int status = kaoQinListBean.getStatus();
                        String msg = kaoQinListBean.getMsg();
                        if (status == 1) {
                            List<KaoQinListBean.DataBean> DataList = kaoQinListBean.getData();
                            // A null or empty batch shows the empty view only on the first page;
                            // on later pages the rows already in AllList are kept.
                            if (DataList != null && DataList.size() > 0) {
                                setNormalView();// 正常显示
                                // A page-1 load replaces the list, because onResume and pull-down
                                // both reload from page 1.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(DataList);
                                // Runs after every added page, so matching rows that arrive on
                                // later pages are also marked.
                                if (isFromUpdatePeopleInformationActivity) {// 是从员工资料设置界面跳转过来
                                    String ssr_id_str = getIntent().getStringExtra("ssr_id");
                                    ssr_id = Integer.valueOf(ssr_id_str);
                                    for (int i = 0; i < AllList.size(); i++) {
                                        if (AllList.get(i).getSsr_id() == ssr_id) {
                                            AllList.get(i).setIsCheck(1);
                                        }
                                    }
                                }
                                // The adapter is created once, on AllList itself; later loads only
                                // change that list and notify the adapter.
                                if (adapter == null) {
                                    adapter = new KaoQinListAdapter(AllList, mActivity);
                                    adapter.setVisibility(isFromUpdatePeopleInformationActivity);// 是否从员工资料设置界面跳转过来
                                    lv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page == 1) {
                                setLoadEmptyView();
                            } else {
                                // Example: after a pull-up the field is 3 and page 3 comes back
                                // empty, so the field returns to 2 and the next pull-up asks for 3
                                // again.
                                KaoQinListActivity.this.page--;
                            }
                            // Reached when status is 1; the other path ends the refresh
                            // indicator in its own branch.
                            pullRefresh.onRefreshComplete();
                        } else {
                            // Any status other than 1 shows the server message and the empty view,
                            // on the first page or on a later one.
                            ToastUtils.showToast(mActivity, msg);
                            setLoadEmptyView();
                            pullRefresh.onRefreshComplete();
                        }
                    }
                });
    }

    // 删除一个考勤规则
    private void http_deleteSignRule(final int position, int ssr_id) {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.worktrack.example/api/Signsetting/deleteSignRule")
                .addParams("team_id", team_id + "")
                .addParams("ssr_id", ssr_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed delete is only logged, and the row stays in the list.
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        CommitSuccessBean commitSuccessBean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        if (status == 1) {
                            // Removes the row at the position captured when the menu was swiped,
                            // then redraws through the shared adapter.
                            AllList.remove(position);
                            adapter.notifyDataSetChanged();
                            ToastUtils.showToast(mActivity, msg);
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    // 填写考勤组名称的提示框
    private void showInputKaoQinName() {
        // Builds a name prompt whose confirm button passes a non-empty, trimmed name to
        // KaoQinSetActivity as "ssr_name".
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_kaoqin_name, null);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        et_name = (EditText) view.findViewById(R.id.et_name);
        EditTextHintTextSize.setHintTextSize(et_name, getResources().getString(R.string.textContent697), 15);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.hintKbTwo(mActivity);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ssr_name = et_name.getText().toString().trim();
                // Whitespace-only input counts as empty after trim; the dialog then stays open and
                // the hint text is shown as a toast.
                if (TextUtils.isEmpty(ssr_name)) {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent697));
                } else {
                    CommonUtil.hintKbTwo(mActivity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(mActivity, KaoQinSetActivity.class);
                    intent.putExtra("ssr_name", ssr_name);// 考勤组名称
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called by the ViewBinder's debounced click listeners for the back and bottom views. The
     * bottom view opens KaoQinSetActivity with no extras.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_bottom:
                startActivity(new Intent(KaoQinListActivity.this, KaoQinSetActivity.class));
                break;
        }
    }
}
