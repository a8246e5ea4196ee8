/*
 * Shows a paged list of flow bills for a chosen date range and optional customer, loaded from a
 * server endpoint and grouped under one header row per day. onCreate binds the views, sets default
 * dates, wires the search, pull-to-refresh and item listeners, then loads the first page. The
 * fields page, customer_id, startTime and endTime are shared by every request. Each filter change
 * resets page to 1 and calls reLoadingData, which ends in startLoadData. A successful non-empty
 * response replaces the rows when page is 1, otherwise appends them, and then moves page forward.
 * A non-empty search text is sent to SearchClientActivity, and the customer it returns narrows the
 * next load.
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
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyCustomTimePickerView;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.activity.SearchClientActivity;
import com.project.shangdao360.working.newOrder.NewUtil;
import com.project.shangdao360.working.newOrder.adapter.NewFlowAdapter;
import com.project.shangdao360.working.newOrder.bean.NewFlowBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class NewFlowCustomerActivity extends BaseActivity2 {
    RelativeLayout rl_start;
    RelativeLayout rl_end;
    TextView tv_startTime;
    TextView tv_endTime;
    ImageView arr_start_h;
    ImageView arr_start_b;
    ImageView arr_end_h;
    ImageView arr_end_b;
    TextView txt_danju;
    TextView txt_goods;
    LinearLayout ll_search;
    PullToRefreshListView lv;
    EditText et_search;
    /**
     * One-based number of the next page to request; it is incremented only after a page arrives
     * with rows.
     */
    private int page = 1;
    /**
     * The same list instance is held by the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. It holds bill rows plus the date header rows that sortData inserts.
     */
    private List<NewFlowBean.BillBean2> mDatas = new ArrayList<>();
    NewFlowAdapter adapter;
    /**
     * Sent as memory_code on every request.
     */
    private String keywords = "";
    /**
     * 0 when no customer is chosen; set from SearchClientActivity's result and reset to 0 when an
     * empty search is submitted.
     */
    int customer_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newflow);
        // Must run before init, which reads the bound fields.
        ButterKnife.bind(this);
        init();
        initPageView();
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // The loading state is shown before startLoadData sends the request.
        setLoadLoadingView();
        startLoadData();
    }

    private void init() {
        // The end date defaults to today in the yyyy-MM-dd form that getTime produces.
        tv_endTime.setText(getTime(new Date()));
        tv_startTime.setText(NewUtil.getOldDate(-7));
        //搜索监听回车键
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so a single Enter press, which sends both a down and
                // an up event, triggers once. Returning false leaves the key to the EditText's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (et_search.getText().toString().equals("")) {
                        customer_id = 0;
                        page = 1;
                        reLoadingData();
                    } else {
                        // Request code 101 is matched in onActivityResult.
                        Intent intent = new Intent(mActivity, SearchClientActivity.class);
                        intent.putExtra("code", et_search.getText().toString());
                        startActivityForResult(intent, 101);
                    }
                }
                return false;
            }
        });
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from the first page, so the response replaces the
                // rows.
                page = 1;
                startLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page 已在上次加载成功后指向下一页
                startLoadData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through parent's adapter, so it uses the same positions the list
                // reports. It is opened only when its bill id is not the string "0", and
                // bill_data_id is passed on.
                NewFlowBean.BillBean2 bb = (NewFlowBean.BillBean2) parent.getAdapter().getItem(position);
                if (!bb.getBill_id().equals("0")) {
                    Intent intent = new Intent(NewFlowCustomerActivity.this, BillMarketDetailActivity.class);
                    intent.putExtra("id", bb.getBill_data_id());
                    startActivity(intent);
                }
            }
        });
        // Created after the listeners are set, and given mDatas by reference.
        adapter = new NewFlowAdapter(mActivity, mDatas);
        lv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with result code 326 applies a customer; any other result leaves the
        // filters unchanged.
        if (requestCode == 101) {
            if (resultCode == 326) {
                customer_id = data.getIntExtra("customer_id", 0);
                page = 1;
                reLoadingData();
            }
        }
    }

    private void startLoadData() {
        // The range fields are refreshed from the text views on each request, so picker changes
        // take effect without extra bookkeeping.
        startTime = tv_startTime.getText().toString();
        endTime = tv_endTime.getText().toString();
        String url = "http://api.example/api_jxc/blotter/flow_bill";
        // Pages of 20 are requested. The dates have their dashes removed, so yyyy-MM-dd is sent as
        // yyyyMMdd, and an empty text is sent as empty.
        OkHttpUtils.post()
                .url(url)
                .addParams("memory_code", keywords)
                .addParams("page", page + "")
                .addParams("limit", "20")
                .addParams("customer_id", customer_id + "")
                .addParams("start_time", startTime.length() > 0 ? startTime.replace("-", "") : "")
                .addParams("end_time", endTime.length() > 0 ? endTime.replace("-", "") : "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // A failure on the first page replaces the screen with the error view. On
                        // later pages it only shows a toast, so the rows already loaded stay
                        // visible.
                        if (page == 1) {
                            setLoadErrorView();
                        } else {
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("flow_bill------" + response);
                        try {
                            NewFlowBean bean = new Gson().fromJson(response, NewFlowBean.class);
                            if (bean.getStatus() == 1) {
                                // A response with rows moves to the next page. An empty or failed
                                // load leaves page as it is, so the next pull-up asks for the same
                                // page again.
                                if (bean.getData() != null && bean.getData().getBill_list().getData().size() > 0) {
                                    setNormalView();
                                    if (page == 1) {
                                        mDatas.clear();
                                    }
                                    mDatas.addAll(sortData(bean.getData().getBill_list().getData()));
                                    adapter.notifyDataSetChanged();
                                    page++;
                                } else if (page == 1) {
                                    mDatas.clear();
                                    adapter.notifyDataSetChanged();
                                    setLoadEmptyView();
                                } else {
                                    ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));
                                }
                                lv.onRefreshComplete();
                            } else {
                                if (page == 1) {
                                    setLoadErrorView();
                                } else {
                                    ToastUtils.showToast(mActivity, bean.getMsg());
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
                    

                    @Override
                    public void onAfter() {
                        // onAfter runs after both success and error, so the refresh indicator also
                        // stops on the status-not-1 and exception paths, which skip
                        // onRefreshComplete.
                        if (lv.isRefreshing()) lv.onRefreshComplete();
                    }
                });
    }

    /**
     * Inserts a header row before each bill whose first ten characters of update_time (the date
     * part) differ from the previous bill's. For example, bills dated A, A, B become header A, A,
     * A, header B, B. The time variable starts empty on each call, so each page begins with a
     * header even when it continues the last day of the previous page. dataList is rewritten in
     * place and returned.
     */
    private Collection<? extends NewFlowBean.BillBean2> sortData(List<NewFlowBean.BillBean2> dataList) {
        //日期变化时插入一条只带时间的分组头
        List<NewFlowBean.BillBean2> temp = new ArrayList<>();
        String time = "";
        for (int i = 0; i < dataList.size(); i++) {
            NewFlowBean.BillBean2 bb = dataList.get(i);
            if(!bb.getUpdate_time().substring(0,10).equals(time)&&bb.getBill_type_name()!=""){
                // A header row carries only update_time; its other fields are left at the bean's
                // defaults.
                NewFlowBean.BillBean2 b=new NewFlowBean.BillBean2();
                b.setUpdate_time(bb.getUpdate_time());
                temp.add(b);
            }
            temp.add(bb);
            time = bb.getUpdate_time().substring(0, 10);
        }
        dataList.clear();
        dataList.addAll(temp);
        return dataList;
    }

    /**
     * Called by the listeners that the view binder attaches.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start:
                selectTime(1);
                // The downward arrow shows while the picker is open; onTimeSelect and onCancle
                // switch it back.
                arr_start_h.setVisibility(View.INVISIBLE);
                arr_start_b.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_end:
                selectTime(2);
                arr_end_h.setVisibility(View.INVISIBLE);
                arr_end_b.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_danju:
                // Swaps the highlight between the two tabs and reloads from the first page with
                // the current filters.
                txt_danju.setTextColor(getResources().getColor(R.color.blue));
                txt_goods.setTextColor(getResources().getColor(R.color.black));
                page = 1;
                reLoadingData();
                break;
            case R.id.txt_goods:
                page = 1;
                txt_danju.setTextColor(getResources().getColor(R.color.black));
                txt_goods.setTextColor(getResources().getColor(R.color.blue));
                reLoadingData();
                break;
            case R.id.ll_search:
                // Does the same as pressing Enter in the search box: an empty text clears the
                // customer and reloads, and any other text opens the customer search.
                if (et_search.getText().toString().equals("")) {
                    customer_id = 0;
                    page = 1;
                    reLoadingData();
                } else {
                    Intent intent = new Intent(mActivity, SearchClientActivity.class);
                    intent.putExtra("code", et_search.getText().toString());
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    String startTime;
    String endTime;

    /**
     * type 1 edits the start date and type 2 edits the end date. The picker opens on the date
     * currently shown in that field, or on today.
     */
    private void selectTime(final int type) {
        //时间选择器
        MyCustomTimePickerView pvTime = new MyCustomTimePickerView.Builder(this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both arrow pairs are reset, because the callback does not track which pair
                // onClick flipped.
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
                // Any picked date reloads the list from the first page.
                page = 1;
                reLoadingData();
            }

            @Override
            public void onCancle() {
                arr_start_h.setVisibility(View.VISIBLE);
                arr_start_b.setVisibility(View.INVISIBLE);
                arr_end_h.setVisibility(View.VISIBLE);
                arr_end_b.setVisibility(View.INVISIBLE);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .build();


        if (type == 1) {
            String date = tv_startTime.getText().toString();
            // Today is used when the text is empty or equals the placeholder string resource.
            // Otherwise the text is parsed back as yyyy-MM-dd, the same pattern getTime writes.
            if ("".equals(date) || getResources().getString(R.string.textContent458).equals(date)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(date, "yyyy-MM-dd"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }
        if (type == 2) {
            String date = tv_endTime.getText().toString();
            if ("".equals(date) || getResources().getString(R.string.textContent459).equals(date)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(date, "yyyy-MM-dd"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }

    }


    @Override
    public String getTime(Date date) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
