/*
 * Lets the user send one bill to one of the team's printers. onCreate resolves the bill id, sets
 * the RecyclerView over the printers list, and loads it with http_getPrinters, which replaces the
 * whole list on each success. Tapping a row passes that printer's id to http_print, which shows a
 * blocking dialog, posts the bill and printer ids, and closes the screen only when the server
 * reports success. Coming back from printer management under request code 1 reloads the list.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.NetworkPrintAdapter;
import com.project.shangdao360.working.model.NetworkPrintModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择打印机打印单据：列出团队登记的云打印机（printer/get_printer_list），点一台就把单据 bill_id
 * 交给该打印机打印（market/market_print）。"管理打印机"打开打印机列表，回来后重新加载。
 */
public class PrintSelectActivity extends BaseActivity {

    /**
     * A value of 0 means no bill was handed over, and http_print then refuses to print.
     */
    private int bill_id;
    private RecyclerView rv_printer;
    private View tv_no_printer;
    private NetworkPrintAdapter adapter;
    /**
     * Shared with the adapter and cleared and refilled in place, so the adapter keeps working on
     * the same list object.
     */
    private List<NetworkPrintModel.DataBean> printers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_select);
        // Bill screens hand over bill_id; the bill detail screen also hands over current_id.
        bill_id = getIntent().getIntExtra("bill_id", 0);
        if (bill_id == 0) {
            bill_id = getIntent().getIntExtra("current_id", 0);
        }
        rv_printer = (RecyclerView) findViewById(R.id.rv_printer);
        tv_no_printer = findViewById(R.id.tv_no_printer);
        rv_printer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NetworkPrintAdapter(printers);
        adapter.setOnItemClickListener(new NetworkPrintAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // getChildAdapterPosition can return NO_POSITION (-1), for example while the list
                // is changing; the bounds check ignores such taps instead of indexing out of
                // range.
                int position = rv_printer.getChildAdapterPosition(v);
                if (position >= 0 && position < printers.size()) {
                    http_print(printers.get(position).getPrinter_id());
                }
            }
        });
        rv_printer.setAdapter(adapter);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.tv_manage_printer:
                        // Request code 1 is the value onActivityResult checks before reloading the
                        // printers.
                        startActivityForResult(new Intent(mActivity, PrinterListActivity.class), 1);
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.tv_manage_printer).setOnClickListener(listener);
        http_getPrinters();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, so changes made on the management screen show up
        // even when it sets no result.
        if (requestCode == 1) {
            http_getPrinters();
        }
    }

    private void http_getPrinters() {
        // Asks for page 1 with a limit of 100, so at most the first 100 printers are listed and no
        // further page is requested; team_id comes from saved preferences and defaults to 0.
        OkHttpUtils.post()
                .url("http://oa.example/api_jxc/printer/get_printer_list")
                .addParams("team_id", SPUtils.getInt(this, "team_id", 0) + "")
                .addParams("page", "1")
                .addParams("limit", "100")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only shows a toast; the current list and the empty
                        // label stay as they were.
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("打印机列表:" + response);
                        try {
                            NetworkPrintModel model = new Gson().fromJson(response, NetworkPrintModel.class);
                            if (model.getStatus() == 1) {
                                // The list is replaced, not appended to, so a reload after
                                // management does not duplicate printers; a missing data block
                                // leaves it empty.
                                printers.clear();
                                if (model.getData() != null) {
                                    printers.addAll(model.getData());
                                }
                                adapter.notifyDataSetChanged();
                                // The empty label follows the latest successful list: shown when
                                // it holds no printers, hidden otherwise.
                                tv_no_printer.setVisibility(printers.size() == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                ToastUtils.showCenterToast(mActivity, model.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    private void http_print(int printer_id) {
        // Checked before any dialog or request, so a screen opened without a bill id never calls
        // the print endpoint.
        if (bill_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.bill_supplier_hint));
            return;
        }
        // The dialog opened here is closed in onAfter, which runs after both success and failure.
        CommitDialgUtil.showCommitDialog(this);
        // The bill id is sent under the market_id parameter.
        OkHttpUtils.post()
                .url("http://oa.example/api_jxc/market/market_print")
                .addParams("market_id", bill_id + "")
                .addParams("printer_id", printer_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("打印:" + response);
                        try {
                            // fastjson's TypeReference keeps the generic String argument of
                            // ResultModel, which a plain class literal would lose.
                            ResultModel<String> result = JSON.parseObject(response, new TypeReference<ResultModel<String>>() {
                            });
                            // The server message is shown whatever the status; only status 1
                            // closes the screen, so after a failure the user can pick another
                            // printer.
                            ToastUtils.showToast(mActivity, result.getMsg());
                            if (result.getStatus() == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }
}
