/*
 * Lets the user pick one or more team members as approvers and returns their ids and names to the
 * caller. onCreate binds the views, then init restores up to seven recent picks from
 * SharedPreferences and wires up search, list taps and pull-to-refresh, and reLoadingData fetches
 * page 1 of the members. The recent list and AllList hold separate bean objects. Each tap handler
 * copies the isSelected flag to the bean with the same user_id in the other list, and http_getData
 * carries selections over to freshly loaded beans. sure joins the selected ids and names into the
 * result intent and saves the recent list for the next visit.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.TeamMemberBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 选择审批人
 */

public class SelectApproverActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_zuijin)
    NoScrollListview lvZuijin;
    @BindView(R.id.lv_all)
    NoScrollListview lvAll;
    @BindView(R.id.sv)
    PullToRefreshScrollView sv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_zuijin)
    TextView tvZuijin;
    private int user_id;
    /**
     * Rows from the most recent successful response only; the rows on screen live in AllList.
     */
    private List<TeamMemberBean.DataBean> data;
    private CommonAdaper<TeamMemberBean.DataBean> adapter;
    private CommonAdaper adapter_zuijin;
    /**
     * Advanced by pull-up, reset to 1 by refresh and search, and stepped back when a later page
     * fails or comes back empty.
     */
    private int page = 1;
    /**
     * Last search term, reused by load-more so further pages stay filtered.
     */
    private String keywords = "";
    /**
     * AllList gathers every loaded page in order. list_zuijin_default holds recent picks and is
     * never null once init has run, so later loops need no null check.
     */
    private List<TeamMemberBean.DataBean> AllList = new ArrayList<>(), list_zuijin_default;
    private int selected_user_id;
    /**
     * The bean most recently tapped in either list.
     */
    private TeamMemberBean.DataBean dataBean;
    /**
     * Comma-separated user ids passed in by the caller; matching members are shown as selected
     * after each load, e.g. "12,35".
     */
    private String default_ids;
    private String list_zuijin_approve_person;

    /**
     * ButterKnife.bind must run before init, because init reads and configures the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_approver);
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    /**
     * Shows the loading view and requests page 1 with whatever keywords are current.
     */
    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        http_getData(1, keywords);
    }

    private void init() {
        user_id = SPUtils.getInt(this, "user_id", 0);
        // Extras may be absent, in which case default_ids stays null and no member starts
        // selected.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            default_ids = extras.getString("default_ids");
        }
        list_zuijin_approve_person = SPUtils.getString(this, "list_zuijin_approve_person", "");
        if (!TextUtils.isEmpty(list_zuijin_approve_person)) {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; sure
            // later adds to this list with add(0, ...).
            TeamMemberBean.DataBean[] fromJson = new Gson().fromJson(list_zuijin_approve_person, TeamMemberBean.DataBean[].class);
            List<TeamMemberBean.DataBean> dataBeen = Arrays.asList(fromJson);

            list_zuijin_default = new ArrayList<TeamMemberBean.DataBean>(dataBeen);
            // Only the first seven saved entries are kept, e.g. ten saved picks show seven. The
            // subList stays backed by an ArrayList, so it still accepts adds.
            if (list_zuijin_default.size() > 7) {
                list_zuijin_default = list_zuijin_default.subList(0, 7);
            }
            // Saved beans keep the flag they had when stored, so it is cleared here; starting
            // selections come only from default_ids and the user's taps.
            for (int i = 0; i < list_zuijin_default.size(); i++) {
                list_zuijin_default.get(i).setIsSelected(0);
            }
            setData_zuijin(list_zuijin_default);
        } else {
            // With nothing saved, an empty list keeps the later loops working, and the recent
            // section is hidden.
            list_zuijin_default = new ArrayList<>();
            tvZuijin.setVisibility(View.GONE);//隐藏最近选择
            lvZuijin.setVisibility(View.GONE);//隐藏最近选择
        }
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Fires only on key release, so one Enter press starts one search; returning false
                // leaves the event to the view's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                return false;
            }
        });
        lvZuijin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataBean = (TeamMemberBean.DataBean) parent.getAdapter().getItem(position);
                if (dataBean.getIsSelected() == 0) {
                    dataBean.setIsSelected(1);
                    // AllList gains rows only in the same response that creates adapter, so a
                    // non-empty AllList means adapter is ready to notify.
                    if (AllList != null && AllList.size() > 0) {
                        for (int i = 0; i < AllList.size(); i++) {
                            if (AllList.get(i).getUser_id() == dataBean.getUser_id()) {
                                AllList.get(i).setIsSelected(1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    dataBean.setIsSelected(0);
                    if (AllList != null && AllList.size() > 0) {
                        for (int i = 0; i < AllList.size(); i++) {
                            if (AllList.get(i).getUser_id() == dataBean.getUser_id()) {
                                AllList.get(i).setIsSelected(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                adapter_zuijin.notifyDataSetChanged();
            }
        });
        lvAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataBean = (TeamMemberBean.DataBean) parent.getAdapter().getItem(position);
                if (dataBean.getIsSelected() == 0) {
                    dataBean.setIsSelected(1);
                    // A non-empty recent list was handed to setData_zuijin in init, so
                    // adapter_zuijin exists by the time it is notified here.
                    if (list_zuijin_default != null && list_zuijin_default.size() > 0) {
                        for (int i = 0; i < list_zuijin_default.size(); i++) {
                            if (list_zuijin_default.get(i).getUser_id() == dataBean.getUser_id()) {
                                list_zuijin_default.get(i).setIsSelected(1);
                            }
                        }
                        adapter_zuijin.notifyDataSetChanged();
                    }
                } else {
                    dataBean.setIsSelected(0);
                    if (list_zuijin_default != null && list_zuijin_default.size() > 0) {
                        for (int i = 0; i < list_zuijin_default.size(); i++) {
                            if (list_zuijin_default.get(i).getUser_id() == dataBean.getUser_id()) {
                                list_zuijin_default.get(i).setIsSelected(0);
                            }
                        }
                        adapter_zuijin.notifyDataSetChanged();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新
                page = 1;
                keywords = "";
                // Refresh sends empty keywords, so a search result is replaced by the unfiltered
                // member list. Load-more keeps the current keywords.
                http_getData(page, "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载更多,一般到底之后加载更多
                page += 1;
                http_getData(page, keywords);
            }
        });
    }

    /**
     * Posts the team id, page number and keywords, then parses the member list. The page argument
     * is final so the callbacks can compare it with the field after the request returns.
     */
    private void http_getData(final int page, String keywords) {

        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.approval-app.example/api/work_issue_new/get_team_user")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .addParams("keywords", keywords)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Undoes a failed load-more, e.g. pull-up moves page to 3 and the request
                        // fails, so page goes back to 2 and the next pull-up asks for 3 again. The
                        // equality check leaves page alone if a refresh or search has reset it
                        // meanwhile.
                        if (page > 1 && SelectApproverActivity.this.page == page) {
                            SelectApproverActivity.this.page = page - 1;
                        }
                        setLoadErrorView();
                        sv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            // Parsing runs inside the try, so a malformed body reaches the catch,
                            // which shows the error view and a toast.
                            TeamMemberBean teamMemberBean = new Gson().fromJson(response, TeamMemberBean.class);
                            int status = teamMemberBean.getStatus();
                            String msg = teamMemberBean.getMsg();
                            // Any status other than 1 shows the error view along with the server's
                            // message.
                            if (status == 1) {
                                data = teamMemberBean.getData();
                                if (data != null && data.size() > 0) {
                                    setNormalView();
                                    // Picks carry over to the fresh beans by user_id.
                                    List<Integer> picked = new ArrayList<>();
                                    // Selected ids are gathered from both lists before a page-1
                                    // clear, so picks survive a refresh or a new search.
                                    for (int i = 0; i < AllList.size(); i++) {
                                        if (AllList.get(i).getIsSelected() == 1) {
                                            picked.add(AllList.get(i).getUser_id());
                                        }
                                    }
                                    for (int i = 0; i < list_zuijin_default.size(); i++) {
                                        if (list_zuijin_default.get(i).getIsSelected() == 1) {
                                            picked.add(list_zuijin_default.get(i).getUser_id());
                                        }
                                    }
                                    for (int i = 0; i < data.size(); i++) {
                                        if (picked.contains(data.get(i).getUser_id())) {
                                            data.get(i).setIsSelected(1);
                                        }
                                    }
                                    // Page 1 replaces the rows and later pages append to them.
                                    if (page == 1) {
                                        AllList.clear();//清空数组
                                    }
                                    AllList.addAll(data);

                                    // default_ids is applied after every successful load, so newly
                                    // loaded pages also show the caller's picks. A part that is
                                    // not a number makes parseInt throw, which goes to the catch.
                                    if (!TextUtils.isEmpty(default_ids)) {
                                        String[] split = default_ids.split(",");
                                        for (int i = 0; i < split.length; i++) {
                                            for (int j = 0; j < AllList.size(); j++) {
                                                if (Integer.parseInt(split[i]) == AllList.get(j).getUser_id()) {
                                                    AllList.get(j).setIsSelected(1);
                                                }
                                            }
                                            for (int k = 0; k < list_zuijin_default.size(); k++) {
                                                if (Integer.parseInt(split[i]) == list_zuijin_default.get(k).getUser_id()) {
                                                    list_zuijin_default.get(k).setIsSelected(1);
                                                }
                                            }
                                        }
                                    }
                                    // Each adapter is built on the first successful load and only
                                    // notified after that, because it keeps a reference to the
                                    // same list object that is updated in place.
                                    if (adapter_zuijin == null) {
                                        setData_zuijin(list_zuijin_default);
                                    } else {
                                        adapter_zuijin.notifyDataSetChanged();
                                    }
                                    if (adapter == null) {
                                        setData(AllList);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (page > 1) {
                                    // A null or empty later page keeps the loaded rows and steps
                                    // the counter back.
                                    SelectApproverActivity.this.page = page - 1;
                                } else {
                                    // A null or empty first page switches to the empty view.
                                    setLoadEmptyView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            // Ends the pull indicator on every path that does not throw.
                            sv.onRefreshComplete();
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Builds the all-members adapter over the given list. Each row shows photo, name and
     * department, and its radio icon follows isSelected.
     */
    private void setData(List<TeamMemberBean.DataBean> AllList) {
        adapter = new CommonAdaper<TeamMemberBean.DataBean>(this, AllList, R.layout.item_leader) {
            @Override
            public void convert(ViewHolder holder, TeamMemberBean.DataBean item, int position) {
                holder.setImageByUrl(R.id.iv_icon, "http://file.approval-app.example/php-oa/images/" + item.getUser_photo());
                holder.setText(R.id.tv_name, item.getUser_name());
                holder.setText(R.id.tv_bumen, item.getDepartment_name());
                if (item.getIsSelected() == 1) {
                    holder.setImageResource(R.id.iv_radio, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_radio, R.mipmap.wifi_no_select);
                }
            }
        };
        lvAll.setAdapter(adapter);
    }

    /**
     * Builds the recent-picks adapter with the same row layout and binding as setData.
     */
    private void setData_zuijin(List<TeamMemberBean.DataBean> list_zuijin_default) {
        adapter_zuijin = new CommonAdaper<TeamMemberBean.DataBean>(this, list_zuijin_default, R.layout.item_leader) {
            @Override
            public void convert(ViewHolder holder, TeamMemberBean.DataBean item, int position) {
                holder.setImageByUrl(R.id.iv_icon, "http://file.approval-app.example/php-oa/images/" + item.getUser_photo());
                holder.setText(R.id.tv_name, item.getUser_name());
                holder.setText(R.id.tv_bumen, item.getDepartment_name());
                if (item.getIsSelected() == 1) {
                    holder.setImageResource(R.id.iv_radio, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_radio, R.mipmap.wifi_no_select);
                }
            }
        };
        lvZuijin.setAdapter(adapter_zuijin);
    }

    @OnClick({R.id.iv_back, R.id.tv_sure, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                CommonUtil.hintKbTwo(this);
                finish();
                break;
            case R.id.tv_sure:
                sure();
                break;
            case R.id.ll_search:
                search();
                break;
        }
    }

    /**
     * Blank input, after trimming, only shows a prompt and sends no request. Otherwise the recent
     * section is hidden and page 1 is fetched with the new term.
     */
    private void search() {
        String keywords = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keywords)) {
            ToastUtils.showToast(this, "请输入关键字搜索");
        } else {
            setLoadLoadingView();
            tvZuijin.setVisibility(View.GONE);//隐藏最近选择
            lvZuijin.setVisibility(View.GONE);//隐藏最近选择
            page = 1;
            this.keywords = keywords;
            http_getData(1, keywords);
        }
    }

    /**
     * Runs only when AllList has rows; otherwise the tap does nothing. Newly selected members not
     * already in the recent list are placed at its front, e.g. recent [A, B] with C selected
     * becomes [C, A, B]. The saved list is not trimmed here; init keeps seven when it reads it
     * back.
     */
    private void sure() {
        CommonUtil.hintKbTwo(this);
        StringBuffer buffer = new StringBuffer();
        StringBuffer names = new StringBuffer();
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsSelected() == 1) {
                    boolean isSame = true;
                    for (int j = 0; j < list_zuijin_default.size(); j++) {
                        if (list_zuijin_default.get(j).getUser_id() == AllList.get(i).getUser_id()) {
                            isSame = false;
                        }
                    }
                    if (isSame) {
                        list_zuijin_default.add(0, AllList.get(i));
                    }
                }
            }


            // Ids are joined with "," and names with "、", in AllList order, then any recent picks not
            // in AllList. E.g. users 12 (Li) and 35 (Wang) give "12,35" and "Li、Wang".
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsSelected() == 1) {
                    if (!TextUtils.isEmpty(buffer)) {
                        buffer.append("," + AllList.get(i).getUser_id());
                    } else {
                        buffer.append(AllList.get(i).getUser_id());
                    }
                    //名字组装
                    if (!TextUtils.isEmpty(names)) {
                        names.append("、" + AllList.get(i).getUser_name());
                    } else {
                        names.append(AllList.get(i).getUser_name());
                    }
                }
            }
            // Picks made in the recent list whose member is not in AllList, for example after a
            // search narrowed it, are appended here. Members just added from AllList are skipped,
            // so no id appears twice.
            for (int j = 0; j < list_zuijin_default.size(); j++) {
                TeamMemberBean.DataBean recent = list_zuijin_default.get(j);
                if (recent.getIsSelected() == 1 && !isInAllList(recent.getUser_id())) {
                    if (!TextUtils.isEmpty(buffer)) {
                        buffer.append("," + recent.getUser_id());
                    } else {
                        buffer.append(recent.getUser_id());
                    }
                    if (!TextUtils.isEmpty(names)) {
                        names.append("、" + recent.getUser_name());
                    } else {
                        names.append(recent.getUser_name());
                    }
                }
            }
            // Saved as JSON under the key that init reads on the next visit.
            SPUtils.putString(this, "list_zuijin_approve_person", new Gson().toJson(list_zuijin_default));
            Intent intent = new Intent();
            // The caller reads the joined ids and names from these two extras.
            intent.putExtra("buffer_ids", buffer.toString());
            intent.putExtra("buffer_names", names.toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Linear scan by user_id over every loaded row.
     */
    private boolean isInAllList(int user_id) {
        for (int i = 0; i < AllList.size(); i++) {
            if (AllList.get(i).getUser_id() == user_id) {
                return true;
            }
        }
        return false;
    }

}
