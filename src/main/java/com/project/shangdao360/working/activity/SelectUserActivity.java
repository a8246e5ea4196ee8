/*
 * Shows a paged list of users fetched from the server, lets the user tick entries, and hands the
 * ticks back to the calling screen. onCreate binds views, reads the caller's extras in init and
 * requests page 1. Pull-down reloads page 1, and pull-up asks for the next page using the cursor
 * from the previous reply. Each successful reply is appended to AllList, the adapter's backing
 * list, after rows whose openids the caller passed in are pre-ticked. Taps toggle a row's
 * isChecked flag, and the finish button returns either the whole list or only the ticked users,
 * depending on the caller-mode flag.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CharacterParser;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PinyinComparator;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.SideBar;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.SortAdapter;
import com.project.shangdao360.working.bean.MemberBean;
import com.project.shangdao360.working.bean.UserManageBean;
import com.project.shangdao360.working.bean.UserManageNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectUserActivity extends BaseActivity {

    private CharacterParser characterParser;
    private SortAdapter adapter;
    private PinyinComparator pinyinComparator;
    private TextView dialog;
    private StringBuffer buffer = new StringBuffer();

    LinearLayout llBack;
    PullToRefreshListView sortListView;
    SideBar sideBar;
    TextView tvFinish;
    TextView title;//标题

    private String wu_ids = "";
    List<UserManageBean.DataBean> user_bind_list = new ArrayList<>();
    private List<UserManageBean.DataBean> SourceDateList;
    /**
     * Last page requested. Pull-up increments it before the request, and a failed request rolls it
     * back.
     */
    private int page = 1;
    private List<UserManageNewBean.DataBeanX.DataBean> data;
    /**
     * Paging cursor taken from each reply and sent with the next page request. A page-1 request
     * always sends an empty one instead.
     */
    private String next_openid = "";
    private List<MemberBean.DataBean.ListdataBean> gvdata_list;
    private int wt_id;
    /**
     * Caller-mode flags read from the intent extras. Any one of them makes the finish button and
     * the selection icons visible.
     */
    private boolean isFromBlacklistActivity;
    private int wp_id;
    private List<UserManageBean.DataBean> default_bind_list;//服务详情设置绑定人，默认被选中的item
    private boolean isFromAddMemberActivity;
    private boolean isFromServiceDetailActivity;
    private String user_name;
    private String url;
    /**
     * Every row loaded since the last page-1 reply, in arrival order. The adapter displays this
     * list directly, so changes need notifyDataSetChanged.
     */
    List<UserManageNewBean.DataBeanX.DataBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user);
        // Views must be bound before init, which sets the title and attaches listeners to
        // sortListView.
        ButterKnife.bind(this);
        initPageView();
        setLoadLoadingView();
        init();
        // Runs after init because the request reads wp_id and wt_id from the extras.
        http_getData(page);
    }

    private void init() {
        // wp_id is a required extra: if the value or the extras bundle is missing, this unboxing
        // throws and the screen fails at start.
        wp_id = (int) getIntent().getExtras().get("wp_id");
        isFromBlacklistActivity = getIntent().getBooleanExtra("isFromBlacklistActivity", false);
        isFromAddMemberActivity = getIntent().getBooleanExtra("isFromAddMemberActivity", false);
        isFromServiceDetailActivity = getIntent().getBooleanExtra("isFromServiceDetailActivity", false);
        default_bind_list = (List<UserManageBean.DataBean>) getIntent().getSerializableExtra("user_bind_list");
        if (isFromAddMemberActivity) {
            title.setText(getResources().getString(R.string.textContent1027));
            // wt_id is sent as tag_id. Callers other than the add-member screen leave it at 0.
            wt_id = getIntent().getIntExtra("wt_id", 0);
            gvdata_list = (List<MemberBean.DataBean.ListdataBean>) getIntent().getSerializableExtra("gvdata_list");
        }
        PullToRefreshUtil.initIndicator(sortListView);
        sortListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, so the reply replaces AllList instead of extending
                // it.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the call, and onError undoes it if the request fails.
                page++;
                http_getData(page);
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserManageNewBean.DataBeanX.DataBean item = (UserManageNewBean.DataBeanX.DataBean)parent.getAdapter().getItem(position);
                // The flag flips between 0 and 1 on the same object held in AllList, so the tick
                // survives later page appends and is what onClick reads.
                if (item.getIsChecked() == 0) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();//更新数据,图标会自动显示和隐藏
                }
            }
        });
        //如果是添加成员页面跳转过来，根据gvlist里面的openID选中已经选中的用户
        if (gvdata_list != null && gvdata_list.size() > 0 && data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < gvdata_list.size(); j++) {
                    if (data.get(i).getOpenid().equals(gvdata_list.get(j).getOpenid())) {
                        data.get(i).setIsChecked(1);//选中
                    }
                }
            }
        }

        //如果是服务详情页面设置绑定人跳转过来，根据default_bind_list里面的openID选中已经选中的用户
        if (default_bind_list != null && default_bind_list.size() > 0 && data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < default_bind_list.size(); j++) {
                    if (data.get(i).getOpenid().equals(default_bind_list.get(j).getOpenid())) {
                        data.get(i).setIsChecked(1);//选中
                    }
                }
            }
        }
    }

    /**
     * Retry path from the error view. It requests page 1, so a successful reply clears and refills
     * AllList.
     */
    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        http_getData(1);
    }

    private void http_getData(final int page) {
        url = "https://oa.example/api/wechat_tag_new/wxuserlist";
        int team_id = SPUtils.getInt(this, "team_id", 0);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url)
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("page", page + "")
                .addParams("tag_id", wt_id + "");
        // Page 1 starts a fresh cursor. Later pages continue from the cursor in the previous
        // reply, or send a fixed value when that reply had none.
        if (page == 1) {
            postFormBuilder.addParams("next_openid", "");
        } else {
            if (next_openid != null) {
                postFormBuilder.addParams("next_openid", next_openid);
            } else {
                postFormBuilder.addParams("next_openid", "-6");
            }
        }
        postFormBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        // The parameter page shadows the field. Rollback happens only if no other
                        // request has moved the field since. Example: pull-up moves page from 2 to
                        // 3 and the request for 3 fails, so page returns to 2 and the next pull-up
                        // asks for 3 again.
                        if (page > 1 && SelectUserActivity.this.page == page) {
                            SelectUserActivity.this.page = page - 1;
                        }
                        sortListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);

                        try {
                            Gson gson = new Gson();
                            UserManageNewBean bean = gson.fromJson(response, UserManageNewBean.class);
                            int status = bean.getStatus();//状态码
                            String msg = bean.getMsg();//提示信息
                            // data and next_openid are replaced before the status check, so a
                            // reply whose status is not 1 still overwrites the cursor.
                            data = bean.getData().getData();
                            next_openid = bean.getData().getNext_openid();
                            if (status == 1) {
                                if (data != null && data.size() > 0) {
                                    setNormalView();
                                    // A page-1 reply brings new objects, so ticks made by hand on
                                    // the old rows are dropped. checkSelectedUsers then re-applies
                                    // only the ticks preset by the caller.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(data);
                                    // Only the newly arrived page is scanned, because earlier rows
                                    // were handled when they arrived.
                                    checkSelectedUsers();

                                    // The adapter is built once, on the first non-empty reply, and
                                    // keeps AllList as its data. Later pages only refresh it.
                                    if (adapter == null) {
                                        adapter = new SortAdapter(mActivity,AllList);
                                        if (isFromBlacklistActivity || isFromAddMemberActivity || isFromServiceDetailActivity) {
                                            tvFinish.setVisibility(View.VISIBLE);//完成按钮可见
                                            adapter.showIcon(true);
                                        }
                                        sortListView.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            // Ends the pull indicator after both status branches.
                            sortListView.onRefreshComplete();
                        } catch (Exception e) {
                            //   数据返回异常类型转换异常后 界面处理
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    //根据gvdata_list和default_bind_list里面的openID选中已经选中的用户
    private void checkSelectedUsers() {
        // Ticks a row when its openid matches any entry in either caller list, and never unticks
        // one. Example: the caller passed A and B and the page holds B and C, so B becomes 1 and C
        // keeps its current flag.
        for (int i = 0; i < data.size(); i++) {
            if (gvdata_list != null) {
                for (int j = 0; j < gvdata_list.size(); j++) {
                    if (data.get(i).getOpenid().equals(gvdata_list.get(j).getOpenid())) {
                        data.get(i).setIsChecked(1);//选中
                    }
                }
            }
            if (default_bind_list != null) {
                for (int j = 0; j < default_bind_list.size(); j++) {
                    if (data.get(i).getOpenid().equals(default_bind_list.get(j).getOpenid())) {
                        data.get(i).setIsChecked(1);//选中
                    }
                }
            }
        }
    }

    private void initViews(List<UserManageBean.DataBean> SourceDateList) {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        //显示完成按钮
        if (isFromBlacklistActivity || isFromAddMemberActivity || isFromServiceDetailActivity) {
            tvFinish.setVisibility(View.VISIBLE);
            adapter.showIcon(true);
        }
        sortListView.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_finish:
                // The add-member caller gets every loaded row, ticked or not, under
                // SourceDateList, and must read isChecked itself.
                if (isFromAddMemberActivity) {
                    Intent intent = new Intent();
                    intent.putExtra("SourceDateList", (Serializable) AllList);
                    //requestCode标示请求的标示   resultCode表示有数据  RESULT_OK
                    setResult(RESULT_OK, intent);
                    finish();
                }

                if (isFromServiceDetailActivity) {
                    // The loaded rows go back in the caller's bean, with their ticks.
                    SourceDateList = new ArrayList<>();
                    // Each row is copied into the caller's bean type field by field: openid,
                    // nickname and tick flag.
                    for (int i = 0; i < AllList.size(); i++) {
                        UserManageBean.DataBean user = new UserManageBean.DataBean();
                        user.setOpenid(AllList.get(i).getOpenid());
                        user.setNickname(AllList.get(i).getNickname());
                        user.setIsChecked(AllList.get(i).getIsChecked());
                        SourceDateList.add(user);
                    }
                    // The screen returns a result and closes only when at least one row is loaded.
                    // With nothing loaded, the tap does nothing.
                    if (SourceDateList != null && SourceDateList.size() > 0) {
                        //收集选中的用户
                        for (int i = 0; i < SourceDateList.size(); i++) {
                            if (SourceDateList.get(i).getIsChecked() == 1) {
                                user_bind_list.add(SourceDateList.get(i));
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("user_bind_list", (Serializable) user_bind_list);
                        //requestCode标示请求的标示   resultCode表示有数据  RESULT_OK
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
