/*
 * Searches a mixed set of records by keyword and returns the chosen one to the caller as an
 * activity result. onCreate fills the box from the keyword extra and wires back, the search area
 * and the Enter key. It also runs a search at once when that keyword is not blank. reLoadingData
 * posts the trimmed keywords, and its callback swaps AllList's contents and picks between the
 * normal, empty and error views inherited from BaseActivity. A row click packs the row's id, type
 * and name into the result and closes.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 日记账的搜索条件：按关键字查找客户、供应商、员工、商品、仓库（Add_Up/search_condition），
 * 点一个把 data_id、data_type、data_name 返回给日记账（RESULT_OK）。
 */
public class SearchConditionActivity extends BaseActivity {

    private EditText et_search;
    /**
     * Shared by the adapter and the callback. A successful search replaces its contents wholesale
     * and never appends.
     */
    private List<ConditionBean> AllList = new ArrayList<>();
    private CommonAdaper<ConditionBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_condition);
        // Called before any of the set*View calls that reLoadingData makes later.
        initPageView();
        et_search = (EditText) findViewById(R.id.et_search);
        ListView lv = (ListView) findViewById(R.id.lv);
        String keyword = getIntent().getStringExtra("keyword");
        if (keyword != null) {
            et_search.setText(keyword);
            // Puts the cursor after the prefilled text, so typing continues from the end. For a
            // four-character keyword the selection is index 4.
            et_search.setSelection(keyword.length());
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        // Hides the keyboard before closing, as the row pick also does.
                        CommonUtil.hintKbTwo(mActivity);
                        finish();
                        break;
                    case R.id.ll_search:
                        reLoadingData();
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.ll_search).setOnClickListener(listener);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // One Enter press delivers a down and an up event, and only ACTION_UP triggers, so
                // one press runs one search. Returning true consumes that up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    reLoadingData();
                    return true;
                }
                return false;
            }
        });
        adapter = new CommonAdaper<ConditionBean>(mActivity, AllList, R.layout.item_search_condition) {
            @Override
            public void convert(ViewHolder holder, ConditionBean bean, int position) {
                holder.setText(R.id.tv_data_name, bean.getData_name());
                holder.setText(R.id.tv_type_name, bean.getType_name());
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through parent's adapter, so position maps to the same AllList
                // entry the row shows.
                ConditionBean bean = (ConditionBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data_id", bean.getData_id());
                intent.putExtra("data_type", bean.getData_type());
                intent.putExtra("data_name", bean.getData_name());
                // The caller gets RESULT_OK with data_id as an int and data_type and data_name as
                // strings. Backing out sets no result.
                setResult(RESULT_OK, intent);
                CommonUtil.hintKbTwo(mActivity);
                finish();
            }
        });
        // Searches automatically only when a non-blank keyword came in. Otherwise the screen waits
        // for input.
        if (et_search.getText().toString().trim().length() > 0) {
            reLoadingData();
        }
    }

    @Override
    public void reLoadingData() {
        String keywords = et_search.getText().toString().trim();
        // A blank box is rejected with a toast and no request, and the page view state is left as
        // it was.
        if (keywords.length() == 0) {
            ToastUtils.showToast(mActivity, getString(R.string.search_condition_empty));
            return;
        }
        CommonUtil.hintKbTwo(mActivity);
        setLoadLoadingView();
        OkHttpUtils.post()
                .url("http://oa.tradeoffice.example/api_jxc/Add_Up/search_condition")
                .addParams("keywords", keywords)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("搜索条件:" + response);
                        try {
                            ResultModel<List<ConditionBean>> result = new Gson().fromJson(response, new TypeToken<ResultModel<List<ConditionBean>>>() {
                            }.getType());
                            // Status 1 with null data is treated as an empty match list and shows
                            // the empty view, not the error view.
                            if (result.getStatus() == 1) {
                                AllList.clear();
                                if (result.getData() != null) {
                                    AllList.addAll(result.getData());
                                }
                                adapter.notifyDataSetChanged();
                                if (AllList.size() == 0) {
                                    setLoadEmptyView();
                                } else {
                                    setNormalView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, result.getMsg());
                            }
                        } catch (Exception e) {
                            // Malformed JSON lands here and is reported with the data-format
                            // message as a centered toast.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 一个搜索对象：id、类型（customer 客户、supplier 供应商、worker 员工、goods 商品、store 仓库）、名称和类型名称。
     */
    public static class ConditionBean {
        /**
         * Gson fills these fields by name from the JSON keys. There are no setters, so this code
         * only reads them.
         */
        private int data_id;
        private String data_type;
        private String data_name;
        private String type_name;

        public int getData_id() {
            return data_id;
        }

        public String getData_type() {
            return data_type;
        }

        public String getData_name() {
            return data_name;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
