/*
 * Lists team announcements in a pull-to-refresh list and offers a manage mode for deleting several
 * at once. Loads are POSTs keyed by team and page, run on create, on every resume, and from
 * pull-down (page 1) or pull-up (next page); page 1 replaces AllList and later pages append to it.
 * Tapping manage sets isDel and tags every row -1, which makes item clicks toggle isCheck and
 * recount delCount into the delete label. The delete button either leaves manage mode when nothing
 * is checked or sends the checked ids, and a successful delete resets the selection state and
 * reloads page 1.
 */
package com.project.shangdao360.working.activity;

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
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.GonggaoNoticeAdapter;
import com.project.shangdao360.working.bean.DeleteGongGaoNoticeSuccessBean;
import com.project.shangdao360.working.bean.GonggaoNoticeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GonggaoNoticeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private TextView tv_manager;
    private TextView tv_del;
    private PullToRefreshListView lv;
    private View layout_noData;
    private View layout_now_loading;
    private Button btn_publish;
    /**
     * Ids of the checked rows, rebuilt just before each delete request.
     */
    private List<Integer> list_ids = new ArrayList<>();
    private int number = 0, page = 1;
    /**
     * Number of checked rows, recounted on every toggle; at zero the delete button only leaves
     * manage mode.
     */
    int delCount = 0;
    /**
     * Sent as is_show_all: 1 by default, 0 when the screen is opened with isFromMore.
     */
    private int is_show_all = 1;
    /**
     * Every row shown, accumulated across pages; the adapter is built on this same list.
     */
    private List<GonggaoNoticeBean.DataBean> AllList = new ArrayList<>();
    /**
     * True while in manage mode, so rows loaded during that mode are also tagged selectable.
     */
    private boolean isDel = false;
    private GonggaoNoticeAdapter adapter;
    /**
     * Rows of the latest list response only, kept after it returns.
     */
    private List<GonggaoNoticeBean.DataBean> list;

    /**
     * Message 0 hides the no-data view; it is sent whenever a response brings rows.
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
        setContentView(R.layout.activity_gonggao_notice);

        initView();
        http_initData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate and runs when returning from the publish screen, so the
        // list reloads page 1 every time the screen comes back.
        http_initData(1);
    }

    private void http_initData(final int page) {
        // Stores the requested page in the field, which pull-up has already advanced before
        // calling here.
        this.page = page;
        int team_id = SPUtils.getInt(this,"team_id",0);
        OkHttpUtils.post()
                .url("https://api.example/api/announce/announcelist")
                .addParams("team_id", team_id+"")
                .addParams("page", page+"")
                .addParams("is_show_all",is_show_all+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,GonggaoNoticeActivity.this);
                        // When a later page fails, page is stepped back so the next pull-up asks
                        // for it again; the equality check skips this if a newer request has moved
                        // page since. For example, a pull-up moves page from 2 to 3, the request
                        // fails, page returns to 2, and the next pull-up requests 3 again.
                        if(page>1&&GonggaoNoticeActivity.this.page==page){
                            GonggaoNoticeActivity.this.page=page-1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        GonggaoNoticeBean gonggaoNoticeBean = new Gson().fromJson(s, GonggaoNoticeBean.class);
                        int status = gonggaoNoticeBean.getStatus();
                        list = gonggaoNoticeBean.getData();
                        if (status == 1) {
                            // An empty page 1 shows the no-data view and disables manage; an empty
                            // later page only ends the refresh.
                            if (list.size() > 0) {
                                handler.sendEmptyMessage(0);
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list);
                                // The adapter is made on the first non-empty response, and manage
                                // becomes clickable only then, since its click handler calls
                                // adapter.notifyDataSetChanged.
                                if (adapter == null) {
                                    if (isDel) { //删除状态下新加载的数据也标记为可选
                                        for (int a = 0; a < AllList.size(); a++) {
                                            AllList.get(a).setCustomTag(-1);
                                        }
                                    }
                                    adapter = new GonggaoNoticeAdapter(AllList, GonggaoNoticeActivity.this);
                                    lv.setAdapter(adapter);
                                    tv_manager.setClickable(true);
                                } else {
                                    if (isDel) { //删除状态下新加载的数据也标记为可选
                                        for (int a = 0; a < AllList.size(); a++) {
                                            AllList.get(a).setCustomTag(-1);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (page == 1) {
                                    layout_noData.setVisibility(View.VISIBLE);
                                    tv_manager.setClickable(false);
                                }
                            }
                        }
                        // Runs for any response, whether or not it had rows.
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //管理
            case R.id.tv_manager:
                // Tagging every loaded row -1 is what lets item clicks toggle its selection.
                isDel =true;
                for (int a = 0; a < AllList.size(); a++) {
                    AllList.get(a).setCustomTag(-1);
                }
                adapter.notifyDataSetChanged();
                tv_del.setVisibility(View.VISIBLE);
                tv_manager.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_del:
                //删除公告
                isDel = false;
                // With nothing checked, this just restores tag 0 on every row and swaps the
                // buttons back, with no request; isDel is cleared before either path.
                if (delCount == 0) {
                    for (int a = 0; a < AllList.size(); a++) {
                        AllList.get(a).setCustomTag(0);
                    }
                    adapter.notifyDataSetChanged();
                    tv_del.setVisibility(View.INVISIBLE);
                    tv_manager.setVisibility(View.VISIBLE);
                } else
                    http_del();
                break;
            case R.id.btn_publish:
                startActivity(new Intent(this, PublishActivity.class));
                break;
        }

    }
    //删除公告
    private void http_del() {
        list_ids.clear();
        // Ids come from isCheck on every row of AllList, so they match the current checks across
        // all loaded pages.
        for(int i=0;i<AllList.size();i++){
            if(AllList.get(i).isCheck){
                int goid = AllList.get(i).getAnnounce_id();
                list_ids.add(goid);
            }
        }
        // The ids go as one JSON array string; ids 5 and 9 become "[5,9]" in announce_id.
        String string = new Gson().toJson(list_ids);

        OkHttpUtils
                .post()
                .url("https://api.example/api/announce/delete")
                .addParams("announce_id", string)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,GonggaoNoticeActivity.this);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        DeleteGongGaoNoticeSuccessBean deleteGongGaoNoticeSuccessBean = new Gson().fromJson(response,DeleteGongGaoNoticeSuccessBean.class);
                        int status = deleteGongGaoNoticeSuccessBean.getStatus();
                        String msg = deleteGongGaoNoticeSuccessBean.getMsg();
                        // On success the tags, counter and label are reset, the manage button
                        // returns, and page 1 is reloaded so deleted rows disappear.
                        if(status == 1){
                            for (int i = 0; i < list.size(); i++)
                                list.get(i).setCustomTag(0);
                            // the deleted rows are gone: the next manage round starts from none
                            list_ids.clear();
                            delCount = 0;
                            tv_del.setText("删除(0)");
                            adapter.notifyDataSetChanged();
                            tv_del.setVisibility(View.INVISIBLE);
                            tv_manager.setVisibility(View.VISIBLE);
                            http_initData(1);
                            ToastUtils.showToast(GonggaoNoticeActivity.this, msg);
                        } else {
                            ToastUtils.showToast(GonggaoNoticeActivity.this, msg);
                        }
                    }
                });
    }

    private void initView() {
        layout_noData = (View) findViewById(R.id.noData);
        layout_now_loading = (View) findViewById(R.id.now_loading);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_manager = (TextView) findViewById(R.id.tv_manager);
        lv = (PullToRefreshListView)findViewById(R.id.lv);
        btn_publish = (Button) findViewById(R.id.btn_publish);
        iv_back.setOnClickListener(this);
        tv_manager.setOnClickListener(this);
        tv_manager.setClickable(false);
        btn_publish.setOnClickListener(this);
        // The loading view stays up until the first list response or error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);

        tv_del = (TextView) findViewById(R.id.tv_del);
        tv_del.setOnClickListener(this);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets the delete label to zero before reloading from page 1.
                page = 1;
                tv_del.setText("删除(0)");
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page advances before the request; onError steps it back if that request fails.
                page++;
                http_initData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up through the list's adapter at the clicked position.
                GonggaoNoticeBean.DataBean bean = (GonggaoNoticeBean.DataBean) parent.getAdapter().getItem(position);
                int goodsTag = bean.getCustomTag();
                // Only rows tagged -1, which happens in manage mode, toggle; in normal mode a
                // click does nothing.
                if (goodsTag == -1) {
                    if (bean.isCheck) {
                        bean.isCheck =false;
                    } else {
                        bean.isCheck = true;
                    }
                    adapter.notifyDataSetChanged();
                    // delCount is recounted over all rows rather than incremented, so the label
                    // always matches the rows currently checked.
                    delCount = 0;
                    for (int a = 0; a < AllList.size(); a++) {
                        if (AllList.get(a).isCheck)
                            delCount++;
                    }
                    tv_del.setText("删除(" + delCount + ")");
                }
            }
        });

        //从查看更多跳转过来
        Intent intent = getIntent();
        boolean isFromMore = intent.getBooleanExtra("isFromMore", false);
        // Opened from "see more": requests with is_show_all 0 and hides the manage and publish
        // controls.
        if(isFromMore){
            is_show_all = 0;
            //隐藏管理和发布公告
            tv_manager.setVisibility(View.GONE);
            btn_publish.setVisibility(View.GONE);
        }
    }
}
