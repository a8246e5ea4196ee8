/*
 * Filter screen for three account views (time, cash, warehouse). The user picks a tab, optional
 * start and end dates, an order type, a search target and, on the second tab only, a settlement
 * type. setAgree then opens the activity matching the tab, passing all choices as extras. Order
 * type and search target come back through onActivityResult; settlement types come from a list on
 * MyApplication and are picked in a dialog. The click handler, callbacks and setAgree share the
 * chosen tab, the picked ids, per-date flags and one reused Intent field.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.MyCustomTimePickerView;
import com.project.shangdao360.working.bean.JieSuanTypeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JournalAccountActivity extends BaseActivity {

    /**
     * Package-private rather than private because the generated ViewBinder in this package assigns
     * them directly; renaming a field means changing the binder too.
     */
    RelativeLayout rlTimeAccount;
    RelativeLayout rlCashAccount;
    RelativeLayout rlEntrepotAccount;
    TextView tvTimeAccount;
    TextView tvCashAccount;
    TextView tvEntrepotAccount;
    LinearLayout llJieSuanType;
    RelativeLayout rlStart;
    RelativeLayout rlEnd;
    RelativeLayout rlSelectOrderType;
    ImageView ivStartArrowHorizontal;
    ImageView ivStartArrowBelow;
    ImageView ivEndArrowHorizontal;
    ImageView ivEndArrowBelow;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvTypeName;
    RelativeLayout rlSearchCondition;
    RelativeLayout rlAgree;
    RelativeLayout rlJieSuanType;
    TextView tvJieSuanType;
    EditText etSearchCondition;
    TextView tvCancel;

    /**
     * The code elsewhere compares ACCOUNT_TYPE with the literals 1, 2 and 3 rather than with these
     * names, so these values must stay as they are.
     */
    private final int TIME_ACCOUNT = 1;//时间明细账
    private final int CASH_ACCOUNT = 2;//现金明细账
    private final int ENTREPOT_ACCOUNT = 3;//仓库明细账
    /**
     * Starts at 1; onClick sets it to 1, 2 or 3, and both the order-type launch and setAgree
     * switch on it.
     */
    private int ACCOUNT_TYPE = TIME_ACCOUNT;

    /**
     * Created in init, replaced in the order-type branch, then reused by the search launch and by
     * setAgree. It is not recreated between those steps, so extras already put on it (keyword, or
     * bill_type after the order-type screen) are still on it when the report screen starts.
     */
    private Intent intent;
    /**
     * Request code for the search-condition screen; onActivityResult pairs it with RESULT_OK.
     */
    private int REQUEST_CODE = 1005;
    private String start_time = "", end_time = "";
    /**
     * Zero means nothing chosen. setCancel resets all three to 0, and the settlement popup marks a
     * row checked when its pay id equals pay_id.
     */
    private int bill_type_code, pay_id, data_id;
    private String data_type;

    private Dialog dialog;//弹框
    /**
     * Set to 1 once a date is picked, and 0 initially and after cancel. setAgree sends the label
     * text only when the flag is 1, since otherwise the label holds a placeholder string.
     */
    private int start_time_tag, end_time_tag;//开始时间，结束时间是否选择了


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal_account);
        ButterKnife.bind(this);

        //获取结算类型
        http_getJxc_jieSuanType();

        // Must run before any click is handled, because the search branch and setAgree use intent
        // without creating it.
        init();
    }

    private void init() {
        intent = new Intent();
    }

    public void onClick(View view) {
        CommonUtil.hintKbTwo(JournalAccountActivity.this);

        switch (view.getId()) {
            // The three tab branches recolour the labels so only the chosen one uses tabTextColor,
            // set ACCOUNT_TYPE, and show the settlement row only for the second tab. Switching
            // tabs does not reset pay_id, so a settlement type picked earlier is still sent by
            // setAgree.
            case R.id.rl_time_account://时间明细账
                tvTimeAccount.setTextColor(getResources().getColor(R.color.tabTextColor));
                tvCashAccount.setTextColor(getResources().getColor(R.color.textColor1));
                tvEntrepotAccount.setTextColor(getResources().getColor(R.color.textColor1));
                llJieSuanType.setVisibility(View.GONE);
                ACCOUNT_TYPE = 1;
                break;
            case R.id.rl_cash_account://现金明细账
                tvTimeAccount.setTextColor(getResources().getColor(R.color.textColor1));
                tvCashAccount.setTextColor(getResources().getColor(R.color.tabTextColor));
                tvEntrepotAccount.setTextColor(getResources().getColor(R.color.textColor1));
                llJieSuanType.setVisibility(View.VISIBLE);
                ACCOUNT_TYPE = 2;
                break;
            case R.id.rl_entrepot_account://仓库明细账
                tvTimeAccount.setTextColor(getResources().getColor(R.color.textColor1));
                tvCashAccount.setTextColor(getResources().getColor(R.color.textColor1));
                tvEntrepotAccount.setTextColor(getResources().getColor(R.color.tabTextColor));
                llJieSuanType.setVisibility(View.GONE);
                ACCOUNT_TYPE = 3;
                break;
            case R.id.rl_start://开始时间
                // The row's arrow switches to the downward icon while the picker is open; the
                // picker's select and cancel callbacks switch both rows back.
                selectTime(1);
                ivStartArrowHorizontal.setVisibility(View.INVISIBLE);
                ivStartArrowBelow.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_end://结束时间
                selectTime(2);
                ivEndArrowHorizontal.setVisibility(View.INVISIBLE);
                ivEndArrowBelow.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_select_orderType://选择订单类型
                intent = new Intent(mActivity, SelectOrderTypeActivity.class);
                // The second tab sends bill_type 1 and the other two send 0. A value outside 1 to
                // 3 would send no bill_type extra.
                switch (ACCOUNT_TYPE) {
                    case 1://时间明细账
                        intent.putExtra("bill_type", 0);
                        break;
                    case 2://现金明细账
                        intent.putExtra("bill_type", 1);
                        break;
                    case 3://仓库明细账
                        intent.putExtra("bill_type", 0);
                        break;
                }
                startActivityForResult(intent, SelectOrderTypeActivity.ORDER_TYPE_REQUEST_CODE);
                break;
            case R.id.rl_search_condition://搜索条件
                // The current field text goes to the search screen as keyword. setClass retargets
                // the shared intent, whichever class it pointed at before.
                intent.putExtra("keyword", etSearchCondition.getText().toString().trim());
                intent.setClass(JournalAccountActivity.this, SearchConditionActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_jieSuanType://结算类型
                // A null or empty list shows a toast instead of an empty dialog.
                if (MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() > 0) {
                    show_jieSuanType_popup();
                } else {
                    ToastUtils.showCenterToast(JournalAccountActivity.this, "暂无数据");
                }
                break;
            case R.id.tv_cancel://取消
                setCancel();
                break;
            case R.id.rl_agree://同意
                setAgree();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 查看
     */
    private void setAgree() {
        // With neither date picked, both start_time and end_time are sent as empty strings.
        if (start_time_tag == 1) {
            start_time = tvStartTime.getText().toString().trim();
        } else {
            start_time = "";
        }

        if (end_time_tag == 1) {
            end_time = tvEndTime.getText().toString().trim();
        } else {
            end_time = "";
        }
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("bill_type_code", bill_type_code);
        intent.putExtra("pay_id", pay_id);
        // An empty search field drops any search target chosen earlier (data_id 0, data_type
        // empty), so clearing the box is enough to remove that filter.
        if ("".equals(etSearchCondition.getText().toString().trim())) {
            data_id = 0;
            data_type = "";
        }
        intent.putExtra("data_id", data_id);
        intent.putExtra("data_type", data_type);
        // Only the target class differs between tabs; every branch sends the same set of extras.
        switch (ACCOUNT_TYPE) {
            case 1://时间明细账
                intent.setClass(JournalAccountActivity.this, NewTimeAccountActivity.class);
                startActivity(intent);
                break;
            case 2://现金明细账
                intent.setClass(JournalAccountActivity.this, CashAccountActivity.class);
                startActivity(intent);
                break;
            case 3://仓库明细账
                intent.setClass(JournalAccountActivity.this, EntrepotAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 取消
     */
    private void setCancel() {
        // Restores every filter to its unpicked state: flags and ids go to 0, each label returns
        // to its placeholder string in textColor3, and the search text and target are cleared. The
        // chosen tab is left unchanged.
        start_time_tag = 0;
        tvStartTime.setText(getResources().getString(R.string.textContent458));
        tvStartTime.setTextColor(getResources().getColor(R.color.textColor3));

        end_time_tag = 0;
        tvEndTime.setText(getResources().getString(R.string.textContent459));
        tvEndTime.setTextColor(getResources().getColor(R.color.textColor3));

        bill_type_code = 0;
        tvTypeName.setText(getResources().getString(R.string.textContent455));
        tvTypeName.setTextColor(getResources().getColor(R.color.textColor3));

        pay_id = 0;
        tvJieSuanType.setText(getResources().getString(R.string.textContent733));
        tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor3));

        etSearchCondition.setText("");
        data_id = 0;
        data_type = "";
    }

    /**
     * 结算类型弹窗
     */
    private void show_jieSuanType_popup() {
        CommonUtil.hintKbTwo(JournalAccountActivity.this);
        View view = LayoutInflater.from(JournalAccountActivity.this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lvPopup = (ListView) view.findViewById(R.id.lv_popup);

        // A new adapter over the shared MyApplication list is built each time the dialog opens.
        lvPopup.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(JournalAccountActivity.this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean bean, int position) {
                holder.setText(R.id.type_name, bean.getPay_name());
                // The checked state is recomputed from pay_id on every bind, so only rows whose
                // pay id equals pay_id show the selected icon. After cancel, with pay_id at 0, no
                // row is marked unless an entry has pay id 0.
                if (pay_id == bean.getPay_id()) {
                    bean.setIsChecked(1);
                } else {
                    bean.setIsChecked(0);
                }

                if (bean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });

        // A new Dialog is created each time; the field holds the latest one so the item listener
        // can dismiss it.
        dialog = new Dialog(JournalAccountActivity.this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The tapped bean's pay id becomes pay_id, which setAgree sends, and its name
                    // replaces the placeholder label.
                    JieSuanTypeBean.DataBean bean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id = bean.getPay_id();
                    String jsType = bean.getPay_name();
                    // Because convert recomputes the flag from pay_id, this value only matters
                    // until the row is next bound.
                    bean.setIsChecked(1);

                    tvJieSuanType.setText(jsType);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择单据
        if (requestCode == SelectOrderTypeActivity.ORDER_TYPE_REQUEST_CODE && resultCode == SelectOrderTypeActivity.ORDER_TYPE_RESULT_CODE) {
            // Counts only when both the request code and the custom result code match.
            // bill_type_code falls back to 0, and a missing name is shown as empty text.
            bill_type_code = data.getIntExtra("bill_type_code", 0);
            String order_name = data.getStringExtra("bill_type_name");
            if (order_name == null) {
                order_name = "";
            }
            tvTypeName.setText(order_name);
            tvTypeName.setTextColor(getResources().getColor(R.color.textColor1));
        }

        //搜索条件
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Stores the chosen target for setAgree and writes its name into the search field with
            // the cursor at the end. If the name is null, the field keeps its old text while
            // data_id and data_type still change.
            data_id = data.getIntExtra("data_id", 0);
            data_type = data.getStringExtra("data_type");
            String keyword = data.getStringExtra("data_name");
            if (keyword != null) {
                etSearchCondition.setText(keyword);
                etSearchCondition.setSelection(keyword.length());
            }
        }
    }

    /**
     * 选择时间，type 为 1 时选开始时间，为 2 时选结束时间
     */
    private void selectTime(final int type) {
        // The same callbacks serve both rows; type selects which label and which flag the chosen
        // date updates.
        MyCustomTimePickerView pvTime = new MyCustomTimePickerView.Builder(JournalAccountActivity.this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ivStartArrowHorizontal.setVisibility(View.VISIBLE);
                ivStartArrowBelow.setVisibility(View.INVISIBLE);
                ivEndArrowHorizontal.setVisibility(View.VISIBLE);
                ivEndArrowBelow.setVisibility(View.INVISIBLE);
                if (type == 1) {
                    // getTime writes yyyy-MM-dd, the same pattern parsed below when the picker
                    // reopens, so a picked date comes back into the picker unchanged.
                    tvStartTime.setText(getTime(date));
                    tvStartTime.setTextSize(15);
                    tvStartTime.setTextColor(getResources().getColor(R.color.textColor1));
                    start_time_tag = 1;
                } else if (type == 2) {
                    tvEndTime.setText(getTime(date));
                    tvEndTime.setTextSize(15);
                    tvEndTime.setTextColor(getResources().getColor(R.color.textColor1));
                    end_time_tag = 1;
                }
            }

            @Override
            public void onCancle() {//取消事件回调
                ivStartArrowHorizontal.setVisibility(View.VISIBLE);
                ivStartArrowBelow.setVisibility(View.INVISIBLE);
                ivEndArrowHorizontal.setVisibility(View.VISIBLE);
                ivEndArrowBelow.setVisibility(View.INVISIBLE);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false).build();


        // The picker opens on today if the label is empty or still shows its placeholder;
        // otherwise it opens on the date parsed from the label.
        if (type == 1) {
            String sTime = tvStartTime.getText().toString();
            if ("".equals(sTime) || getResources().getString(R.string.textContent458).equals(sTime)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar c = Calendar.getInstance();
                Date startTimeDate = DateFormat.stringToDate(sTime, "yyyy-MM-dd"); // 将字符串转换为时间日期
                c.setTime(startTimeDate);
                pvTime.setDate(c);
            }
            pvTime.show();
        }
        if (type == 2) {
            String sTime = tvEndTime.getText().toString();
            if ("".equals(sTime) || getResources().getString(R.string.textContent459).equals(sTime)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar c = Calendar.getInstance();
                Date endTimeDate = DateFormat.stringToDate(sTime, "yyyy-MM-dd"); // 将字符串转换为时间日期
                c.setTime(endTimeDate);
                pvTime.setDate(c);
            }
            pvTime.show();
        }
    }

    private String getTime(Date date) {
        // A new formatter is made on each call, using the default locale and time zone; only year,
        // month and day are kept.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
