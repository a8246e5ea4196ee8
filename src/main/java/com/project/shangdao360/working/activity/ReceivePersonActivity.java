/*
 * Lets the user search the team's members by text and pick one, and sends the pick out as a
 * broadcast instead of an activity result. onCreate reads the current receiver id, wires the back
 * and search buttons, and binds list. That one list is shared by the adapter, the network callback
 * and the row click handler. A tap on search posts the trimmed text with the stored team id, and
 * the response replaces list and refreshes the adapter. A row click broadcasts that row's id and
 * name and closes the screen. Nothing loads until the first search.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.bean.SearchResultDepartmentEmployeeBean;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择接收人: picks the one team member a to-do is forwarded to. Members are searched by name or
 * mobile (team_structure/searchuser); the pick goes back to WorkTranspondActivity
 * as broadcast com.getdata with user_id and user_name. The current receiver (selected_user_id) is
 * ticked.
 */
public class ReceivePersonActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_search;
    private ListView lv;
    /**
     * Id of the row to tick. It stays 0 when the intent has no extras, so then only a member whose
     * id is 0 would be ticked.
     */
    private int selected_user_id;
    /**
     * Handed to the adapter by reference and cleared and refilled in place, so the adapter shows
     * each change once notifyDataSetChanged is called.
     */
    private List<SearchResultDepartmentEmployeeBean.DataBean> list = new ArrayList<>();
    private CommonAdaper<SearchResultDepartmentEmployeeBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_person);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selected_user_id = extras.getInt("selected_user_id", 0);
        }
        et_search = (EditText) findViewById(R.id.et_search);
        lv = (ListView) findViewById(R.id.lv);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        adapter = new CommonAdaper<SearchResultDepartmentEmployeeBean.DataBean>(this, list, R.layout.item_salary_type) {
            @Override
            public void convert(ViewHolder holder, SearchResultDepartmentEmployeeBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getUser_name());
                // INVISIBLE rather than GONE keeps the tick's space in every row, ticked or not.
                holder.setVisibility(R.id.iv_select, bean.getUser_id() == selected_user_id ? View.VISIBLE : View.INVISIBLE);
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly. This matches the rows because no header view is
                // added to this ListView.
                SearchResultDepartmentEmployeeBean.DataBean bean = list.get(position);
                // The pick leaves only as a broadcast, so the caller needs a receiver for this
                // action registered while this screen is open. No activity result is set.
                Intent intent = new Intent("com.getdata");
                intent.putExtra("user_id", bean.getUser_id());
                intent.putExtra("user_name", bean.getUser_name());
                sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed text is sent as is, so an empty box still posts a search with an
                // empty fields value.
                http_getData(et_search.getText().toString().trim());
                break;
        }
    }

    private void http_getData(String fields) {
        // Team scope comes from the stored team_id. 0 is the fallback passed in when none is
        // stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.tradeoffice.example/api/team_structure/searchuser")
                .addParams("team_id", team_id + "")
                .addParams("fields", fields)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        try {
                            SearchResultDepartmentEmployeeBean bean = new Gson().fromJson(s, SearchResultDepartmentEmployeeBean.class);
                            // Cleared before the status check, so a failed or empty search also
                            // removes the rows left from the previous search.
                            list.clear();
                            if (bean.getStatus() == 1 && bean.getData() != null) {
                                list.addAll(bean.getData());
                            }
                            // Covers both a status other than 1 and an empty data array. Either
                            // way the server's msg is shown.
                            if (list.size() == 0) {
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Malformed JSON lands here and is only logged.
                            LogErrorUtil.error(e, mActivity);
                        }
                    }
                });
    }
}
