/*
 * Searches customers or suppliers by mnemonic code and pages the matches into a pull-to-refresh
 * list. The host sets the data type and code, then initDataInfo or reLoadingData starts again from
 * page 1 and shows the loading state. http_getData chooses the endpoint from data_type, parses
 * either response shape into the parallel ids and names lists, and switches the page between
 * normal, empty and error views. Both setters are read on every request, so changing them only
 * takes effect on the next load.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.BaseFragment;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.SearchClientResultBean;
import com.project.shangdao360.working.bean.SelectGonghuoshangBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One page of the unit search: customers (DATA_TYPE_CLIENT) or suppliers (DATA_TYPE_SUPPLIER)
 * whose name or mnemonic code matches the code set by the host. A tap hands the unit back to the
 * host's caller under UNITE_SELECT_RESULT_CODE as unit_id, unit_name and unit_type.
 */
public class SearchUnitFragment extends BaseFragment {
    public static final int DATA_TYPE_CLIENT = 0;
    public static final int DATA_TYPE_SUPPLIER = 1;
    public static final int UNITE_SELECT_REQUEST_CODE = 1011;
    /**
     * The tap handler passes this code to setResult instead of RESULT_OK, so the caller has to
     * compare against it.
     */
    public static final int UNITE_SELECT_RESULT_CODE = 1010;

    PullToRefreshListView lv;
    private int data_type = DATA_TYPE_CLIENT;
    /**
     * Never null, because setCode turns null into an empty string and addParams always gets text.
     */
    private String code = "";
    private int page = 1;
    /**
     * ids and names run in parallel: entry i of each belongs to the same unit. The adapter shows
     * names, and a tap reads both lists at the same index, so they must always be filled and
     * cleared together.
     */
    private List<Integer> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private CommonAdaper<String> adapter;

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_unit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();
        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        adapter = new CommonAdaper<String>(mActivity, names, R.layout.item_picker_row) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_name, item);
                // The tag under each name comes from the current data_type, not from the row,
                // because every row on the page is the same kind of unit.
                holder.setText(R.id.tv_info, data_type == DATA_TYPE_CLIENT ? "客户" : "供应商");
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
                // The page moves forward before the request is sent; onError moves it back if this
                // request fails.
                page++;
                http_getData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The pull-to-refresh list puts a header row in front of the data rows.
                int index = position - ((ListView) parent).getHeaderViewsCount();
                Intent intent = new Intent();
                intent.putExtra("unit_id", ids.get(index));
                intent.putExtra("unit_name", names.get(index));
                intent.putExtra("unit_type", data_type);
                // The host's caller receives the unit id, name and type, and the host activity
                // closes.
                mActivity.setResult(UNITE_SELECT_RESULT_CODE, intent);
                mActivity.finish();
            }
        });
    }

    @Override
    protected void initDataInfo() {
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // Before initView has run there is no list to fill, so the call does nothing.
        if (lv == null) {
            return;
        }
        page = 1;
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // Captured so the callbacks can tell whether this request was for the first page, and
        // whether page has moved on since it was sent.
        final int currentPage = page;
        String url = data_type == DATA_TYPE_CLIENT
                ? "http://oa.trade-office.example/api_jxc/Customer/get_customer_list"
                : "http://oa.trade-office.example/api_jxc/supplier/get_supplier_list";
        OkHttpUtils.post()
                .url(url)
                .addParams("memory_code", code)
                .addParams("page", currentPage + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // The page is rolled back only when the failed request was a later page
                        // and nothing has changed page since. For example, a pull-up moves page
                        // from 2 to 3, the request fails, and page returns to 2, so the next
                        // pull-up tries page 3 again. If a pull-down has set page to 1 in the
                        // meantime, page no longer equals currentPage and is left alone.
                        if (currentPage > 1 && page == currentPage) {
                            page = currentPage - 1;
                        }
                        setLoadErrorView();
                        if (lv != null) {
                            lv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("单位搜索" + response);
                        if (lv == null) {
                            return;
                        }
                        // The refresh is ended before parsing, so the spinner stops on every path
                        // below, including the error ones.
                        lv.onRefreshComplete();
                        try {
                            Gson gson = new Gson();
                            int status;
                            String msg;
                            // Results are collected into new lists first, so a failed status
                            // leaves the rows already shown untouched.
                            List<Integer> newIds = new ArrayList<>();
                            List<String> newNames = new ArrayList<>();
                            // Customers and suppliers come back in different shapes, so each has
                            // its own bean and id/name fields, and both are reduced to the same
                            // two lists.
                            if (data_type == DATA_TYPE_CLIENT) {
                                SearchClientResultBean bean = gson.fromJson(response, SearchClientResultBean.class);
                                status = bean.getStatus();
                                msg = bean.getMsg();
                                if (bean.getData() != null) {
                                    for (SearchClientResultBean.DataBean item : bean.getData()) {
                                        newIds.add(item.getCustomer_id());
                                        newNames.add(item.getCustomer_name());
                                    }
                                }
                            } else {
                                SelectGonghuoshangBean bean = gson.fromJson(response, SelectGonghuoshangBean.class);
                                status = bean.getStatus();
                                msg = bean.getMsg();
                                if (bean.getData() != null) {
                                    for (SelectGonghuoshangBean.DataBean item : bean.getData()) {
                                        newIds.add(item.getSupplier_id());
                                        newNames.add(item.getSupplier_name());
                                    }
                                }
                            }
                            if (status != 1) {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                                return;
                            }
                            // Page 1 replaces the results; later pages append to them.
                            if (currentPage == 1) {
                                ids.clear();
                                names.clear();
                            }
                            ids.addAll(newIds);
                            names.addAll(newNames);
                            adapter.notifyDataSetChanged();
                            // The empty view is chosen from the whole accumulated list, so a later
                            // page that returns nothing keeps the earlier rows visible.
                            if (names.size() > 0) {
                                setNormalView();
                            } else {
                                setLoadEmptyView();
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filling the lists lands here and
                            // shows the error view.
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }
}
