/*
 * Pages through the company's staff list from the server, filtered by the search text, and returns
 * the tapped person to the caller. onCreate sets the title from the caller's flags, wires back and
 * Enter, builds the adapter over AllList and loads page 1 at once. http_getData sends the current
 * page with the trimmed text. Its callback replaces AllList on page 1 and appends on later pages.
 * Pull-down resets page and pull-up advances it before fetching, and a failed later page steps
 * page back.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择人员 for bills: lists the company's staff (workers), searchable by name, marks the one in
 * extra "worker_id" and hands the chosen row back with RESULT_OK in extra "selected_bean". The
 * isFromXxx extras only name what the person is for in the title.
 */
public class SelectBaoXiaoPersonActivity extends BaseActivity {
    private EditText et_search;
    private PullToRefreshListView lv;
    /**
     * Id of the worker to highlight. It is 0 when the extra is absent, so then no row is
     * highlighted unless a worker has id 0.
     */
    private int worker_id;
    private int page = 1;
    private List<SelectBaoXiaoPersonBean.DataBean> AllList = new ArrayList<>();
    private CommonAdaper<SelectBaoXiaoPersonBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_baoxiao_person);
        initPageView();
        Intent from = getIntent();
        worker_id = from.getIntExtra("worker_id", 0);
        TextView title = (TextView) findViewById(R.id.title);
        // Flags are tested in this order and the first true one wins. With none set, the title is
        // the reimbursement one (报销人).
        if (from.getBooleanExtra("isFromBorrowActivity", false)) {
            title.setText("选择借款人");
        } else if (from.getBooleanExtra("isFromNewSellOrderActivity", false)) {
            title.setText("选择业务员");
        } else if (from.getBooleanExtra("isFromAddNewClientActivity", false)) {
            title.setText("选择派驻人员");
        } else if (from.getBooleanExtra("isFromReceiptOrderActivity", false)
                || from.getBooleanExtra("isFromCashActivity", false)) {
            title.setText("选择经办人");
        } else {
            title.setText("选择报销人");
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.hintKbTwo(SelectBaoXiaoPersonActivity.this);
                finish();
            }
        });
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    CommonUtil.hintKbTwo(SelectBaoXiaoPersonActivity.this);
                    reLoadingData();
                    return true;
                }
                return false;
            }
        });
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        adapter = new CommonAdaper<SelectBaoXiaoPersonBean.DataBean>(this, AllList, R.layout.item_picker_row) {
            @Override
            public void convert(ViewHolder holder, SelectBaoXiaoPersonBean.DataBean item, int position) {
                holder.setText(R.id.tv_name, item.getWorker_real_name());
                holder.setText(R.id.tv_info, item.getDepartment_name());
                // The preselected worker's name is drawn in tabTextColor and all others in
                // textColor1. Because rows are recycled, the color is set on every bind.
                holder.setTextColor(R.id.tv_name, getResources().getColor(item.getWorker_id() == worker_id ? R.color.tabTextColor : R.color.textColor1));
            }
        };
        lv.setAdapter(adapter);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page advances before the request, and onError steps it back if that page fails.
                page++;
                http_getData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is fetched through parent's adapter so header rows added by the
                // pull-to-refresh list do not shift the index.
                SelectBaoXiaoPersonBean.DataBean item = (SelectBaoXiaoPersonBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                // Only the whole row is returned, so DataBean must be Serializable or Parcelable
                // for this putExtra to compile.
                intent.putExtra("selected_bean", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // Resetting to 1 makes the response replace AllList rather than append, which is what a
        // new search text needs.
        page = 1;
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // Snapshot of the requested page, so the callbacks check this request's page even if pulls
        // have changed page since.
        final int currentPage = page;
        OkHttpUtils.post()
                .url("http://oa.trade-office.example/api_jxc/worker/get_worker_list")
                .addParams("memory_code", et_search.getText().toString().trim())
                .addParams("page", currentPage + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // A failed pull-up for page 4 sets page back to 3, so the next pull-up
                        // retries 4. If a search has reset page to 1 meanwhile, page no longer
                        // equals 4 and nothing changes.
                        if (currentPage > 1 && page == currentPage) {
                            page = currentPage - 1;
                        }
                        setLoadErrorView();
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("人员列表" + response);
                        // Stops the refresh indicator first, so it ends on every path below,
                        // including bad status and parse errors.
                        lv.onRefreshComplete();
                        try {
                            SelectBaoXiaoPersonBean bean = new Gson().fromJson(response, SelectBaoXiaoPersonBean.class);
                            // A non-1 status keeps the old rows and the page value but shows the
                            // error view with the server's msg.
                            if (bean.getStatus() != 1) {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                                return;
                            }
                            // Later pages only append, so the rows from earlier pages stay in
                            // order above them.
                            if (currentPage == 1) {
                                AllList.clear();
                            }
                            if (bean.getData() != null) {
                                AllList.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
                            // An empty later page keeps the earlier rows, so the empty view
                            // appears only when the whole list is empty.
                            if (AllList.size() > 0) {
                                setNormalView();
                            } else {
                                setLoadEmptyView();
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }
}
