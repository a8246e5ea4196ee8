/*
 * Searches the current team's work reports and lists the matches. A query comes from the text
 * field, through either the Enter key or the search button. Both paths reject a blank query, hide
 * the no-data view, show the loading view and call http_getResultData. That method posts the query
 * together with the team_id kept in SPUtils. A successful response fills the ListView with a new
 * WorkReprotAdapter, or shows the no-data view when the list is empty, and tapping a row opens
 * WorkReportDetailActivity for that report and its author.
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
import android.widget.ListView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.message.adapter.WorkReprotAdapter;
import com.project.shangdao360.message.bean.WorkReprotBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 工作报告审批搜索结果界面
 */


public class WorkReportApprovedSearchResultActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    /**
     * Shown when a successful search returns no rows; hidden again before each new request starts.
     */
    private View layout_noData;
    private EditText et_search;
    /**
     * Visible while a request is in flight; both network callbacks hide it at their end.
     */
    private View layout_now_loading;
    private ListView lv;
    private LinearLayout iv_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_approved_search_result);
        initView();


    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        lv = (ListView) findViewById(R.id.lv);
        iv_search = (LinearLayout) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds WorkReprotBean.DataBean items, so the row object is cast back
                // to read its ids. The report id goes out under the key data_id and the author
                // under user_id, the two extras WorkReportDetailActivity reads in initView; no tag
                // extra is sent, so those are the values it uses.
                WorkReprotBean.DataBean item = (WorkReprotBean.DataBean) parent.getAdapter().getItem(position);
                int id1 = item.getWork_report_id();
                int user_id = item.getUser_id();
                Intent intent = new Intent(WorkReportApprovedSearchResultActivity.this,WorkReportDetailActivity.class);
                intent.putExtra("data_id",id1);
                intent.putExtra("user_id",user_id);
                startActivity(intent);

            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果是点击回车键
                if(keyCode== KeyEvent.KEYCODE_ENTER && event.getAction()==
                        KeyEvent.ACTION_UP){
                    // Reached only on the Enter key's ACTION_UP, so one key press starts one
                    // search rather than one per down and up event; trimming makes a query of only
                    // spaces count as empty.
                    String trim = et_search.getText().toString().trim();
                    if(TextUtils.isEmpty(trim)){
                        ToastUtils.showToast(WorkReportApprovedSearchResultActivity.this,"内容不能为空");
                    }else{
                        layout_noData.setVisibility(View.GONE);
                        layout_now_loading.setVisibility(View.VISIBLE);
                        http_getResultData(trim);
                    }

                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling of the key.
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Same checks as the Enter path: a blank trimmed query only shows a toast,
                // anything else clears the no-data view, shows loading and starts the request.
                String trim = et_search.getText().toString().trim();
                if(TextUtils.isEmpty(trim)){
                    ToastUtils.showToast(this,"内容不能为空");
                }else{
                    layout_noData.setVisibility(View.GONE);
                    layout_now_loading.setVisibility(View.VISIBLE);
                    http_getResultData(trim);
                }
                break;


        }
    }

    /**
     * Sends team_id and the query as form fields named team_id and fields; team_id is read from
     * SPUtils with default 0, so an unset value goes out as "0".
     */
    private void http_getResultData(String fields) {
        int team_id = (int) SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.teamwork.example/api/wr_ea/search")
                    .addParams("team_id",""+team_id)
                    .addParams("fields",""+fields)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // On failure only the loading view is hidden; the list and no-data views keep
                    // what they showed before.
                    LogUtil.e(e.getMessage());
                    layout_now_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call call, String response) {
                    LogUtil.e(response);
                    Gson gson = new Gson();
                    WorkReprotBean workReprotBean = gson.fromJson(response, WorkReprotBean.class);
                    List<WorkReprotBean.DataBean> data = workReprotBean.getData();
                    int status = workReprotBean.getStatus();
                    // The list views change only when status is 1.
                    if (status == 1) {
                        // A new adapter is built for each search, so the results replace the
                        // previous list rather than adding to it.
                        if(data.size()>0){
                            lv.setVisibility(View.VISIBLE);
                            WorkReprotAdapter workReprotAdapter = new WorkReprotAdapter(data, WorkReportApprovedSearchResultActivity.this);
                            lv.setAdapter(workReprotAdapter);
                        }else{
                            // Empty result: the list is hidden and the no-data view, cleared
                            // before the request, is shown again.
                            lv.setVisibility(View.GONE);
                            layout_noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(WorkReportApprovedSearchResultActivity.this, workReprotBean.getMsg());
                    }
                    // Reached for both status outcomes, so loading ends once a response has been
                    // parsed.
                    layout_now_loading.setVisibility(View.GONE);
                }
            });
    }

}
