/*
 * Shows a paged, pull-to-refresh list of bill rows in one of two modes chosen by bz_type "1" or
 * "2", filtered by a start and end date and a customer or supplier id. Views are bound by Butter
 * Knife, init() fills the default dates and wires the list and search box, and startLoadData()
 * posts the filters and merges each page of results into mDatas, which the adapter shares. The
 * page, mode, ids and date texts are shared state that the tab clicks, the date picker, pull
 * gestures and the customer or supplier picker results all change before calling startLoadData()
 * again. sortByTime() puts date header entries into the list after each load.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyCustomTimePickerView;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.newOrder.NewUtil;
import com.project.shangdao360.working.newOrder.adapter.DueAdapter;
import com.project.shangdao360.working.newOrder.bean.DueBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 应收应付
 */

public class DueActivity extends BaseActivity2 {
    /**
     * Bound views, set in onCreate by ButterKnife.bind and nulled when the binding is released.
     */
    LinearLayout ivBack;

    RelativeLayout rl_start;
    RelativeLayout rl_end;
    TextView tv_startTime;
    TextView tv_endTime;
    ImageView arr_start_h;
    ImageView arr_start_b;
    ImageView arr_end_h;
    ImageView arr_end_b;
    PullToRefreshListView lv;
    EditText et_search;
    TextView txt_yingshou;
    TextView txt_yingfu;
    LinearLayout ll_search;
    /**
     * 1-based page sent with each request; pull-up increments it and failed later pages step it
     * back.
     */
    private int page = 1;
    /**
     * Last text typed in the search box; it is passed to the picker screens rather than sent to
     * the list request.
     */
    private String keywords = "";
    /**
     * Both ids are sent on every request as strings; the customer picker result sets customer_id,
     * the supplier result sets supplier_id, and each tab click resets only the id of the other
     * mode to "0".
     */
    private String customer_id = "0";
    private String supplier_id = "0";
    /**
     * Shared by reference with DueAdapter, so it is cleared and refilled in place rather than
     * replaced; after sortByTime it also holds date header entries.
     */
    private List<DueBean.BillInfo> mDatas = new ArrayList<>();
    DueAdapter adapter;
    /**
     * Current mode: it picks which tab is highlighted, which picker the search opens, and is sent
     * as a request parameter.
     */
    String bz_type = "1";
    /**
     * Date texts in yyyy-MM-dd form; startLoadData reloads them from the text views before every
     * request.
     */
    String sTime = "";
    String eTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due);
        /*绑定view*/
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because init() and the loading views use the bound fields.
        initPageView();
        /*初始化*/
        init();
        /*加载数据*/
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // Shows the loading view first so the screen does not keep stale content while the first
        // page is fetched.
        setLoadLoadingView();
        startLoadData();
    }

    private void init() {
        /*初始化日历*/
        eTime = getTime(new Date());
        sTime = NewUtil.getOldDate(-7);

        tv_endTime.setText(eTime);
        tv_startTime.setText(sTime);

        /*搜索键盘响应*/
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    keywords = et_search.getText().toString();
                    reLoadingData();
                    return true;
                }
                return false;
            }
        });
        //下啦刷新请求数据
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 so onResponse clears mDatas before adding rows;
                // pull-up asks for the next page and appends.
                page = 1;
                startLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                startLoadData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from the adapter, so header entries added by sortByTime can be
                // clicked too; only entries with a non-zero bill_data_id open the detail screen.
                DueBean.BillInfo businessInfo = (DueBean.BillInfo) parent.getAdapter().getItem(position);
                if (businessInfo.getBill_data_id() != 0) {
                    Intent intent = new Intent(DueActivity.this, BillMarketDetailActivity.class);
                    intent.putExtra("id", businessInfo.getBill_data_id());
                    startActivity(intent);
                }
            }
        });
        et_search.setHint("请输入客户");
        // Enter on key release starts the same picker flow as the search button: bz_type "1" opens
        // the customer picker with request code 65, otherwise the supplier picker with 66, and the
        // chosen id comes back in onActivityResult.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    keywords = et_search.getText().toString();
                    if (keywords != null) {
                        // page is reset here because onActivityResult reloads through
                        // reLoadingData, which does not reset it.
                        page = 1;
                        if ("1".equals(bz_type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keywords", keywords);
                            IntentUtil.intentOnActivityResult(DueActivity.this, CustomerSelectActivity.class, bundle, 65);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(DueActivity.this, SearchGonghuoshangActivity.class);
                            intent.putExtra("name", keywords);
                            startActivityForResult(intent, 66);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /*加载数据*/
    private void startLoadData() {
        // Dates are read from the text views rather than the fields, so a date chosen in the
        // picker takes effect on the next request.
        sTime = tv_startTime.getText().toString();
        eTime = tv_endTime.getText().toString();
        OkHttpUtils.post().url("http://oa.example/api_jxc/statistics/cs_bill")
                .addParams("page", page + "")
                .addParams("limit", "20")
                //1 应收 2应付
                .addParams("bz_type", bz_type)
                .addParams("supplier_id", supplier_id)
                //客户id
                .addParams("customer_id", customer_id)
                .addParams("start_time", sTime.length() > 0 ? sTime : "")
                .addParams("end_time", eTime.length() > 0 ? eTime : "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // A failed first page replaces the screen with the error view. A failed later page
                // only shows a toast, keeps the rows already loaded and steps the page back.
                if (page == 1) {
                    setLoadErrorView();
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                    page--;
                }
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("cs_bill------" + response);
                try {
                    DueBean settlementBean = new Gson().fromJson(response, DueBean.class);
                    // Only status 1 counts as success; any other status is handled like a failed
                    // request, and its message is shown for later pages.
                    if (settlementBean.getStatus() == 1) {

                        if (settlementBean.getData() != null && settlementBean.getData().getBill_info() != null && settlementBean.getData().getBill_info().size() > 0) {

                            // A non-empty page replaces page 1 or appends to what is loaded, then
                            // the whole list is regrouped by date; the adapter is created on the
                            // first result and only notified afterwards.
                            setNormalView();
                            if (page == 1) {
                                mDatas.clear();
                            }
                            mDatas.addAll(settlementBean.getData().getBill_info());
                            /*按照时间分组*/
                            sortByTime(mDatas);
                            if (adapter == null) {
                                adapter = new DueAdapter(mActivity, mDatas);
                                lv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page clears the list and shows the empty view; an
                            // empty later page keeps the loaded rows and only shows a toast.
                            if (page == 1) {
                                mDatas.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                setLoadEmptyView();
                            } else {
                                ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));

                            }
                        }
                        lv.onRefreshComplete();

                    } else {
                        if (page == 1) {
                            setLoadErrorView();
                        } else {
                            page--;
                            ToastUtils.showToast(mActivity, settlementBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("e------" + e.toString());
                    if (page == 1) {
                        setLoadErrorView();
                    } else {
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                    }
                }
            }

            // Runs after either callback and stops the refresh indicator on paths that do not call
            // onRefreshComplete themselves, such as the non-1 status and parse-failure branches.
            @Override
            public void onAfter() {
                if (lv.isRefreshing())
                    lv.onRefreshComplete();
            }
        });

    }

    /**
     * Rebuilds the list so that a header entry carrying only a bill time comes before a row whose
     * time differs from the previous row's, when the row's getSc_name() result is not the same
     * object as the literal "". Times a, a, b give [header a, a, a, header b, b]. The list is
     * changed in place so the adapter sees the result.
     */
    private void sortByTime(List<DueBean.BillInfo> mDatas) {
        List<DueBean.BillInfo> list = new ArrayList<>();
        String startTime = "";
        for (int i = 0; i < mDatas.size(); i++) {
            DueBean.BillInfo info = mDatas.get(i);
            if (!info.getBill_time().equals(startTime) && info.getSc_name() != "") {
                DueBean.BillInfo temp = new DueBean.BillInfo();
                temp.setBill_time(info.getBill_time());
                list.add(temp);
            }
            list.add(info);
            startTime = info.getBill_time();
        }
        mDatas.clear();
        mDatas.addAll(list);
    }


    /**
     * Receives the clicks wired by the view binder and branches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                keywords = et_search.getText().toString();
                // Same picker flow as pressing Enter in the search box: resets page, then opens
                // the customer or supplier picker according to bz_type.
                if (keywords != null) {
                    page = 1;
                    if ("1".equals(bz_type)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("keywords", keywords);
                        IntentUtil.intentOnActivityResult(this, CustomerSelectActivity.class, bundle, 65);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(DueActivity.this, SearchGonghuoshangActivity.class);
                        intent.putExtra("name", keywords);
                        startActivityForResult(intent, 66);
                    }
                }
                break;
            // Opening the picker swaps the row's arrow to its down form; both picker callbacks set
            // every arrow back to horizontal.
            case R.id.rl_end:
                selectTime(2);
                arr_end_h.setVisibility(View.INVISIBLE);
                arr_end_b.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_start:
                selectTime(1);
                arr_start_h.setVisibility(View.INVISIBLE);
                arr_start_b.setVisibility(View.VISIBLE);
                break;
            // Switching to mode "2" clears the search text and customer_id, highlights this tab
            // and reloads from page 1 with the loading view.
            case R.id.txt_yingfu:
                et_search.setText("");
                customer_id = "0";
                page = 1;
                bz_type = "2";
                txt_yingshou.setTextColor(getResources().getColor(R.color.black));
                txt_yingfu.setTextColor(getResources().getColor(R.color.blue));
                et_search.setHint("请输入供应商");
                reLoadingData();
                break;
            case R.id.txt_yingshou:

                // Mirror of the other tab: clears supplier_id, selects mode "1" and reloads from
                // page 1.
                supplier_id = "0";
                bz_type = "1";
                txt_yingshou.setTextColor(getResources().getColor(R.color.blue));
                txt_yingfu.setTextColor(getResources().getColor(R.color.black));
                page = 1;
                et_search.setText("");
                et_search.setHint("请输入客户");
                reLoadingData();
                break;
        }
    }

    /*选择时间*/
    private void selectTime(final int type) {
        MyCustomTimePickerView pvTime = new MyCustomTimePickerView.Builder(this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                arr_start_h.setVisibility(View.VISIBLE);
                arr_start_b.setVisibility(View.INVISIBLE);
                arr_end_h.setVisibility(View.VISIBLE);
                arr_end_b.setVisibility(View.INVISIBLE);
                if (type == 1) {
                    tv_startTime.setText(getTime(date));
                    tv_startTime.setTextSize(15);
                    tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (type == 2) {
                    tv_endTime.setText(getTime(date));
                    tv_endTime.setTextSize(15);
                    tv_endTime.setTextColor(getResources().getColor(R.color.textColor1));
                }
                page = 1;
                startLoadData();
            }

            @Override
            public void onCancle() {
                arr_start_h.setVisibility(View.VISIBLE);
                arr_start_b.setVisibility(View.INVISIBLE);
                arr_end_h.setVisibility(View.VISIBLE);
                arr_end_b.setVisibility(View.INVISIBLE);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // The picker opens on the date already shown, parsed with the same yyyy-MM-dd pattern
        // getTime writes; an empty text or the placeholder resource string falls back to now.
        if (type == 1) {
            String showDate = tv_startTime.getText().toString();
            Calendar calendar = Calendar.getInstance();
            if (!"".equals(showDate) && !getResources().getString(R.string.textContent458).equals(showDate)) {
                Date date = DateFormat.stringToDate(showDate, "yyyy-MM-dd");
                calendar.setTime(date);
                pvTime.setDate(calendar);
            } else {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }
        if (type == 2) {
            String showDate = tv_endTime.getText().toString();
            Calendar calendar = Calendar.getInstance();
            if (!"".equals(showDate) && !getResources().getString(R.string.textContent459).equals(showDate)) {
                Date date = DateFormat.stringToDate(showDate, "yyyy-MM-dd");
                calendar.setTime(date);
                pvTime.setDate(calendar);
            } else {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }
    }

    /*时间转换*/
    @Override
    public String getTime(Date data) {
        // This pattern must match the one selectTime parses back, otherwise a shown date can't be
        // preselected in the picker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 65 is only accepted with RESULT_OK; the customer id is read as an int with default
        // 0 and stored as a string, and the name is shown in the search box with the cursor at its
        // end.
        if (requestCode == 65 && resultCode == RESULT_OK) {
            String customer_name = data.getStringExtra("customer_name");
            customer_id = "" + data.getIntExtra("customer_id", 0);
            et_search.setText(customer_name);
            et_search.setSelection(et_search.getText().length());
            reLoadingData();
        }
        // Code 66 is checked against the supplier screen's own RESULT_CODE rather than RESULT_OK;
        // its id and name are applied the same way before reloading.
        if (requestCode == 66 && resultCode == SearchGonghuoshangActivity.RESULT_CODE) {
            supplier_id = "" + data.getIntExtra("supplier_id", 0);
            et_search.setText(data.getStringExtra("supplier_name"));
            et_search.setSelection(et_search.getText().length());
            reLoadingData();
        }
    }
}
