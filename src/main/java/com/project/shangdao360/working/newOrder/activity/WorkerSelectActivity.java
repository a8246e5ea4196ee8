/*
 * Lets the user pick a worker by searching the team's workers by name. reLoadingData sends the
 * trimmed search text with page 1 and limit 100, parses the reply with fastjson, replaces mDatas,
 * and switches the page between the loading, empty, error and normal states that BaseActivity2
 * provides. A search runs when the screen opens, when the search area is tapped, and when Enter is
 * released in the search box.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.newOrder.bean.WorkerSelectModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 经手人选择：按姓名搜索团队员工（worker/get_worker_list），点一人把 WorkerSelectModel 以 "worker"
 * 返回给调用者（RESULT_OK）。
 */
public class WorkerSelectActivity extends BaseActivity2 {

    private EditText et_search;
    private ListView lv_worker;
    /**
     * The adapter reads this list directly, and it is cleared and refilled in place after each
     * successful search.
     */
    private List<WorkerSelectModel> mDatas = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_select);
        et_search = (EditText) findViewById(R.id.et_search);
        lv_worker = (ListView) findViewById(R.id.lv_worker);
        initPageView();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before closing, so it does not stay open over the
                // previous screen.
                CommonUtil.hintKbTwo(mActivity);
                finish();
            }
        });
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLoadingData();
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release triggers a search, so one press of Enter searches once
                // instead of once for down and once for up. Returning true consumes the Enter key
                // so the EditText does not handle it too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    reLoadingData();
                    return true;
                }
                return false;
            }
        });
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public Object getItem(int position) {
                return mDatas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A reused row view keeps its old layout, and the name is set on every call so it
                // never shows the previous worker.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_worker_select, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.tv_worker_name)).setText(mDatas.get(position).getWorker_real_name());
                return convertView;
            }
        };
        lv_worker.setAdapter(adapter);
        lv_worker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped worker is read back through the adapter the list itself holds.
                WorkerSelectModel model = (WorkerSelectModel) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("worker", model);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        OkHttpUtils.post()
                .url("http://api.example/api_jxc/worker/get_worker_list")
                .addParams("memory_code", et_search.getText().toString().trim())
                .addParams("page", "1")
                .addParams("limit", "100")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("经手人:" + response);
                        try {
                            // The anonymous TypeReference subclass keeps the nested generic type,
                            // so fastjson builds WorkerSelectModel objects instead of plain maps.
                            ResultModel<List<WorkerSelectModel>> resultModel = JSON.parseObject(response, new TypeReference<ResultModel<List<WorkerSelectModel>>>() {
                            });
                            if (resultModel.getStatus() == 1) {
                                // The list is replaced only on status 1; any other status keeps
                                // the old data and shows the error view with the server message.
                                mDatas.clear();
                                if (resultModel.getData() != null) {
                                    mDatas.addAll(resultModel.getData());
                                }
                                adapter.notifyDataSetChanged();
                                if (mDatas.size() == 0) {
                                    setLoadEmptyView();
                                } else {
                                    setNormalView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, resultModel.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the result lands here and
                            // shows the error view.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }
}
