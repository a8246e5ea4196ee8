/*
 * Shows a paged list of users fetched from a remote user-list endpoint, for the team stored in
 * shared preferences and the wp_id extra, and lets the user tick rows and hand the ticked set
 * back. onCreate binds the views, shows the loading state, reads the intent in init and fetches
 * page 1. Pull-down reloads page 1. Pull-up fetches the next page using the server's next_openid
 * cursor, and each result is appended to AllList, which backs the single SortAdapter. Tapping a
 * row flips its isChecked flag in place. The finish button acts on intent mode flags: it
 * blacklists the ticked openids, returns the whole list to the add-member caller, or returns the
 * ticked users to the service-detail caller.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PinyinComparator;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.SideBar;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.SortAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.MemberNewBean;
import com.project.shangdao360.working.bean.UserManageBean;
import com.project.shangdao360.working.bean.UserManageNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserManageActivity extends BaseActivity {

    /**
     * Assigned by the generated binder during ButterKnife.bind and nulled again by its unbinder.
     */
    LinearLayout llBack;
    PullToRefreshListView sortListView;
    SideBar sideBar;
    TextView tvFinish;
    TextView title;

    private SortAdapter adapter;

    private CharacterParser characterParser;
    private List<UserManageBean.DataBean> SourceDateList;
    private PinyinComparator pinyinComparator;
    private UserManageNewBean bean;
    /**
     * Reused buffer of comma-joined openids; http_addBlack empties it before each request.
     */
    private StringBuffer buffer = new StringBuffer();//添加到黑名单 ids
    private boolean isFromBlacklistActivity;//是否来自黑名单界面
    private List<UserManageNewBean.DataBeanX.DataBean> data;
    private String url;
    private boolean isFromAddMemberActivity;//是否为添加团队成员界面
    private int wt_id;//团队ID
    private List<MemberNewBean.DataBeanX.DataBean> gvdata_list;//上一个界面 gridView集合
    private List<UserManageBean.DataBean> default_bind_list;//默认绑定用户
    private List<MemberNewBean.DataBeanX.DataBean> defaultList;//默认成员
    private int wp_id;
    private TextView dialog;
    private String wu_ids = "";
    List<UserManageBean.DataBean> user_bind_list = new ArrayList<>();
    private boolean isFromServiceDetailActivity;//是否为客服详情页面
    /**
     * Shared by the refresh listeners: pull-down resets it to 1 and pull-up increments it before
     * requesting.
     */
    private int page = 1;
    private String user_name;
    /**
     * Paging cursor returned with each successful response and sent back on later page requests;
     * it starts empty.
     */
    private String next_openid = "";
    /**
     * Holds every loaded page. The adapter wraps this same list, so changing it and calling
     * notifyDataSetChanged refreshes the display.
     */
    List<UserManageNewBean.DataBeanX.DataBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manage);
        // Must run before init, because init uses title and sortListView.
        ButterKnife.bind(this);
        initPageView();
        setLoadLoadingView();
        init();
        http_getData(page);
    }






    /**
     * 初始化页面
     */
    private void init() {
        // Requires the wp_id extra: if it is missing, get returns null and the int cast throws
        // NullPointerException while unboxing.
        wp_id = (int) getIntent().getExtras().get("wp_id");
        isFromBlacklistActivity = getIntent().getBooleanExtra("isFromBlacklistActivity", false);
        isFromAddMemberActivity = getIntent().getBooleanExtra("isFromAddMemberActivity", false);
        isFromServiceDetailActivity = getIntent().getBooleanExtra("isFromServiceDetailActivity", false);

        // Either list may be null when the caller did not supply it, so every use checks for null
        // first.
        default_bind_list = (List<UserManageBean.DataBean>) getIntent().getSerializableExtra("user_bind_list");
        defaultList = (List<MemberNewBean.DataBeanX.DataBean>) getIntent().getSerializableExtra("defaultList");

        // Only add-member mode changes the title and reads the team id and the members already
        // chosen on the previous screen.
        if (isFromAddMemberActivity) {
            title.setText(getResources().getString(R.string.textContent984));
            wt_id = getIntent().getIntExtra("wt_id", 0);
            gvdata_list = (List<MemberNewBean.DataBeanX.DataBean>) getIntent().getSerializableExtra("gvdata_list");
        }

        PullToRefreshUtil.initIndicator(sortListView);

        sortListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restarting at page 1 also makes the request send an empty cursor and makes the
                // response clear AllList.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                http_getData(page);
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item is read through the view's own adapter, which maps the clicked position
                // to the row object. That row object is the one held in AllList, so the flipped
                // flag is what the finish button later reads.
                UserManageNewBean.DataBeanX.DataBean item = (UserManageNewBean.DataBeanX.DataBean) adapterView.getAdapter().getItem(position);

                if (item.getIsChecked() == 0) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        if (gvdata_list != null && gvdata_list.size() > 0) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < gvdata_list.size(); j++) {
                        if (data.get(i).getOpenid().equals(gvdata_list.get(j).getOpenid())) {
                            data.get(i).setIsChecked(1);
                        }
                    }
                }
            }
        }

        if (default_bind_list != null && default_bind_list.size() > 0) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < default_bind_list.size(); j++) {
                        if (data.get(i).getOpenid().equals(default_bind_list.get(j).getOpenid())) {
                            data.get(i).setIsChecked(1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        http_getData(1);
    }




    /**
     * The page parameter shadows the field; the callback below uses this parameter to decide
     * whether to clear AllList.
     */
    private void http_getData(final int page) {
        url = "https://oa.tradeoffice.example/api/wechat_user_new/wxuserlist";
        // Team id comes from shared preferences and defaults to 0 when none is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("page", page + "");
        // Page 1 sends an empty cursor so the listing starts over. Later pages send the last
        // cursor received: for example, if page 1 returned next_openid "X", a pull-up sends page=2
        // with next_openid=X.
        if (page == 1) {
            builder.addParams("next_openid", "");
        } else {
            if (next_openid != null) {
                builder.addParams("next_openid", next_openid);
            } else {
                builder.addParams("next_openid", "-6");
            }

        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both failure paths stop the refresh indicator; otherwise it would keep
                        // spinning.
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        sortListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            // A body that Gson cannot parse is treated like an empty response and
                            // shows the error view.
                            bean = new Gson().fromJson(response, UserManageNewBean.class);
                        } catch (Exception e) {
                            bean = null;
                        }
                        if (bean == null) {
                            setLoadErrorView();
                            sortListView.onRefreshComplete();
                            return;
                        }
                        int status = bean.getStatus();
                        String msg = bean.getMsg();

                        if (status == 1) {
                            data = bean.getData().getData();
                            // The cursor is updated from every successful response, even one whose
                            // page is empty.
                            next_openid = bean.getData().getNext_openid();
                            // An empty page leaves the list and its view as they were; only the
                            // refresh indicator is stopped.
                            if (data != null && data.size() > 0) {
                                setNormalView();
                                // Clearing on page 1 makes pull-down replace the list instead of
                                // appending duplicates.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);

                                if (defaultList != null && defaultList.size() > 0) {
                                    for (int i = 0; i < defaultList.size(); i++) {
                                        for (int j = 0; j < AllList.size(); j++) {
                                            if (defaultList.get(i).getOpenid().equals(AllList.get(j).getOpenid())) {
                                                AllList.remove(j);
                                            }
                                        }
                                    }
                                }

                                // Ticks every row in AllList whose openid matches a member already
                                // shown on the previous screen, on every page merge. For example,
                                // a member loaded on page 2 becomes ticked when page 2 arrives.
                                if (gvdata_list != null && gvdata_list.size() > 0) {
                                    for (int i = 0; i < gvdata_list.size(); i++) {
                                        for (int j = 0; j < AllList.size(); j++) {
                                            if (gvdata_list.get(i).getOpenid().equals(AllList.get(j).getOpenid())) {
                                                AllList.get(j).setIsChecked(1);
                                            }
                                        }
                                    }
                                }

                                // The adapter is created once over AllList, and later pages only
                                // notify it. In any of the three picking modes, the finish button
                                // and the tick icons are shown.
                                if (adapter == null) {
                                    adapter = new SortAdapter(mActivity, AllList);
                                    if (isFromBlacklistActivity || isFromAddMemberActivity || isFromServiceDetailActivity) {
                                        tvFinish.setVisibility(View.VISIBLE);
                                        adapter.showIcon(true);
                                    }
                                    sortListView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any status other than 1 shows the error view and the server's
                            // message.
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                        sortListView.onRefreshComplete();
                    }
                });
    }

    /**
     * 填充数据
     */
    private void initViews(List<UserManageBean.DataBean> bean_list) {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        if (isFromBlacklistActivity || isFromAddMemberActivity || isFromServiceDetailActivity) {
            tvFinish.setVisibility(View.VISIBLE);
            adapter.showIcon(true);
        }
        sortListView.setAdapter(adapter);
    }

    /**
     * 为ListView填充数据
     */
    private List<UserManageBean.DataBean> filledData(List<UserManageBean.DataBean> date) {

        List<UserManageBean.DataBean> mSortList = new ArrayList<UserManageBean.DataBean>();

        for (int i = 0; i < date.size(); i++) {
            UserManageBean.DataBean sortModel = new UserManageBean.DataBean();
            sortModel.setNickname(date.get(i).getNickname());
            sortModel.setHeadimg(date.get(i).getHeadimg());
            sortModel.setIsChecked(date.get(i).getIsChecked());
            sortModel.setWu_id(date.get(i).getWu_id());
            sortModel.setOpenid(date.get(i).getOpenid());
            sortModel.setTag_names(date.get(i).getTag_names());

            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getNickname());

            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 用户添加入黑名单
     */
    private void http_addBlack() {
        // The commit dialog is closed in both callbacks.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // Both values are reset so a repeated tap does not resend earlier ids.
        buffer.setLength(0);
        wu_ids = "";
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                String openid = AllList.get(i).getOpenid();
                if (AllList.get(i).getIsChecked() == 1) {//已经被选中
                    buffer.append("," + openid);
                }
                // The value is recomputed on each pass, and the last pass leaves the joined ids
                // without their leading comma. For example, ticking A and C builds ",A,C", giving
                // "A,C". With nothing ticked, wu_ids stays "".
                if (!TextUtils.isEmpty(buffer)) {
                    wu_ids = buffer.toString().substring(1, buffer.length());
                }
            }
        }

        OkHttpUtils.post().url("https://oa.tradeoffice.example/api/wechat_user_new/addblack")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("openids", wu_ids)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();

                        ToastUtils.showToast(mActivity, msg);
                        CommitDialgUtil.closeCommitDialog();

                        if (status == 1) {
                            // Broadcasts the "com.refresh" action so registered receivers can
                            // reload, then closes this screen.
                            sendBroadcast(new Intent("com.refresh"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Wired by the generated binder to the back and finish views, with debounced clicks.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_finish:
                // The mode checks are separate ifs, so every flag that is set runs its own branch.
                if (isFromBlacklistActivity) {
                    http_addBlack();
                }

                //添加团队成员
                if (isFromAddMemberActivity) {
                    Intent intent = new Intent();
                    // Add-member mode returns every loaded row with its isChecked flag; the caller
                    // works out which rows are ticked.
                    intent.putExtra("SourceDateList", (Serializable) AllList);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                //服务会话绑定客户
                if (isFromServiceDetailActivity) {

                    // The loaded rows go back in the caller's bean, with their ticks.
                    SourceDateList = new ArrayList<>();
                    for (int i = 0; i < AllList.size(); i++) {
                        UserManageBean.DataBean user = new UserManageBean.DataBean();
                        user.setOpenid(AllList.get(i).getOpenid());
                        user.setNickname(AllList.get(i).getNickname());
                        user.setIsChecked(AllList.get(i).getIsChecked());
                        SourceDateList.add(user);
                    }
                    // The result is set only when at least one row was loaded; with an empty list,
                    // the tap leaves the screen open. user_bind_list receives only the ticked
                    // rows.
                    if (SourceDateList != null && SourceDateList.size() > 0) {
                        for (int i = 0; i < SourceDateList.size(); i++) {
                            if (SourceDateList.get(i).getIsChecked() == 1) {//已经被选中
                                user_bind_list.add(SourceDateList.get(i));
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("user_bind_list", (Serializable) user_bind_list);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                break;
        }
    }
}
