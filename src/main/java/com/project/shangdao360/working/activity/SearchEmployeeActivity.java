/*
 * Searches the team's employees by text and shows the matches in an ExpandableListView. submit
 * rejects blank text; otherwise http_getData posts the text together with team_id read from
 * SPUtils. Each returned DataBean gets one child ThirdModel holding its mobile number, and a new
 * SearchResultAdapter is built over the list. The group expand listener collapses every other
 * group, so only one group is open at a time. The loading layout is shown by the search button and
 * hidden on empty input, on errors and after each parsed response.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.bean.ThirdModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.SearchResultAdapter;
import com.project.shangdao360.working.bean.SearchEmployeeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchEmployeeActivity extends BaseActivity implements View.OnClickListener {

    private List<SearchEmployeeBean.DataBean> listSecondModel;
    private ExpandableListView lv;
    private EditText et_search;
    /**
     * Stays null until the first non-empty response, which is also the first moment a group exists
     * to expand.
     */
    private SearchResultAdapter mAdapter;
    private LinearLayout iv_back;
    private LinearLayout iv_search;
    /**
     * Empty-result and in-progress overlays, toggled by the search flow.
     */
    private View layout_noData;
    private View layout_now_loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_employee);
        initView();

    }

    private void initView() {

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv = (ExpandableListView) findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        iv_search = (LinearLayout) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acting only on release sends one search per Enter press. This path does not show
                // the loading layout, unlike the search button.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    submit();
                }
                return false;//不拦截键盘事件，交给edittext去处理
            }
        });
        lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {//展开一个的时候关闭其他
            @Override
            public void onGroupExpand(int groupPosition) {
                // Safe to read mAdapter here because a group can only be expanded after an adapter
                // has been set.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        lv.collapseGroup(i);
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Shown before submit, which hides it again when the text is blank.
                layout_now_loading.setVisibility(View.VISIBLE);
                submit();
                break;
        }
    }

    private void http_getData() {
        String fields = et_search.getText().toString().trim();
        // team_id is sent as 0 when none has been stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.api.example/api/team_structure/searchuser")
                .addParams("team_id", team_id + "")
                .addParams("fields", fields)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Falls back to the resource text when the exception has no message.
                        LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) : e.getMessage());
                        ToastUtils.showToast(SearchEmployeeActivity.this, getResources().getString(R.string.textContent570));
                        layout_now_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        Gson gson = new Gson();
                        SearchEmployeeBean searchEmployeeBean = gson.fromJson(s, SearchEmployeeBean.class);
                        int status = searchEmployeeBean.getStatus();
                        // Any status other than 1 leaves the current results unchanged.
                        if(status ==1){
                            List<SearchEmployeeBean.DataBean> listEdit = searchEmployeeBean.getData();
                            if(listEdit.size()>0){
                                layout_noData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                                // The inner loop runs exactly once, so each employee gets a fresh
                                // list holding a single ThirdModel carrying its mobile.
                                for(int i=0;i<listEdit.size();i++){//循环给子条目添加参数
                                    List<ThirdModel> listThirdModel = new ArrayList<>();
                                    listEdit.get(i).setListThirdModel(listThirdModel);
                                    String mobile = listEdit.get(i).getMobile();
                                    for(int j=0;j<1;j++){
                                        ThirdModel thirdModel = new ThirdModel();
                                        thirdModel.setMobile(mobile);
                                        listThirdModel.add(thirdModel);
                                    }
                                }
                                // A new adapter on every successful search replaces the previous
                                // results instead of appending to them.
                                mAdapter = new SearchResultAdapter(SearchEmployeeActivity.this, listEdit);
                                lv.setAdapter(mAdapter);
                            }else{
                                // An empty result hides the list and shows the no-data layout
                                // instead.
                                lv.setVisibility(View.GONE);
                                layout_noData.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(SearchEmployeeActivity.this,"暂无搜索结果");
                            }

                        }
                        // Runs for every parsed status, so the spinner stops even when status is
                        // not 1.
                        layout_now_loading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Blank input stops here without a request. For example, "   " trims to "", which shows a
     * toast and hides the loading layout.
     */
    private void submit() {
        LogUtil.e("ssssssssssss");
        String key = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            layout_now_loading.setVisibility(View.GONE);
            return;
        } else {
            http_getData();// 发送请求
        }
    }

}
