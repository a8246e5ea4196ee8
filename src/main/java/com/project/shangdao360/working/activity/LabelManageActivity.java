/*
 * Shows a paged, pull-to-refresh list of tags for the wp_id given in the launching intent, fetched
 * from a taglist endpoint together with a team_id read from SPUtils. Each row can be swiped to
 * reveal a delete action that posts to a deltag endpoint and drops the row once the server reports
 * success. In select mode a tap marks only the tapped row and the finish button returns that row's
 * bean as the activity result; otherwise a tap opens AddMemberActivity and each row carries an
 * edit link to AddLabelActivity. AllList is the one list shared by the adapter, the tap handlers
 * and every request callback, and a "com.refresh" broadcast reloads page 1.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.swipemenu.library.SwipeMenu;
import com.project.shangdao360.swipemenu.library.SwipeMenuCreator;
import com.project.shangdao360.swipemenu.library.SwipeMenuItem;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.LabelManageNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LabelManageActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.lv)
    SwipeMenuListView lv;

    @BindView(R.id.sv)
    PullToRefreshScrollView sv;


    @BindView(R.id.finish)
    TextView finish;


    private Intent intent;
    private boolean isFromSelectLabel;//是否是从选择标签跳转过来的。

    /**
     * Required extra from the launching intent, sent with every request and forwarded to the add,
     * edit and member screens.
     */
    private int wp_id;
    /**
     * Tag id to show as selected; starts from the intent (0 when absent), is replaced by a tap in
     * select mode, and is re-marked on every load.
     */
    private int tag_id;

    /**
     * Current page: pull-down resets it to 1, pull-up increments it, and a failed or empty later
     * page steps it back.
     */
    private int page = 1;


    /**
     * Rows from all loaded pages; the adapter is built on this same list, so notifyDataSetChanged
     * shows whatever the callbacks add or remove.
     */
    List<LabelManageNewBean.DataBean> AllList = new ArrayList<>();

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before init, which uses title, sv and lv, and
        // the first request goes out only after the list and its swipe menu are set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);

        //初始化页面
        initPageView();

        //初始化
        init();

        initSwipeMenu();

        //网络请求
        this.reLoadingData();
    }

    private void init() {
        this.intent = new Intent();
        // Unboxing this value requires the intent to carry an Integer extra named wp_id; a missing
        // extra throws here.
        this.wp_id = (int) this.getIntent().getExtras().get("wp_id");
        this.tag_id = this.getIntent().getIntExtra("tag_id", 0);
        this.isFromSelectLabel = this.getIntent().getBooleanExtra("isFromSelectLabel", false);

        //从选择单标签的地方跳过来的。只能选择一个标签
        if (this.isFromSelectLabel) {
            this.title.setText(this.getResources().getString(R.string.textContent1029));
        }

        //下拉刷新
        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter moves before the request, so the failure paths below are responsible
                // for moving it back.
                page = page + 1;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter, so it is the same object stored in AllList and
                // changes to it show on the next redraw.
                LabelManageNewBean.DataBean dataBean = (LabelManageNewBean.DataBean) parent.getAdapter().getItem(position);
                if (isFromSelectLabel) {

                    // Every row is cleared first, so afterwards only the tapped row is marked;
                    // tapping an already marked row clears it and marks it again, leaving it
                    // selected.
                    for (int i = 0; i < AllList.size(); i++) {
                        AllList.get(i).setIsSelected(0);
                    }

                    if (dataBean.getIsSelected() == 0) {
                        dataBean.setIsSelected(1);
                    }
                    // Remembering the id lets a later reload re-mark this row after AllList is
                    // rebuilt.
                    tag_id = dataBean.getTag_id();
                    adapter.notifyDataSetChanged();

                } else {
                    //跳转到添加员工
                    intent.setClass(mActivity, AddMemberActivity.class);
                    intent.putExtra("wp_id", wp_id);
                    intent.putExtra("wt_id", dataBean.getTag_id());
                    intent.putExtra("tagName", dataBean.getName());
                    startActivity(intent);
                }


            }
        });
        //注册广播
        IntentFilter filter = new IntentFilter();
        // Any sender of this action makes the list reload page 1; the receiver is unregistered in
        // onDestroy.
        filter.addAction("com.refresh");
        registerReceiver(mReceiver, filter);
    }

    /**
     * 刷新界面
     */
    @Override
    public void reLoadingData() {
        //显示正在加载视图
        setLoadLoadingView();
        //网络请求数据
        page = 1;
        http_getData(1);
    }

    /**
     * 初始化滑动菜单
     */
    private void initSwipeMenu() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row gets one red 90dp item labelled 删除, which is index 0 in the click listener
            // below.
            @Override
            public void create(SwipeMenu menu) {

                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(15);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

            }
        };
        // set creator
        lv.setMenuCreator(creator);
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, so this case always deletes the row
                // at position.
                switch (index) {
                    case 0:
                        http_del(position);
                        break;
                }
            }
        });
    }

    /**
     * Converts dp to pixels with the screen density and truncates, e.g. 90dp at density 2.0 gives
     * 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    /**
     * 删除标签
     */
    private void http_del(final int position) {
        final int team_id = SPUtils.getInt(this, "team_id", 0);

        // The tag id is read from AllList at call time; the same position is used again in the
        // callback to remove the row.
        final int tag_id = AllList.get(position).getTag_id();

        OkHttpUtils
                .post()
                .url("https://app.example/api/wechat_tag_new/deltag")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("tag_id", tag_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        // The message is shown whatever the status; only status 1 removes the row
                        // locally.
                        CommitSuccessBean successBean = new Gson().fromJson(s, CommitSuccessBean.class);
                        int status = successBean.getStatus();
                        String msg = successBean.getMsg();
                        ToastUtils.showToast(mActivity, msg);
                        if (status == 1) {
                            AllList.remove(position);
                            // Removing the last row triggers a full reload so the empty-view logic
                            // runs, instead of redrawing an empty list.
                            if (AllList.size() == 0) {
                                reLoadingData();

                            } else {
                                adapter.notifyDataSetChanged();

                            }

                        }
                    }
                });
    }


    /**
     * 获取数据
     */
    private void http_getData(final int page) {

        int teamId = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://app.example/api/wechat_tag_new/taglist")
                .addParams("team_id", teamId + "")
                .addParams("wp_id", wp_id + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        // The page is rolled back only when no other refresh has changed it
                        // meanwhile, e.g. a failed pull-up to page 3 sets it back to 2.
                        if (page > 1 && LabelManageActivity.this.page == page) {
                            LabelManageActivity.this.page = page - 1;
                        }
                        sv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        try {
                            LabelManageNewBean bean = new Gson().fromJson(s, LabelManageNewBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();


                            if (status == 1) {
                                List<LabelManageNewBean.DataBean> dataBeanList = bean.getData();
                                if (dataBeanList != null && dataBeanList.size() > 0) {
                                    // Page 1 replaces the rows and later pages append, so a
                                    // pull-down discards everything loaded before.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(dataBeanList);
                                    //更新状态
                                    for (int i = 0; i < AllList.size(); i++) {
                                        // Rows matching the remembered tag_id are marked selected;
                                        // outside select mode, rows with tag_id 0 are removed from
                                        // the list.
                                        if (tag_id == AllList.get(i).getTag_id()) {
                                            AllList.get(i).setIsSelected(1);
                                        }

                                        //如果不是从选择标签过来的，去除不展示未分组
                                        if (!isFromSelectLabel) {
                                            if (AllList.get(i).getTag_id() == 0) {
                                                AllList.remove(i);
                                            }
                                        }
                                    }
                                    //没有数据时的视图
                                    if (adapter == null) {
                                        if (AllList.size() > 0) {
                                            setData(AllList);
                                            setNormalView();
                                        } else {
                                            setLoadEmptyView();
                                        }
                                    } else {
                                        if (AllList.size() == 0) {
                                            setLoadEmptyView();
                                        } else {
                                            setNormalView();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                } else {
                                    // An empty or missing data array switches to the empty view
                                    // without touching AllList. A later page loaded by pull-up
                                    // keeps the rows and steps the page counter back instead.
                                    if (page == 1) {
                                        setLoadEmptyView();
                                    } else {
                                        LabelManageActivity.this.page = page - 1;
                                    }
                                }
                            } else {
                                // A status other than 1 shows the error view together with the
                                // server's message.
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            sv.onRefreshComplete();
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                            sv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Created once by setData on the first non-empty load and reused afterwards; null until then.
     */
    private CommonAdaper adapter;

    private void setData(final List<LabelManageNewBean.DataBean> allList) {


        adapter = new CommonAdaper<LabelManageNewBean.DataBean>(this, allList, R.layout.item_label_manage) {
            @Override
            public void convert(ViewHolder holder, final LabelManageNewBean.DataBean dataBean, int position) {
                final String tag_name = dataBean.getName();
                final int wt_id = dataBean.getTag_id();
                holder.setText(R.id.name, tag_name);
                holder.setText(R.id.number, dataBean.getCount() + "");

                //修改
                TextView update = (TextView) holder.getView(R.id.update);
                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
                // In select mode each row bind hides the edit link and the add button and shows
                // the check icon and the finish button.
                if (isFromSelectLabel) {
                    update.setVisibility(View.GONE);
                    iv_icon.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                    finish.setVisibility(View.VISIBLE);
                }


                if (dataBean.getIsSelected() == 1) {
                    iv_icon.setImageResource(R.mipmap.wifi_selected);
                } else {
                    iv_icon.setImageResource(R.mipmap.wifi_no_select);
                }
                // The edit link opens AddLabelActivity in update mode with this row's name and id
                // as wt_id.
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AddLabelActivity.class);
                        intent.putExtra("isFromUpdate", true);
                        intent.putExtra("tagName", tag_name);
                        intent.putExtra("wt_id", wt_id);
                        intent.putExtra("wp_id", wp_id);
                        startActivity(intent);
                    }
                });
            }
        };
        lv.setAdapter(adapter);
    }

    /**
     * Called by the generated binder for the back, add and finish views, dispatching on view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add: {
                // Opens AddLabelActivity in add mode for the current wp_id.
                Intent intent = new Intent(this, AddLabelActivity.class);
                intent.putExtra("wp_id", wp_id);
                intent.putExtra("isFromAdd", true);
                startActivity(intent);
                break;
            }

            //完成选择
            case R.id.finish: {
                Intent intent = new Intent();
                if (AllList != null && AllList.size() > 0) {
                    boolean isSelected = false;
                    for (int i = 0; i < AllList.size(); i++) {
                        LabelManageNewBean.DataBean dataBean = AllList.get(i);
                        if (dataBean.getIsSelected() == 1) {
                            intent.putExtra("dataBean", dataBean);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            isSelected = true;
                        }
                    }
                    if (!isSelected) {
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent1007));
                    }
                }
                break;
            }
        }
    }

    /**
     * Reloads page 1 whenever a "com.refresh" broadcast arrives while the activity is registered.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reLoadingData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in init.
        this.unregisterReceiver(mReceiver);
    }
}
