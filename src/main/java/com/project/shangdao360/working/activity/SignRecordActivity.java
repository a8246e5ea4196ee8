/*
 * Shows one user's sign-in history as a paged pull-to-refresh list, fetched for the userId extra.
 * Each page is appended to AllList, or replaces it on page 1, and an empty first page swaps the
 * list for the no-data view. Tapping a row opens SignDetailActivity with tag 1 and that row's sign
 * and user ids.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.wode.adapter.MySignAdapter;
import com.project.shangdao360.wode.bean.MySignBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SignRecordActivity extends BaseActivity {


    private LinearLayout iv_back;
    private PullToRefreshListView lv_mySign;
    private MySignAdapter adapter;
    private int userId;
    private View layout_noData;
    private View layout_now_loading;
    List<MySignBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_record);
        initView();
        http_initData(1);

    }

    private int page = 1;
    /**
     * Rows from all loaded pages. The adapter is built over this list once and is only notified
     * after that.
     */
    private List<MySignBean.DataBean> AllList = new ArrayList<>();

    /**
     * The page parameter is the requested page; the callback compares it with the field, which may
     * have changed in the meantime.
     */
    private void http_initData(final int page) {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/outsidesign_ea/outsignhistory")
                .addParams("team_id", team_id + "")
                .addParams("user_id", userId+"")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed page is stepped back only if no newer request changed the
                        // field. For example, page 4 failing while page is still 4 leaves it at 3.
                        // Page 1 is never lowered.
                        if (page > 1 && SignRecordActivity.this.page == page) {
                            SignRecordActivity.this.page = page - 1;
                        }
                        // The loading view is hidden on error as well, so the screen does not stay
                        // covered.
                        layout_now_loading.setVisibility(View.GONE);
                        lv_mySign.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        MySignBean signBean = new Gson().fromJson(response, MySignBean.class);
                        int status = signBean.getStatus();
                        List<MySignBean.DataBean> data = signBean.getData();
                        if (status == 1) {
                            // An empty page after the first adds nothing and keeps the rows
                            // already loaded.
                            if (data.size() > 0) {
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if (adapter == null) {
                                    adapter = new MySignAdapter(AllList, SignRecordActivity.this);
                                    lv_mySign.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                // Only an empty first page hides the list and shows the no-data
                                // view.
                                if(page==1){
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv_mySign.setVisibility(View.GONE);
                                }
                            }
                        }
                        // This runs for every parsed response, whatever its status, and ends both
                        // the loading view and the refresh indicator.
                        layout_now_loading.setVisibility(View.GONE);
                        lv_mySign.onRefreshComplete();
                    }
                });
    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        // The user whose history is listed, or 0 when the extra is missing; it is sent as the
        // user_id parameter.
        userId = getIntent().getIntExtra("userId", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv_mySign = (PullToRefreshListView) findViewById(R.id.lv_mySign);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_mySign.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the list view's own adapter at the position it reports,
                // not from AllList by index.
                MySignBean.DataBean item = (MySignBean.DataBean) parent.getAdapter().getItem(position);
                int id_sign = item.getOutside_sign_id();
                int user_id = item.getUser_id();
                Intent intent = new Intent(SignRecordActivity.this, SignDetailActivity.class);
                intent.putExtra("sign_id", id_sign);
                intent.putExtra("userId", user_id);
                // tag 1 makes SignDetailActivity read the "sign_id" and "userId" extras set here.
                intent.putExtra("tag", 1);
                startActivity(intent);
            }
        });
        lv_mySign.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page is raised before the request and is not lowered if the next page is empty;
                // a failed request lowers it again.
                page = page + 1;
                http_initData(page);
            }
        });
    }
}
