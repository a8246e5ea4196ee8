/*
 * Loads the clients filed under one tag and lists their names and mobile numbers; tapping a row
 * opens PersonAfterRecordActivity with that client's id, province, city and district. onCreate
 * reads the intent, wires up the list and calls reLoadingData. That method posts the team and tag
 * ids, refills the shared AllList in place, and picks the error, empty or normal page state from
 * the result.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.ClientManagerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Clients carrying one label (extras ct_id and tagName); a row opens that client's file.
 */
public class AddClientMemberActivity extends BaseActivity {
    /**
     * 0 when the intent lacks ct_id, and the request is still sent with 0.
     */
    private int ct_id;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<ClientManagerBean.DataBean> AllList = new ArrayList<>();
    private CommonAdaper<ClientManagerBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client_member);
        initPageView();
        // Must be set before reLoadingData runs at the end of onCreate, because the request sends
        // it.
        ct_id = getIntent().getIntExtra("ct_id", 0);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("tagName"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lv = (ListView) findViewById(R.id.lv);
        adapter = new CommonAdaper<ClientManagerBean.DataBean>(this, AllList, R.layout.item_picker_row) {
            @Override
            public void convert(ViewHolder holder, ClientManagerBean.DataBean item, int position) {
                holder.setText(R.id.tv_name, item.getCustomer_name());
                holder.setText(R.id.tv_info, item.getCustomer_mobile());
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClientManagerBean.DataBean item = (ClientManagerBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, PersonAfterRecordActivity.class);
                intent.putExtra("customer_id", item.getCustomer_id());
                intent.putExtra("province", item.getProvince());
                intent.putExtra("city", item.getCity());
                intent.putExtra("district", item.getDistrict());
                startActivity(intent);
            }
        });
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // The loading state shows first, and every outcome below replaces it with the error, empty
        // or normal state.
        setLoadLoadingView();
        // team_id comes from stored preferences and is 0 when none is saved.
        OkHttpUtils.post()
                .url("https://oa.office-host.example/api/customer_tag/tag_customer_list")
                .addParams("team_id", SPUtils.getInt(this, "team_id", 0) + "")
                .addParams("ct_id", ct_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network or HTTP failure the error is logged and the error state
                        // shown, and the list is left unchanged.
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("标签客户" + response);
                        try {
                            ClientManagerBean bean = new Gson().fromJson(response, ClientManagerBean.class);
                            // Any status other than 1 shows the error state with the server's
                            // message and leaves the previous rows in place.
                            if (bean.getStatus() != 1) {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                                return;
                            }
                            AllList.clear();
                            // A missing data list counts as empty rather than as an error.
                            if (bean.getData() != null) {
                                AllList.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
                            // Three clients, for example, give the normal view, and zero give the
                            // empty view.
                            if (AllList.size() > 0) {
                                setNormalView();
                            } else {
                                setLoadEmptyView();
                            }
                        } catch (Exception e) {
                            // Malformed JSON, a null bean parsed from an empty body, or any other
                            // failure while parsing or updating the view ends here and shows the
                            // error state with a generic message.
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }
}
