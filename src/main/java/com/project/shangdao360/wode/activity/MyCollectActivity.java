/*
 * Shows the collected items for the team id stored under "team_id" as a paged pull-to-refresh
 * list, with a manage mode for deleting several items at once. http_initData posts team_id and
 * page: page 1 replaces AllList and later pages append to it, and the adapter is created on the
 * first non-empty result and shares AllList. Manage mode sets customTag -1 on every item, and item
 * clicks toggle isCheck only under that tag, keeping delCount and the delete label in step.
 * Pressing delete with nothing checked leaves manage mode; otherwise http_del posts the checked
 * ids and then reloads page 1. The page field is shared by the refresh listeners and the error
 * rollback.
 */
package com.project.shangdao360.wode.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.PublishActivity;
import com.project.shangdao360.working.adapter.GonggaoNoticeAdapter;
import com.project.shangdao360.working.bean.DeleteGongGaoNoticeSuccessBean;
import com.project.shangdao360.working.bean.GonggaoNoticeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：我的收藏
 */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Data of the most recent response only, while AllList holds every loaded page.
     */
    private List<GonggaoNoticeBean.DataBean> list;//解析获取的列表数据
    private View layout_noData;//暂无数据
    private View layout_now_loading;//正在加载
    private LinearLayout iv_back;//返回
    private PullToRefreshListView lv;//公告通知
    private TextView tv_manager;//管理
    private GonggaoNoticeAdapter adapter;//公告和通知列表
    private Button btn_publish;
    private TextView tv_del;//删除
    /**
     * Rebuilt from scratch in each http_del call from the checked items.
     */
    private List<Integer> list_ids = new ArrayList<>();
    private int number = 0;
    /**
     * Current page number, starting at 1; pull-up increments it before the request, and it is
     * rolled back if that request fails.
     */
    private int page = 1;//页数
    /**
     * Number of checked items in AllList, recounted on each item click and reset after a
     * successful delete.
     */
    int delCount = 0;
    /**
     * Holds all loaded pages; the adapter is built on this same list, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<GonggaoNoticeBean.DataBean> AllList = new ArrayList<>();
    /**
     * True while manage mode is on, so pages loaded in that mode also get the selectable tag.
     */
    private boolean isDel = false;

    /**
     * Message 0, sent when a response has data, hides the no-data layout.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    layout_noData.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        initView();
        http_initData(page);
    }

    /**
     * 初始化数据
     */
    private void http_initData(final int page) {
        // Falls back to 0 when no team id is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://api.example/api/mine/mycollection")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Undoes the pull-up increment: if loading page 3 fails, the field goes
                        // back to 2 so the next pull-up asks for page 3 again. Page 1 is never
                        // lowered.
                        if (page > 1) {
                            MyCollectActivity.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);//正在加载
                        // Called on both error and response so the pull indicator always stops.
                        lv.onRefreshComplete();
                        ToastUtils.showToast(MyCollectActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        GonggaoNoticeBean gonggaoNoticeBean = new Gson().fromJson(response, GonggaoNoticeBean.class);
                        int status = gonggaoNoticeBean.getStatus();
                        list = gonggaoNoticeBean.getData();
                        String msg = gonggaoNoticeBean.getMsg();
                        if (status == 1) {
                            int size = list.size();//获取数据大小
                            if (size > 0) {//有数据
                                handler.sendEmptyMessage(0);
                                // A page-1 result replaces the list (pull-down or reload after
                                // delete); for example, pages 1 and 2 of 10 items each give 20
                                // items, and a refresh brings it back to 10.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list);
                                if (adapter == null) {
                                    // Re-tags all items, including the newly appended ones, so
                                    // items loaded during manage mode can be selected too.
                                    if (isDel) {
                                        for (int i = 0; i < AllList.size(); i++) {
                                            AllList.get(i).setCustomTag(-1);
                                        }
                                    }
                                    adapter = new GonggaoNoticeAdapter(AllList, MyCollectActivity.this);
                                    lv.setAdapter(adapter);
                                    // Manage becomes clickable only once the adapter exists, which
                                    // the manage click needs because it calls
                                    // adapter.notifyDataSetChanged.
                                    tv_manager.setClickable(true);
                                } else {
                                    if (isDel) {
                                        for (int i = 0; i < AllList.size(); i++) {
                                            AllList.get(i).setCustomTag(-1);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty later page leaves the loaded list as it is, while an
                                // empty first page clears it, shows no-data and disables manage.
                                if (page == 1) {
                                    AllList.clear();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    layout_noData.setVisibility(View.VISIBLE);
                                    tv_manager.setClickable(false);
                                }
                            }
                        } else {
                            // Any status other than 1 shows the server message and leaves the list
                            // unchanged.
                            ToastUtils.showToast(MyCollectActivity.this, msg);
                        }
                        layout_now_loading.setVisibility(View.GONE);//正在加载
                        lv.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;

            //管理
            case R.id.tv_manager:
                // Enters manage mode: every item gets tag -1 so item clicks can toggle its check,
                // and delete replaces manage.
                isDel = true;
                for (int i = 0; i < AllList.size(); i++) {
                    AllList.get(i).setCustomTag(-1);
                }
                adapter.notifyDataSetChanged();
                tv_del.setVisibility(View.VISIBLE);
                tv_manager.setVisibility(View.INVISIBLE);
                break;

            //发布公告通知
            case R.id.btn_publish:
                startActivity(new Intent(this, PublishActivity.class));
                break;

            //删除
            case R.id.tv_del:
                // Manage mode ends either way. With zero checked items it only resets the tags to
                // 0 and swaps the buttons back, without any request.
                isDel = false;
                if (delCount == 0) {
                    for (int i = 0; i < AllList.size(); i++) {
                        AllList.get(i).setCustomTag(0);
                    }
                    adapter.notifyDataSetChanged();
                    tv_del.setVisibility(View.INVISIBLE);
                    tv_manager.setVisibility(View.VISIBLE);
                } else {
                    http_del();
                }

                break;
        }
    }

    /**
     * 删除
     */
    private void http_del() {
        // Collects ids of checked items from all loaded pages and sends them as a JSON array; for
        // example, checked ids 5 and 9 are sent as "[5,9]".
        list_ids.clear();
        for (int i = 0; i < AllList.size(); i++) {
            if (AllList.get(i).isCheck) {
                int announce_id = AllList.get(i).getAnnounce_id();
                list_ids.add(announce_id);
            }
        }
        final String id_str = new Gson().toJson(list_ids);
        OkHttpUtils.post()
                .url("https://api.example/api/collection/del")
                .addParams("del_ids", id_str)//删除的ID
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        DeleteGongGaoNoticeSuccessBean deleteSuccessBean = new Gson().fromJson(response, DeleteGongGaoNoticeSuccessBean.class);
                        int status = deleteSuccessBean.getStatus();
                        String msg = deleteSuccessBean.getMsg();
                        // On success the delete state and label are reset and page 1 is reloaded,
                        // which rebuilds AllList from the server and drops the later pages.
                        if (status == 1) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setCustomTag(0);
                            }
                            adapter.notifyDataSetChanged();
                            tv_del.setVisibility(View.INVISIBLE);
                            tv_manager.setVisibility(View.VISIBLE);
                            delCount = 0;
                            tv_del.setText("删除(" + 0 + ")");
                            page = 1;
                            http_initData(1);
                            ToastUtils.showToast(MyCollectActivity.this, msg);
                        } else {
                            ToastUtils.showToast(MyCollectActivity.this, msg);
                        }
                    }
                });
    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        // The loading layout stays visible until the first response or error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_manager = (TextView) findViewById(R.id.tv_manager);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        btn_publish = (Button) findViewById(R.id.btn_publish);

        iv_back.setOnClickListener(this);
        tv_manager.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again; manage stays
        // disabled until data arrives.
        tv_manager.setClickable(false);
        btn_publish.setOnClickListener(this);
        tv_del = (TextView) findViewById(R.id.tv_del);
        tv_del.setOnClickListener(this);

        //刷新
        PullToRefreshUtil.initIndicator(lv);

        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over from page 1 and resets the delete label text.
                page = 1;
                tv_del.setText("删除(" + 0 + ")");
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is incremented before the request; onError restores it if loading
                // fails.
                page++;
                http_initData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GonggaoNoticeBean.DataBean itemAtPosition = (GonggaoNoticeBean.DataBean) parent.getAdapter().getItem(position);
                // Clicks change nothing outside manage mode; inside it they flip isCheck and
                // recount all checked items, so the label shows, for example, "删除(2)" after two
                // items are selected.
                if (itemAtPosition.getCustomTag() == -1) {
                    if (itemAtPosition.isCheck) {
                        itemAtPosition.isCheck = false;
                    } else {
                        itemAtPosition.isCheck = true;
                    }
                    adapter.notifyDataSetChanged();
                    delCount = 0;
                    for (int i = 0; i < AllList.size(); i++) {
                        if (AllList.get(i).isCheck) {
                            delCount++;
                        }
                    }
                    tv_del.setText("删除(" + delCount + ")");
                }
            }
        });

        // When opened with the isFromMore extra, the manage and publish buttons are hidden, so the
        // list can only be viewed and refreshed.
        if (getIntent().getBooleanExtra("isFromMore", false)) {
            tv_manager.setVisibility(View.GONE);
            btn_publish.setVisibility(View.GONE);
        }
    }
}
