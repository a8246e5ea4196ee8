/*
 * Pages through a server-side supplier search and returns the tapped supplier to the caller.
 * reLoadingData resets page to 1 and fetches. Pull-down resets page and pull-up advances it, then
 * both call http_getData, which snapshots the page number it sends. The response clears AllList
 * only for page 1 and otherwise appends, so the list grows as the user pulls up. The adapter, the
 * callbacks and the click handler all share AllList. The first search runs in onCreate with
 * whatever text the name extra supplied.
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
import com.project.shangdao360.working.bean.SelectGonghuoshangBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择供应商: searches suppliers by name or mnemonic code (extra "name" is the first search text)
 * and hands the chosen one back under result code 222 as supplier_name, supplier_id and the whole
 * row in supplier_bean.
 */
public class SearchGonghuoshangActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The caller must compare the result code against this value, not RESULT_OK. It is set on
     * every pick.
     */
    public static final int RESULT_CODE = 222;
    private EditText et_search;
    private PullToRefreshListView lv;
    /**
     * Page last requested, starting at 1. Only onError moves it back, after a failed later page.
     */
    private int page = 1;
    private List<SelectGonghuoshangBean.DataBean> AllList = new ArrayList<>();
    private CommonAdaper<SelectGonghuoshangBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_gonghuoshang);
        initPageView();
        findViewById(R.id.iv_back).setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        String name = getIntent().getStringExtra("name");
        // A missing extra becomes an empty box, so the first load sends an empty memory_code.
        et_search.setText(name == null ? "" : name);
        et_search.setSelection(et_search.getText().length());
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    CommonUtil.hintKbTwo(SearchGonghuoshangActivity.this);
                    reLoadingData();
                    return true;
                }
                return false;
            }
        });
        adapter = new CommonAdaper<SelectGonghuoshangBean.DataBean>(this, AllList, R.layout.item_picker_row) {
            @Override
            public void convert(ViewHolder holder, SelectGonghuoshangBean.DataBean item, int position) {
                holder.setText(R.id.tv_name, item.getSupplier_name());
                // With no contact name the info line is blank. Otherwise it is the name, two
                // spaces and the mobile: contact "A" with mobile "123" shows "A  123".
                holder.setText(R.id.tv_info, item.getSupplier_contact_name() == null ? "" : item.getSupplier_contact_name() + "  " + item.getSupplier_contact_mobile());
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
                // page is incremented before the request, so a failure has to undo it; onError
                // does that.
                page++;
                http_getData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through parent's adapter, so any header rows the
                // pull-to-refresh list adds do not shift the mapping to AllList.
                SelectGonghuoshangBean.DataBean item = (SelectGonghuoshangBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("supplier_name", item.getSupplier_name());
                intent.putExtra("supplier_id", item.getSupplier_id());
                // The whole row goes in as an extra, so DataBean must be Serializable or
                // Parcelable for this putExtra overload to compile.
                intent.putExtra("supplier_bean", item);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // Resetting to 1 makes the next response replace AllList instead of appending to it.
        page = 1;
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // Snapshot of the page sent, so the callbacks judge this request by what it asked for even
        // if page has moved since.
        final int currentPage = page;
        OkHttpUtils.post()
                .url("http://oa.trade-office.example/api_jxc/supplier/get_supplier_list")
                .addParams("memory_code", et_search.getText().toString().trim())
                .addParams("page", currentPage + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Rolls back only if no newer request has moved page. A pull-up from 2 to
                        // 3 that fails sets page back to 2, so the next pull-up asks for 3 again.
                        // If a refresh has already reset page to 1, it is left alone. Page 1 is
                        // never lowered.
                        if (currentPage > 1 && page == currentPage) {
                            page = currentPage - 1;
                        }
                        setLoadErrorView();
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("供应商列表" + response);
                        // Ends the refresh indicator before parsing, so it stops even on a bad
                        // status or a parse error.
                        lv.onRefreshComplete();
                        try {
                            SelectGonghuoshangBean bean = new Gson().fromJson(response, SelectGonghuoshangBean.class);
                            if (bean.getStatus() != 1) {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                                return;
                            }
                            // Only page 1 clears. Later pages append, so an empty later page keeps
                            // the current rows and the normal view.
                            if (currentPage == 1) {
                                AllList.clear();
                            }
                            if (bean.getData() != null) {
                                AllList.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            CommonUtil.hintKbTwo(this);
            finish();
        }
    }
}
