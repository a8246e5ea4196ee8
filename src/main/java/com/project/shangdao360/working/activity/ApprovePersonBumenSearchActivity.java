/*
 * Lets the user search for a person inside one department of the current team and pick them, then
 * closes. initView reads the team name, department name and department_id from the launching
 * Intent and wires the list, the Enter key and the receiver. Enter or the search button goes
 * through submit, which stores the keyword and shows the loading overlay, and then
 * http_search_result posts team_id, keyword and department_id and fills the list. Tapping a row
 * broadcasts the chosen person under "com.select.manager". The receiver listens for that same
 * action, so any such broadcast, including this screen's own, closes it.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.ApprovePersonSearchListTwoAdapter;
import com.project.shangdao360.working.bean.ApprovePersonSearchListTwoBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ApprovePersonBumenSearchActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout iv_back, iv_search;
    private ListView lv;
    private EditText et_search;
    private View layout_now_loading;
    private TextView tv_bumenName;
    private TextView tv_teamName;
    /**
     * Holds the trimmed keyword from the most recent submit; http_search_result reads this field
     * rather than the EditText, so submit must run first.
     */
    private String search_fields;
    /**
     * Read from the Intent extra with a default of 0 when the caller omits it, and sent unchanged
     * with every search to limit results to that department.
     */
    private int department_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_person_bumen_search);
        initView();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_search = findViewById(R.id.iv_search);
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        lv = findViewById(R.id.lv);

        String team_name = getIntent().getStringExtra("team_name");
        String department_name = getIntent().getStringExtra("department_name");
        department_id = getIntent().getIntExtra("department_id", 0);
        tv_teamName = findViewById(R.id.tv_teamName);
        tv_bumenName = findViewById(R.id.tv_bumenName);
        tv_teamName.setText(team_name);
        tv_bumenName.setText(department_name);

        et_search = findViewById(R.id.et_search);
        layout_now_loading = findViewById(R.id.now_loading);

        // Registered for the same action this screen sends on selection, so choosing a person here
        // or on another picker screen that sends this action also finishes this activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        registerReceiver(mReceiver,filter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built from the DataBean list in http_search_result, so each item
                // can be cast back to DataBean here.
                ApprovePersonSearchListTwoBean.DataBean bean = (ApprovePersonSearchListTwoBean.DataBean) parent.getAdapter().getItem(position);
                String avatar = bean.getUser_photo();
                String name = bean.getUser_name();
                int employee_id = bean.getUser_id();
                GridViewSelectManagerBean managerBean = new GridViewSelectManagerBean();
                managerBean.setManager_photo(avatar);
                managerBean.setManager_name(name);
                managerBean.setUser_id(employee_id);
                Intent intent = new Intent("com.select.manager");
                // setPackage limits delivery of the selection broadcast to receivers inside this
                // app.
                intent.setPackage(getPackageName());
                intent.putExtra("bean",managerBean);
                sendBroadcast(intent);
                finish();
            }
        });
        /*监听软键盘回车事件*/
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-up, so a single Enter press, which produces both a down and an
                // up event, starts one search, not two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //获取搜索内容
                    String result = et_search.getText().toString().trim();
                    // The empty check here shows its own toast; submit checks again because the
                    // search button path reaches it without this listener.
                    if(TextUtils.isEmpty(result)){
                        ToastUtils.showToast(ApprovePersonBumenSearchActivity.this,"内容不能为空");
                    }else {
                        submit();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
    }

    /**
     * Closes the screen whenever a "com.select.manager" broadcast arrives; it is registered in
     * initView and unregistered in onDestroy.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                /*隐藏键盘*/
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iv_search.getWindowToken(), 0);
                submit();
                break;
            default:
                break;
        }
    }
    private void submit() {
        //获取搜索关键词
        search_fields = et_search.getText().toString().trim();
        // An empty or whitespace-only keyword returns before the loading overlay is shown, so the
        // overlay is never left visible without a request.
        if (TextUtils.isEmpty(search_fields)) {
            Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        layout_now_loading.setVisibility(View.VISIBLE);
        http_search_result();
    }
    private void http_search_result() {

        // team_id comes from shared preferences with a default of 0 and, like department_id, is
        // sent as a decimal string.
        final int team_id = SPUtils.getInt(this, "team_id",0);
        OkHttpUtils.post().url("https://oa.example/api/team_structure/searchuser")
                .addParams("team_id", team_id+"")
                .addParams("fields", search_fields)
                .addParams("department_id", department_id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        layout_now_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(ApprovePersonBumenSearchActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // The whole response body is parsed as JSON into
                        // ApprovePersonSearchListTwoBean before status and data are read.
                        ApprovePersonSearchListTwoBean bean = new Gson().fromJson(response,ApprovePersonSearchListTwoBean.class);
                        int status = bean.getStatus();
                        List<ApprovePersonSearchListTwoBean.DataBean> result = bean.getData();
                        // Only status 1 updates the list. Any other status keeps the previous
                        // results on screen and shows the message.
                        if (status == 1) {
                            //如果搜索到结果
                            if (result.size() > 0) {
                                //显示搜索结果列表
                                lv.setVisibility(View.VISIBLE);
                                /*不显示自己*/
                                for (int i = 0; i < result.size(); i++) {
                                    // Drops entries whose user_id equals the logged-in user's
                                    // stored "user_id", so the user does not appear in their own
                                    // results.
                                    if(result.get(i).getUser_id() == SPUtils.getInt(ApprovePersonBumenSearchActivity.this,"user_id",0)){
                                        result.remove(i);
                                    }
                                }
                                // A fresh adapter is set on every successful search, replacing the
                                // previous results instead of appending to them.
                                ApprovePersonSearchListTwoAdapter adapter = new ApprovePersonSearchListTwoAdapter(result, ApprovePersonBumenSearchActivity.this);
                                lv.setAdapter(adapter);
                            } else {
                                //隐藏搜索结果列表
                                lv.setVisibility(View.GONE);
                                ToastUtils.showToast(ApprovePersonBumenSearchActivity.this, "暂无搜索结果");
                            }
                        } else {
                            ToastUtils.showToast(ApprovePersonBumenSearchActivity.this, bean.getMsg());
                        }
                        // The overlay is hidden after both the success and the error-status
                        // branches; onError hides it separately.
                        layout_now_loading.setVisibility(View.GONE);
                    }
                });
    }
}
