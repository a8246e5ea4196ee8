/*
 * Shows a day-by-day cash statistics list for a date range and an optional selected worker,
 * loading it page by page from a remote endpoint into a pull-to-refresh list. onCreate binds the
 * views, init sets a default 30-day range and the listeners, and reLoadingData calls
 * startLoadData, which posts the range, page, keywords and worker_id. For the first page, a second
 * request fetches the payment methods so the per-method totals in the response can be named and
 * placed above the day rows. Picking a date or a worker resets page to 1 and reloads; pull-down
 * refreshes and pull-up appends the next page.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyCustomTimePickerView;
import com.project.shangdao360.working.activity.SelectBaoXiaoPersonActivity;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.project.shangdao360.working.newOrder.NewUtil;
import com.project.shangdao360.working.newOrder.activity.BaseActivity2;
import com.project.shangdao360.working.newOrder.activity.CashDetailActivity;
import com.project.shangdao360.working.newOrder.adapter.CashAdapter;
import com.project.shangdao360.working.newOrder.bean.NewCashBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class CashActivity extends BaseActivity2 {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    @BindView(R.id.tv_startTime)
    TextView tv_startTime;

    @BindView(R.id.tv_endTime)
    TextView tv_endTime;

    @BindView(R.id.iv_start_arrow_horizontal)
    ImageView arr_start_h;
    @BindView(R.id.iv_start_arrow_below)
    ImageView arr_start_b;

    @BindView(R.id.iv_end_arrow_horizontal)
    ImageView arr_end_h;
    @BindView(R.id.iv_end_arrow_below)
    ImageView arr_end_b;

    List<Map<String, Object>> firstList = new ArrayList<>();
    /**
     * Scratch list for the total rows. addTotalList rebuilds it on every call before prepending
     * its rows to mDatas.
     */
    List<NewCashBean.DataBean> list = new ArrayList<>();

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.lv)
    PullToRefreshListView lv;
    CashAdapter adapter;

    /**
     * Copy of the range text taken at each load. It is passed to the detail screen so that screen
     * queries the same period.
     */
    String startTime;
    String endTime;
    @BindView(R.id.rl_start)
    RelativeLayout rl_start;
    @BindView(R.id.rl_end)
    RelativeLayout rl_end;

    /**
     * Page number, starting at 1. A failed or empty later page steps it back, so the next pull-up
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Copied from the search box when the worker picker is opened, and sent as memory_code.
     */
    private String keywords = "";
    /**
     * Backing list of the adapter. It holds the total rows first when present, then for each day a
     * header row followed by that day's nonzero entries.
     */
    private List<NewCashBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Payment methods from the second request, used only to look up names for the total rows.
     */
    private List<PayModel> payModels = new ArrayList<>();
    /**
     * The worker chosen in the picker. It is 0 until one is chosen and is sent as both customer_id
     * and agent_id.
     */
    int worker_id = 0;

    @BindView(R.id.et_search)
    EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        // ButterKnife.bind must come before init, which uses the bound views. init must come
        // before the first load, because startLoadData reads the default dates that init writes.
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // Shows the full-screen loading state. startLoadData later replaces it with the normal,
        // empty or error view.
        setLoadLoadingView();
        startLoadData();
    }

    private void init() {
        // The default range ends today and starts at NewUtil.getOldDate(-30). startLoadData and
        // selectTime both read these texts back later.
        tv_endTime.setText(getTime(new Date()));
        tv_startTime.setText(NewUtil.getOldDate(-30));

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是“enter”键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 这是回车键
                    keywords = et_search.getText().toString();
                    // Enter does the same as the search button. It keeps the typed text as
                    // keywords and opens the worker picker with request code 735; the result
                    // arrives in onActivityResult.
                    Intent intent = new Intent(CashActivity.this, SelectBaoXiaoPersonActivity.class);
                    intent.putExtra("isFromCashActivity", true);
                    intent.putExtra("worker_id", worker_id);
                    startActivityForResult(intent, 735);
                    return true;
                }
                return false;
            }
        });

        PullToRefreshUtil.initIndicator(lv);

        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, so the next successful response clears mDatas and
                // fetches the totals again.
                page = 1;
                startLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page. The response handlers step page back again if
                // that page fails or comes back empty.
                page = page + 1;
                startLoadData();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items come straight from the adapter, so day headers and total rows can be
                // clicked too. Only rows with a nonzero pay_id open the details; the date headers
                // and the leading balance row built in this class never have setPay_id called on
                // them.
                NewCashBean.DataBean dataBean = (NewCashBean.DataBean) adapterView.getAdapter().getItem(i);
                if (dataBean.getPay_id() != 0) {
                    Intent intent = new Intent(CashActivity.this, CashDetailActivity.class);
                    intent.putExtra("pay_id", dataBean.getPay_id());
                    intent.putExtra("sTime", startTime);
                    intent.putExtra("eTime", endTime);
                    startActivity(intent);
                }
            }
        });

        adapter = new CashAdapter(mActivity, mDatas, firstList);
        lv.setAdapter(adapter);
    }

    private void startLoadData() {

        // The range is read from the text views at request time, so whatever selectTime last wrote
        // is what gets sent.
        startTime = tv_startTime.getText().toString();
        endTime = tv_endTime.getText().toString();

        // Hyphens are stripped from the dates, so text in yyyy-MM-dd form is sent as yyyyMMdd, and
        // empty text is sent as an empty parameter. Each page requests 40 rows.
        OkHttpUtils
                .post()
                .url("http://oa.example/api_jxc/statistics/statistics_cash_day")
                .addParams("memory_code", keywords)
                .addParams("page", page + "")
                .addParams("limit", "40")
                .addParams("start_time", (startTime.length() > 0) ? startTime.replace("-", "") : "")
                .addParams("end_time", (endTime.length() > 0) ? endTime.replace("-", "") : "")
                .addParams("customer_id", worker_id + "")
                .addParams("agent_id", worker_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // On the first page a failure replaces the screen with the error view. On
                        // later pages the loaded rows stay and only a toast is shown, and page is
                        // stepped back so that a retry requests the same page.
                        if (page == 1)
                            setLoadErrorView();
                        else
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                        if (page > 1)
                            page--;
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        LogUtil.e("cash_flow------" + response);

                        try {
                            NewCashBean bean = new Gson().fromJson(response, NewCashBean.class);

                            // Any status other than 1 is handled as a failed request.
                            if (bean.getStatus() == 1) {

                                // Data counts as present only when the list of day groups is
                                // non-empty. An empty list on page 1 empties the screen; on a
                                // later page it means there is nothing more to load.
                                if (bean.getData() != null && bean.getData().getList().size() > 0) {
                                    setNormalView();

                                    // 判断是否是刷新
                                    if (page == 1) {
                                        // The list is cleared only after the new first page has
                                        // arrived, so a failed refresh leaves the old rows on
                                        // screen.
                                        mDatas.clear();
                                    }

                                    try {
                                        // sum_pay maps payment ids to amounts and is used only for
                                        // page 1, so the totals are added once per refresh.
                                        // getJSONObject throws when sum_pay is absent; the catch
                                        // absorbs that, so the day rows still show.
                                        JSONObject jb = new JSONObject(response).getJSONObject("data")
                                                .getJSONObject("sum_pay");
                                        if (jb != null && page == 1) {
                                            httpPay(jb);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Day rows are appended here. httpPay's callback arrives later
                                    // and inserts at index 0, which puts the totals above them.
                                    mDatas.addAll(sortList(bean.getData().getList()));

                                    adapter.notifyDataSetChanged();

                                } else {
                                    // 判断是一页还是后面的页
                                    if (page == 1) {
                                        mDatas.clear();
                                        adapter.notifyDataSetChanged();
                                        setLoadEmptyView();
                                    } else {
                                        ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));
                                        // There is nothing more to load, so the page counter goes
                                        // back to the last page that had data.
                                        page--;
                                    }
                                }

                                lv.onRefreshComplete();

                            } else {

                                // On this path the refresh indicator is stopped by onAfter.
                                if (page == 1)
                                    setLoadErrorView();
                                else
                                    ToastUtils.showToast(mActivity, bean.getMsg());

                            }

                        } catch (Exception e) {
                            LogUtil.e("e------" + e.toString());
                            LogUtil.e("e---1---" + e.getMessage());

                            if (page == 1)
                                setLoadErrorView();
                            else
                                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));

                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after either callback, so the indicator is stopped even on paths
                        // that never call onRefreshComplete.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });

    }

    /**
     * Flattens the per-day groups into display rows. Entries with a zero amount are dropped.
     * Before the first kept entry of a group, a header bean is added carrying the date of that
     * group's element 0. For example, a group [a=0, b=5, c=3] becomes [header(date of a), b, c]. A
     * group whose amounts are all 0 adds nothing, not even a header.
     */
    private Collection<? extends NewCashBean.DataBean> sortList(List<List<NewCashBean.DataBean>> newList) {

        LogUtil.e("List-3: " + newList.size());

        List<NewCashBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            boolean isFirst = false;
            NewCashBean.DataBean firstDate = new NewCashBean.DataBean();
            for (int j = 0; j < newList.get(i).size(); j++) {
                if (newList.get(i).get(j).getAmount() != 0) {
                    if (!isFirst) {
                        isFirst = true;
                        firstDate.setDate(newList.get(i).get(0).getDate());
                        LogUtil.e("List-2: " + i + "<>" + j + "<> " + newList.get(i).get(j).getPay_name() + "<> " + newList.get(i).get(j).getAmount());
                        list.add(firstDate);
                    }
                    list.add(newList.get(i).get(j));
                }

            }
        }
        return list;
    }

    /**
     * Fetches the payment method list needed to name the totals, then builds and prepends the
     * total rows. jb is the sum_pay object from the page-1 response that triggered this call.
     */
    private void httpPay(final JSONObject jb) {
        OkHttpUtils
                .post()
                .url("http://oa.example/api_jxc/pay/get_pay_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showCenterToast(mActivity, mActivity.getResources().getString(R.string.internet_error));
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        LogUtil.e("结算方式---" + response);

                        try {
                            ResultModel<List<PayModel>> res = JSON.parseObject(response, new TypeReference<ResultModel<List<PayModel>>>() {
                            });

                            // The old methods are cleared even when the status is not 1; in that
                            // case no totals are added for this refresh.
                            payModels.clear();

                            if (res.getStatus() == 1) {
                                payModels.addAll(res.getData());

                                addTotalList(jb);

                                adapter.notifyDataSetChanged();
                                lv.onRefreshComplete();
                            } else {
                                ToastUtils.showCenterToast(mActivity, res.getMsg());
                            }

                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Turns each sum_pay entry into a total row: the key text is parsed as the pay_id, the value
     * as the amount, and the name comes from getPayName. For example, "3" mapped to "120.5" gives
     * pay_id 3 and amount 120.5. It then puts a label-only balance row, with no amount set, at
     * index 0 and inserts all these rows at the start of mDatas. A non-integer key or non-numeric
     * value throws into the catch, and none of the rows built so far are inserted.
     */
    public void addTotalList(JSONObject jb) {
        try {
            list.clear();
            for (Iterator<String> it = jb.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = jb.get(key);
                NewCashBean.DataBean bean = new NewCashBean.DataBean();
                bean.setPay_id(Integer.valueOf(key));
                bean.setPay_name(getPayName(Integer.valueOf(key)));
                bean.setTotal(true);
                bean.setAmount(Double.valueOf(value.toString()));
                list.add(bean);

                double total = Double.valueOf(value.toString());
            }

            NewCashBean.DataBean bean = new NewCashBean.DataBean();
            bean.setPay_name("余额");
            bean.setTotal(true);
            list.add(0, bean);

            mDatas.addAll(0, list);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search over payModels. If several methods share the id, the last one wins; an unknown
     * id gives an empty name.
     */
    private String getPayName(int pay_id) {
        String name = "";
        for (PayModel item : payModels) {
            if (item.getPay_id() == pay_id) name = item.getPay_name();
        }
        return name;
    }

    @OnClick({R.id.iv_back, R.id.rl_start, R.id.rl_end, R.id.ll_search})
    public void onClick(View v) {
        // Each date row opens the picker and swaps its side-pointing arrow for the downward one.
        // Both picker callbacks restore every arrow, whether a date is chosen or the picker is
        // cancelled.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_start:
                selectTime(1);
                arr_start_h.setVisibility(View.INVISIBLE);
                arr_start_b.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_end:
                selectTime(2);
                arr_end_h.setVisibility(View.INVISIBLE);
                arr_end_b.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_search:
                keywords = et_search.getText().toString();
                Intent intent = new Intent(CashActivity.this, SelectBaoXiaoPersonActivity.class);
                intent.putExtra("isFromCashActivity", true);
                intent.putExtra("worker_id", worker_id);
                startActivityForResult(intent, 735);
                break;
        }

    }

    private void selectTime(final int timeType) {

        // timeType 1 edits the start date and 2 edits the end date. Any other value builds the
        // picker but never shows it.
        MyCustomTimePickerView pvTime = new MyCustomTimePickerView.Builder(CashActivity.this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                arr_start_h.setVisibility(View.VISIBLE);
                arr_start_b.setVisibility(View.INVISIBLE);
                arr_end_h.setVisibility(View.VISIBLE);
                arr_end_b.setVisibility(View.INVISIBLE);
                if (timeType == 1) {
                    tv_startTime.setText(getTime(date));
                    tv_startTime.setTextSize(15f);
                    tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (timeType == 2) {
                    tv_endTime.setText(getTime(date));
                    tv_endTime.setTextSize(15f);
                    tv_endTime.setTextColor(getResources().getColor(R.color.textColor1));
                }
                // A new date makes the loaded pages stale, so page returns to 1 before the full
                // reload.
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
        if (timeType == 1) {
            String oldTime = tv_startTime.getText().toString();
            // The picker starts at today when the text is empty or still equals the placeholder
            // string. Otherwise it opens on the shown date, parsed with the same yyyy-MM-dd
            // pattern that getTime writes.
            if ("".equals(oldTime) || getResources().getString(R.string.textContent458).equals(oldTime)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(oldTime, "yyyy-MM-dd"));
                pvTime.setDate(calendar);
            }
            pvTime.show();

        }
        if (timeType == 2) {
            String oldTime = tv_endTime.getText().toString();
            if ("".equals(oldTime) || getResources().getString(R.string.textContent459).equals(oldTime)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(oldTime, "yyyy-MM-dd"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }
    }

    /**
     * 把date转成"yyyy-MM-dd"格式
     */
    @Override
    public String getTime(Date date) {//可根据需要自行截取数据显示
        // startLoadData (after stripping hyphens) and selectTime's parsing both expect this output
        // format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 735 matches the request code used by both the Enter key and the search button.
        if (requestCode == 735 && resultCode == RESULT_OK) {
            SelectBaoXiaoPersonBean.DataBean bean = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");

            // worker_id is stored even when it is 0, but only a nonzero id updates the search box
            // and reloads. The name goes into the box with the cursor placed at its end.
            worker_id = bean.getWorker_id();
            String worker_real_name = bean.getWorker_real_name();

            if (worker_id != 0) {
                et_search.setText(worker_real_name);
                et_search.setSelection(worker_real_name.length());
                page = 1;
                reLoadingData();
            }
        }
    }
}
