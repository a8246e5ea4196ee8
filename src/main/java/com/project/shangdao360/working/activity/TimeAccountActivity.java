/*
 * Shows a paged list of bill rows fetched from a server and lets the user narrow it by start and
 * end date, by a chosen customer or supplier, and by bill type. Tapping one of three tab headings
 * opens the filter panel. Date pickers and two result screens fill the filter fields, and
 * confirming copies them into summary labels and reloads page 1. httpBillList turns the filter
 * fields into POST parameters, appends each returned page to AllList and shows the total from the
 * response. One page counter is shared by pull-down, pull-up and reloads, and a failed or empty
 * later page steps it back.
 */
package com.project.shangdao360.working.activity;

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
import com.project.shangdao360.common.uitls.OpenActivityUtil;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.MyCustomTimePickerView;
import com.project.shangdao360.working.bean.BillBean;
import com.project.shangdao360.working.fragment.SearchUnitFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TimeAccountActivity extends BaseActivity {


    RelativeLayout rlTime;
    RelativeLayout rlClient;
    RelativeLayout rlOrder;
    TextView typeTime;
    ImageView timeArrow;
    TextView typeClient;
    ImageView clientArrow;
    TextView typeOrder;
    ImageView orderArrow;
    EditText etName;
    RelativeLayout rlSelectOrderType;
    RelativeLayout rlSearchName;
    RelativeLayout rlAgree;
    TextView tvRepulse;
    LinearLayout linearLayout;
    PullToRefreshListView lv;
    RelativeLayout rlStart;
    RelativeLayout rlEnd;

    //筛选
    TextView tvStartTime;
    TextView tvEndTime;
    ImageView ivStartArrowHorizontal;
    ImageView ivStartArrowBelow;
    ImageView ivEndArrowHorizontal;
    ImageView ivEndArrowBelow;
    TextView tvTime;
    TextView tvClientName;
    TextView tvOrder;
    LinearLayout llBottom;
    TextView tv_type_name;
    TextView tv_account;


    /**
     * Page last requested. Pull-down and reloads reset it to 1, and pull-up increments it before
     * sending the request.
     */
    private int page = 1;

    /**
     * Built on the first non-empty response; after that, responses only notify it.
     */
    private CommonAdaper<BillBean.DataBean.BillListBean> adapter;
    /**
     * Only the catch in onResponse sets it to -1. While it is -1, confirming the filter shows a
     * toast and closes the panel without reloading.
     */
    private int tag;//账号权限为-1，有权限为0
    /**
     * Summary text for the date filter, built when the filter is confirmed.
     */
    private String totalTime;
    /**
     * 0 means no unit filter, and only values above 0 are sent.
     */
    private int unit_id = 0;//单位id
    private String unit_name = "";//单位名称
    /**
     * Chooses between customer_id and supplier_id in the request. onActivityResult overwrites it
     * with 0 when the result carries no unit_type.
     */
    private int unit_type = SearchUnitFragment.DATA_TYPE_CLIENT;
    /**
     * 0 means no bill type filter, so the parameter is omitted.
     */
    private int bill_type_code = 0;//订单类型
    private String bill_type_name = "";//订单类型
    /**
     * Seconds, taken from the parsed date's milliseconds divided by 1000. 0 means unset, and an
     * unset bound is not sent.
     */
    private long start_time = 0;//开始时间
    private long end_time = 0;//结束时间
    /**
     * Accumulates rows across pages. It is cleared only when page 1 comes back with rows.
     */
    private List<BillBean.DataBean.BillListBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_account);
        // Binding must happen before initView, which sets listeners on etName and lv.
        ButterKnife.bind(this);
        initPageView();
        setLoadLoadingView();
        initView();
        // The first load runs with no filters, since every filter field starts at its unset value.
        httpBillList(1);
    }

    private void initView() {
        EditTextHintTextSize.setHintTextSize(etName, getResources().getString(R.string.textContent405), 15);
        PullToRefreshUtil.initIndicator(lv);
        // Both directions share the page counter: pulling down restarts at page 1, and pulling up
        // requests the next page.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                httpBillList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request is sent; httpBillList rolls it back if that page
                // fails or comes back empty.
                page++;
                httpBillList(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the row through the view's own adapter, so position i matches what that
                // adapter holds.
                BillBean.DataBean.BillListBean AllListBean = (BillBean.DataBean.BillListBean)adapterView.getAdapter().getItem(i);
                OpenActivityUtil.openBillDetail(mActivity,AllListBean.getBill_type(),AllListBean.getBill_data_id(),AllListBean.getBill_code());
            }
        });

        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter delivers both a down and an up event. Acting only on ACTION_UP opens the
                // search screen once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        searchUnit();
                    }
                }
                // Returning false leaves the key event for the EditText's own handling.
                return false;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires both its request code and its result code, so a cancelled or
        // unrelated result leaves the filter fields unchanged.
        if ( requestCode == SearchUnitFragment.UNITE_SELECT_REQUEST_CODE && resultCode == SearchUnitFragment.UNITE_SELECT_RESULT_CODE ){
            // Picking a unit only stores it and shows its name. It reaches the server on the next
            // request, not immediately.
            unit_id = data.getIntExtra("unit_id",0);
            unit_name = data.getStringExtra("unit_name");
            // A missing name becomes an empty string, so later setText calls never receive null.
            unit_name = unit_name == null ? "" : unit_name;
            unit_type = data.getIntExtra("unit_type",0);
            etName.setText(unit_name);
            etName.setSelection(etName.getText().length());//光标到末尾

        }else if ( requestCode == SelectOrderTypeActivity.ORDER_TYPE_REQUEST_CODE && resultCode == SelectOrderTypeActivity.ORDER_TYPE_RESULT_CODE ){
            bill_type_code = data.getIntExtra("bill_type_code", 0);
            bill_type_name = data.getStringExtra("bill_type_name");
            bill_type_name = bill_type_name == null ? "" : bill_type_name;
            tv_type_name.setText(bill_type_name);
        }


    }

    /**
     * A single handler for every view bound with a listener, chosen by view id; an id not listed
     * here does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_time:
                // 筛选日期
                changeStates(1);
                break;
            case R.id.rl_client:
                changeStates(2);
                break;
            case R.id.rl_order:
                changeStates(3);
                break;
            case R.id.rl_search_name:
                searchUnit();
                break;

            case R.id.rl_select_orderType:  //  订单类型
                startActivityForResult( new Intent( mActivity, SelectOrderTypeActivity.class ), SelectOrderTypeActivity.ORDER_TYPE_REQUEST_CODE );
                break;
            case R.id.rl_agree:  //筛选同意
                // With no permission, confirming just closes the panel and restores the list, and
                // no request is made.
                if (tag == -1) { //没有权限
                    ToastUtils.showToast(mActivity, "您没有权限");
                    linearLayout.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    //是否已经有时间啦
                    String startTimeStr = tvStartTime.getText().toString();
                    String endTimeStr = tvEndTime.getText().toString();
                    // A label still equal to its placeholder string means that date was never
                    // picked. When both dates are picked, the range text is shown and both bounds
                    // are set. For example, a parsed date of 1,500,000,000,000 ms becomes
                    // start_time 1,500,000,000.
                    if ( !getResources().getString(R.string.textContent458).equals(startTimeStr)
                            && !getResources().getString(R.string.textContent459).equals( endTimeStr )){
                        //都有时间
                        totalTime = startTimeStr + mActivity.getResources().getString(R.string.time_to) + endTimeStr;
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(totalTime);
                        start_time = DateFormat.stringToDate( startTimeStr, "yyyy-MM-dd" ).getTime() / 1000;
                        end_time = DateFormat.stringToDate( endTimeStr, "yyyy-MM-dd" ).getTime() / 1000;
                    }
                    // Only the start date is picked: the lower bound is set and end_time keeps its
                    // previous value.
                    if ( !getResources().getString(R.string.textContent458).equals(startTimeStr) && getResources().getString(R.string.textContent459).equals( endTimeStr )){
                        //开始日期之后
                        totalTime = startTimeStr + mActivity.getResources().getString(R.string.time_start_after);
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(totalTime);
                        start_time = DateFormat.stringToDate( startTimeStr, "yyyy-MM-dd" ).getTime() / 1000;
                    }
                    // Only the end date is picked: the upper bound is set and start_time keeps its
                    // previous value. If neither date is picked, none of the three branches runs
                    // and tvTime is left as it was.
                    if ( getResources().getString(R.string.textContent458).equals( startTimeStr ) && !getResources().getString(R.string.textContent459).equals( endTimeStr ) ){
                         //结束之前
                        totalTime = endTimeStr + mActivity.getResources().getString(R.string.time_end_before);
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(totalTime);
                        end_time = DateFormat.stringToDate( endTimeStr, "yyyy-MM-dd" ).getTime() / 1000;
                    }
                    //显示单位名称
                    tvClientName.setText(etName.getText().toString());//选中的单位名称
                    // The unit label shows only when a unit was chosen on the search screen. Text
                    // typed into etName without choosing a unit does not set the filter.
                    if ( unit_id != 0 ){
                        tvClientName.setVisibility(View.VISIBLE);
                        tvClientName.setText( unit_name );
                    }else{
                        tvClientName.setVisibility(View.GONE);
                    }
                    // The same pattern applies to bill type: a code of 0 hides the label.
                    if ( bill_type_code != 0 ){
                        tvOrder.setVisibility(View.VISIBLE);
                        tvOrder.setText( bill_type_name );
                    }else{
                        tvOrder.setVisibility(View.GONE);
                    }
                    linearLayout.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    // reLoadingData resets the page to 1, so the filtered rows replace the old
                    // ones instead of extending them.
                    reLoadingData();
                }
                break;
            // Cancel only closes the panel. A unit or bill type already picked stays in its field
            // and is sent by the next request, while picked dates reach start_time and end_time
            // only through rl_agree.
            case R.id.tv_repulse:   //筛选拒绝
                linearLayout.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_start:  //选择开始日期
                // The down arrow marks the open picker; selectTime's callbacks switch it back.
                selectTime(1);
                ivStartArrowHorizontal.setVisibility(View.INVISIBLE);
                ivStartArrowBelow.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_end: //选择结束日期
                selectTime(2);
                ivEndArrowHorizontal.setVisibility(View.INVISIBLE);
                ivEndArrowBelow.setVisibility(View.VISIBLE);
                break;
        }
    }

    //搜索单位
    private void searchUnit(){
        // Passes the typed text as code to the search screen. Its result comes back through
        // onActivityResult under UNITE_SELECT_REQUEST_CODE.
        Intent intent = new Intent(mActivity, SearchUnitActivity.class);
        intent.putExtra("code", etName.getText().toString());
        startActivityForResult(intent,SearchUnitFragment.UNITE_SELECT_REQUEST_CODE);
    }

    //筛选日期
    private void selectTime(final int selectType) {
        // A new picker is built on each tap. Both callbacks reset both pairs of arrows, so the
        // arrows end the same way whether a date was picked or the picker was cancelled.
        MyCustomTimePickerView pvTime = new MyCustomTimePickerView.Builder(this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ivStartArrowHorizontal.setVisibility(View.VISIBLE);
                ivStartArrowBelow.setVisibility(View.INVISIBLE);
                ivEndArrowHorizontal.setVisibility(View.VISIBLE);
                ivEndArrowBelow.setVisibility(View.INVISIBLE);
                // selectType 1 writes the start label and 2 writes the end label. rl_agree later
                // parses these labels back into timestamps.
                if ( selectType == 1 ){
                    tvStartTime.setText( getTime(date));
                    tvStartTime.setTextSize(15);
                    tvStartTime.setTextColor(getResources().getColor(R.color.textColor1));
                }else if ( selectType == 2 ){
                    tvEndTime.setText( getTime(date));
                    tvEndTime.setTextSize(15);
                    tvEndTime.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }

            @Override
            public void onCancle() {
                ivStartArrowHorizontal.setVisibility(View.VISIBLE);
                ivStartArrowBelow.setVisibility(View.INVISIBLE);
                ivEndArrowHorizontal.setVisibility(View.VISIBLE);
                ivEndArrowBelow.setVisibility(View.INVISIBLE);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .build();

        // The picker opens on the date already in the label, or on the current date when the label
        // is empty or still shows its placeholder.
        if ( selectType == 1 ){
            String timeStr = tvStartTime.getText().toString();
            if ("".equals(timeStr) || getResources().getString(R.string.textContent458).equals( timeStr ) ){
                //当前时间
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
            }else{
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(timeStr, "yyyy-MM-dd"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }

        if ( selectType == 2 ){
            String timeStr = tvEndTime.getText().toString();
            if ("".equals(timeStr) || getResources().getString(R.string.textContent459).equals( timeStr ) ){
                //当前时间
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
            }else{
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(timeStr, "yyyy-MM-dd"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }
    }

    /**
     * Uses the same yyyy-MM-dd pattern that rl_agree and selectTime parse, so a label written here
     * can be read back.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //切换三种状态
    private void changeStates(int type) {
        // Cases 1, 2 and 3 each highlight one tab heading and its arrow, open the filter panel,
        // and hide the list and bottom bar. That tab's summary label is made visible again only if
        // it has text. Any other value changes nothing.
        switch (type) {
            case 1://时间
                typeTime.setTextColor(getResources().getColor(R.color.tabTextColor));
                typeClient.setTextColor(getResources().getColor(R.color.textColor1));
                typeOrder.setTextColor(getResources().getColor(R.color.textColor1));
                timeArrow.setVisibility(View.VISIBLE);
                clientArrow.setVisibility(View.GONE);
                orderArrow.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                if (!"".equals(tvTime.getText().toString())) {
                    tvTime.setVisibility(View.VISIBLE);
                }
                break;
            case 2://客户
                typeTime.setTextColor(getResources().getColor(R.color.textColor1));
                typeClient.setTextColor(getResources().getColor(R.color.tabTextColor));
                typeOrder.setTextColor(getResources().getColor(R.color.textColor1));
                timeArrow.setVisibility(View.GONE);
                clientArrow.setVisibility(View.VISIBLE);
                orderArrow.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                if (!"".equals(tvClientName.getText().toString())) {
                    tvClientName.setVisibility(View.VISIBLE);
                }
                break;
            case 3://订单
                typeTime.setTextColor(getResources().getColor(R.color.textColor1));
                typeClient.setTextColor(getResources().getColor(R.color.textColor1));
                typeOrder.setTextColor(getResources().getColor(R.color.tabTextColor));
                timeArrow.setVisibility(View.GONE);
                clientArrow.setVisibility(View.GONE);
                orderArrow.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                if (!"".equals(tvOrder.getText().toString())) {
                    tvOrder.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        this.page = 1;
        httpBillList( page );
    }


    /**
     * page is the page to request. The field can change while the call is in flight, so the
     * callbacks compare against this copy.
     */
    private void httpBillList( final int page ){
        Map<String,String> map = new HashMap<>();
        // Only set filters are sent; a zero or negative value leaves that parameter out entirely.
        if ( start_time > 0 ){
          map.put("start_time", "" + start_time);
        }
        if ( end_time > 0 ){
            map.put("end_time", "" + end_time);
        }
        if ( unit_id > 0 ){
            // For example, unit_id 7 chosen as a client sends customer_id=7, while any other
            // unit_type sends supplier_id=7.
            if ( unit_type == SearchUnitFragment.DATA_TYPE_CLIENT){
                map.put("customer_id", "" + unit_id);
            }else{
                map.put("supplier_id", "" + unit_id);
            }
        }
        if ( bill_type_code > 0 ){
            map.put("bill_type_code", "" + bill_type_code);
        }
        map.put("page", "" + page );
        // Fixed page size of 20 rows.
        map.put("limit", "20" );
        final String url = "http://oa.trade-office.example/api_jxc/Add_Up/get_order_list";
        OkHttpUtils.post().url( url ).params(map)
                .build().execute( new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error( e, mActivity );
                setLoadErrorView();
                // Rolls back a failed later page only if no other request has moved the counter
                // since. For example, a pull-up moves page from 2 to 3 and the call fails; page
                // returns to 2, so the next pull-up asks for page 3 again.
                if (page > 1 && TimeAccountActivity.this.page == page) {
                    TimeAccountActivity.this.page = page - 1;
                }
                // Stops the pull indicator whether the request failed on the first page or a later
                // one.
                lv.onRefreshComplete();
            }
            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e( "时间流水账列表--" + response );
                try {
                    Gson gson = new Gson();
                    BillBean bean = gson.fromJson(response, BillBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    // Status 1 means success; any other status shows the server's msg and the
                    // error view.
                    if (status == 1) {
                        BillBean.DataBean data = bean.getData();
                        String bill_account = data.getBill_account(); //总账户
                        tv_account.setText( bill_account );
                        List<BillBean.DataBean.BillListBean> bill_list = data.getBill_list();
                        if ( bill_list != null && bill_list.size() > 0  ){
                            setNormalView();
                            // Page 1 replaces the rows, so a pull-down or a new filter does not
                            // append to old results.
                            if (  page == 1  ){
                                AllList.clear();
                            }
                            AllList.addAll( bill_list );
                            // Later pages only notify the adapter, so their rows appear only if
                            // the adapter reads from AllList itself.
                            if (adapter == null) {
                                setData(AllList);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }else if (page > 1){
                            // A null or empty later page keeps the loaded rows and steps the
                            // counter back.
                            TimeAccountActivity.this.page = page - 1;
                        }else{
                            // An empty first page shows the empty view and leaves AllList as it
                            // was.
                            setLoadEmptyView();
                        }
                        lv.onRefreshComplete();
                    }else{
                        ToastUtils.showToast(mActivity, msg);
                        setLoadErrorView();
                    }
                }catch ( Exception e ){
                    // Any exception while parsing or handling the response, such as a body that
                    // does not map to BillBean, lands here and sets tag to -1.
                    tag = -1;
                    ToastUtils.showToast(mActivity, "暂无权限");
                    setLoadEmptyView();
                }
            }
        });
    }

    private void setData(List<BillBean.DataBean.BillListBean> bill_list) {
        // Binds one row per bill: formatted time, bill type name, amount, and a name chosen by
        // bill type.
        adapter = new CommonAdaper<BillBean.DataBean.BillListBean>(mActivity, bill_list, R.layout.item_list_order) {
            @Override
            public void convert(final ViewHolder holder, BillBean.DataBean.BillListBean bean, int position) {
                holder.setText(R.id.tv_time, DateFormat.changeDateTwo( bean.getBill_time() ));
                holder.setText(R.id.tv_order, bean.getBill_type_name() );
                holder.setText(R.id.tv_money, bean.getBill_account());
                // Rows with bill type 1009 show the worker's real name; all other rows show
                // bill_enterprise.
                if ( bean.getBill_type() == 1009 ){
                    holder.setText(R.id.tv_name , bean.getWorker_real_name() );
                }else{
                    holder.setText(R.id.tv_name , bean.getBill_enterprise() );
                }
            }
        };
        lv.setAdapter(adapter);
    }

}
