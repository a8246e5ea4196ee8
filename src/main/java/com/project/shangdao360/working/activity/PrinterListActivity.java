/*
 * Shows the team's printers in a pull-to-refresh list, 20 per request, and opens
 * PrinterAddActivity to add or edit one. onCreate builds the list and adapter in initPageView,
 * then reLoadingData clears the shared printerList and fetches page 1 through httpPrinterList. The
 * page counter moves forward only after a non-empty response, so pulling up re-requests the same
 * page until it yields rows. Returning from the add or edit screen with RESULT_OK reloads from
 * page 1.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.common.adapter.PrinterListAdapter;
import com.project.shangdao360.common.model.PrinterModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PrinterListActivity extends BaseActivity {

    /**
     * Next page to request. It starts at 1 and is reset to 1 on every full reload; httpPrinterList
     * increments it only after a non-empty page arrives.
     */
    private int page = 1;

    @BindView(R.id.lv_printer)
    PullToRefreshListView lv_printer;

    /**
     * Backing list shared with the adapter. It is cleared in place and never replaced, so
     * notifyDataSetChanged always refers to the same data.
     */
    List<PrinterModel> printerList = new ArrayList<>();

    PrinterListAdapter adapter;

    @OnClick({R.id.iv_back, R.id.tv_add_printer})
    public void onClick(View view) {
        // The keyboard is hidden before either action runs.
        CommonUtil.hintKbTwo(PrinterListActivity.this);
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_add_printer://添加打印机
                Intent intentAdd = new Intent(mActivity, PrinterAddActivity.class);
                // Request code 1 is also used by item clicks, so adding and editing both lead to
                // the same reload in onActivityResult.
                startActivityForResult(intentAdd, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out, leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            reLoadingData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_list);
        ButterKnife.bind(this);
        // initPageView must run first: it creates adapter, and reLoadingData calls
        // adapter.notifyDataSetChanged.
        initPageView();
        reLoadingData();
    }

    @Override
    public void initPageView() {
        super.initPageView();
        PullToRefreshUtil.initIndicator(lv_printer);
        lv_printer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down empties the list before fetching, so page 1 replaces the old rows
                // instead of being appended to them.
                page = 1;
                printerList.clear();
                adapter.notifyDataSetChanged();
                httpPrinterList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up fetches the current page value, which already points past the last
                // non-empty page received.
                httpPrinterList();
            }
        });

        lv_printer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list view's own adapter, which maps the touched position
                // to the matching PrinterModel, and it is passed to PrinterAddActivity as the
                // "printer" extra for editing.
                PrinterModel printerModel = (PrinterModel) parent.getAdapter().getItem(position);

                Intent intent = new Intent(mActivity, PrinterAddActivity.class);
                intent.putExtra("printer", printerModel);
                startActivityForResult(intent, 1);
            }
        });
        // The adapter wraps printerList itself, so later addAll and clear calls show up after
        // notifyDataSetChanged.
        adapter = new PrinterListAdapter(printerList, mActivity);
        lv_printer.setAdapter(adapter);
    }

    @Override
    public void reLoadingData() {
        printerList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // The loading view is shown before the request; the response handler replaces it with the
        // normal, empty or error view.
        setLoadLoadingView();
        httpPrinterList();
    }

    private void httpPrinterList() {
        // team_id defaults to 0 when nothing is stored under that key.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("http://oa.example/api_jxc/printer/get_printer_list")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e("ERROR:" + e.toString());
                        // Only a failed first page switches to the error view; a failed later page
                        // keeps the rows already shown and only toasts.
                        if (page == 1) {
                            setLoadErrorView();
                        }
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("Result" + response);
                        try {
                            // The response body is parsed into a ResultModel whose data is the
                            // list of printers; a parse error falls to the catch below.
                            ResultModel<List<PrinterModel>> result = JSON.parseObject(response, new TypeReference<ResultModel<List<PrinterModel>>>() {
                            });
                            // Status 1 means success; any other status shows the server message,
                            // and on page 1 also the error view.
                            if (result.getStatus() == 1) {
                                if (result.getData() != null) {
                                    printerList.addAll(result.getData());
                                }
                                adapter.notifyDataSetChanged();

                                // Empty versus normal depends on the whole accumulated list, so an
                                // empty later page still leaves the normal view.
                                if (printerList.size() == 0) {
                                    setLoadEmptyView();
                                } else {
                                    setNormalView();
                                }

                                // An empty page after the first means there is nothing more to
                                // load. Example: page 2 returns 0 rows, so the toast shows and
                                // page stays 2.
                                if (result.getData().size() == 0 && page > 1) {
                                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.load_no_data_hint));
                                }
                                // Advance only on rows received. Example: page 1 returns 20 rows,
                                // page becomes 2, and the next pull-up asks for page 2.
                                if ((result.getData()).size() > 0) {
                                    page++;
                                }
                            } else {
                                if (page == 1) {
                                    setLoadErrorView();
                                }
                                ToastUtils.showCenterToast(mActivity, result.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.e("ERROR:" + e.toString());
                            if (page == 1) {
                                setLoadErrorView();
                            }
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // onAfter runs after either outcome and stops the pull indicator only if a
                        // pull started this request; the initial load has no pull to complete.
                        if (lv_printer.isRefreshing()) {
                            lv_printer.onRefreshComplete();
                        }
                    }
                });
    }
}
