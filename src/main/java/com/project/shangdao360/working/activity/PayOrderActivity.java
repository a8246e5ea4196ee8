/*
 * Screen for creating, viewing, paging through and approving a payment order. onCreate binds the
 * views; init then reads the launch extras and picks one of four modes (read-only review with an
 * approve button, read-only journal view, freight advance with a prefilled amount, or a new
 * order), and each mode starts a different server request. Bills for the chosen date range and
 * settlement type are loaded page by page into goodsList with date header rows between them, and
 * an item's settle amounts can be edited in a popup. Submitting checks the partner, settlement
 * type and amount, compresses the chosen photos on a worker thread into map, and then posts the
 * form together with the bills (header rows removed) as JSON. The fields partner_id, pay_id,
 * worker_id, department_id, pre_page and next_page are filled both by detail responses and by user
 * choices, and submit reads them back.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.activity.JieSuanChooseActivity;
import com.project.shangdao360.home.adapter.ReceiptAdapter;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.MyCustomTimePickerView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.BillCheckSuccessBean;
import com.project.shangdao360.working.bean.GetPrePageSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.JieSuanUnitBean;
import com.project.shangdao360.working.bean.JxcDepartmentBean;
import com.project.shangdao360.working.bean.NewOrderSubmitBean;
import com.project.shangdao360.working.bean.ReceiptOrderDetailBean;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.project.shangdao360.working.newOrder.NewUtil;
import com.project.shangdao360.working.newOrder.bean.ReceiptBillModel;
import com.project.shangdao360.working.window.JieSuanUnitWindow;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 付款单
 */
public class PayOrderActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {
    /**
     * Request code for the multi-image selector; onActivityResult matches it to append the
     * returned paths.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Request code for the agent picker, whose result carries a serialized selected_bean.
     */
    private static final int REQUEST_CODE_PERSON = 735;
    LinearLayout ivBack;                  //返回
    EditText etTotalMoney;                //实付款
    EditText etZhaiyao;                   //摘要
    EditText etCount;                     //附单数
    NoScrollGridView gvSelectManager;     //选择可管理
    RelativeLayout rlCamera;              //点击跳转到相机相册
    NoScrollGridView gvPhoto;             //照片
    RelativeLayout rlJiesuanUnit;         //结算单位
    TextView tvUnit;                      //结算单位名称
    TextView tvDepartment;                //部门名称
    RelativeLayout rlDepartment;          //部门
    TextView tvJieSuanType;               //结算方式
    RelativeLayout rlJieSuanType;         //结算方式布局
    Button btnCommit;                     //提交
    TextView person;                      //办单人
    RelativeLayout rlPerson;              //点击跳转到可选择经办人
    TextView tvImgCount;                  //照片数
    TextView tvPrePage;                   //上页
    RelativeLayout rlPrePage;             //上页父布局
    TextView tvNextPage;                  //下页
    ImageView ivUnit;                     //箭头
    ImageView ivPerson;
    ImageView ivDepartment;
    ImageView ivJieSuanType;
    LinearLayout llUploadImgs;            //显示已保存的图片
    TextView tvEditor;                    //编辑
    LinearLayout llZhaiyao;               //摘要
    View lineZhaiyao;                     //摘要分割线
    TextView tvPayMoney;                  //付款
    /**
     * Local paths of the photos picked or taken; only these are compressed and uploaded at submit,
     * and their count drives the limit of 10.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * Used to work out how many more images the selector may return; the camera click checks the
     * literal 10 instead.
     */
    private int MAX = 10;
    /**
     * Replaced by each selector result, then copied item by item into list_path.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private String attach_img_paths;      //已保存的图片路径
    LinearLayout bottom;                  //底部父布局
    /**
     * Agent id; 0 means no agent, which setEditable shows as a placeholder and setUnEditable shows
     * as blank text.
     */
    private int worker_id;
    private String department_name = "";    //部门名称
    private String worker_real_name = "";   //经办人姓名
    /**
     * Compressed upload files keyed by file name, rebuilt on every submit; two files with the same
     * name would keep only the last one.
     */
    private Map<String, File> map = new HashMap<>(); //压缩图片
    private boolean isEditable = true;      //编辑
    /**
     * 1-based page of the bill list; reset to 1 whenever the date range or settlement type
     * changes, and stepped back when a request fails.
     */
    private int page2 = 1;                   //账单列表页码
    private GridViewSelectManagerAdapter adapter2;
    /**
     * Selected managers, replaced as a whole by the com.select.manager broadcast and shared with
     * adapter2.
     */
    private List<GridViewSelectManagerBean> list2;
    /**
     * Created while the activity is being constructed on the main thread, so its callback runs
     * there; the compression thread sends message 0 to start the network submit back on the UI
     * thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                http_commit();
            }
            return false;
        }
    });
    /**
     * Comma-joined manager ids built by getUserIds before each submit.
     */
    private String user_ids;
    private GridViewPhotosAdapter adapter_photo;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    private PopupWindow mPopWindow;
    /**
     * Output path of the camera photo; saved in onSaveInstanceState so the result can still be
     * decoded if the activity is recreated while the camera is open.
     */
    private String imgPath;
    private Dialog dialog;
    /**
     * Id of the bill being reviewed or paid; it comes from the launch extras and is 0 for a plain
     * new order.
     */
    private int ed_bill_data_id;             //单据id
    /**
     * Server ids of the neighbouring payment orders; 0 means there is none, which disables the
     * matching button.
     */
    private int pre_page;                    //上一页ID
    private int next_page;                   //下一页Id
    /**
     * Set to 1 once the user has paged back or has submitted; only then does the next-page click
     * do anything.
     */
    private int custom_nextPage_tag;
    private int bill_type_code;
    private boolean isFromBillsCheckActivity;
    private int department_id;
    CustomPopWindow mPopWindow_commit;
    /**
     * Filled only by http_getDetail; while it is non-null, a submit sends no attachment files.
     */
    private ReceiptOrderDetailBean.DataBean.BillDataBean bill_data; //单据对象
    LinearLayout llCheck;
    private boolean isFromFreightAdvancePayOrder;
    /**
     * The id last passed to http_getDetail, reused by reLoadingData when the user retries after an
     * error.
     */
    private int page;
    LinearLayout layout_ext;               //展开收起
    TextView tv_ext;
    RelativeLayout rl_start;            //开始时间--选择布局
    RelativeLayout rl_end;              //结束时间---选择布局
    TextView tv_startTime;              //开始时间
    TextView tv_endTime;                //结束时间
    ImageView arr_start_h;              //开始时间收起箭头
    ImageView arr_start_b;              //开始时间展开箭头
    ImageView arr_end_h;                //结束时间收起箭头
    ImageView arr_end_b;                //结束时间展开箭头
    PullToRefreshListView lv;               //下拉加载视图
    private boolean isFromJournalAccount;
    private String payment_code;           //付款单号
    JieSuanUnitWindow jieSuanUnitWindow;   //结算单位选择
    /**
     * partner_type is 1 for a supplier and 2 for a customer, as setData assigns them; 0 for either
     * field means nothing has been chosen yet.
     */
    private int partner_id;                  //结算单位id
    private int partner_type;                //结算单位类型
    /**
     * Settlement type id; it is required for submit and also filters the bill list request.
     */
    private int pay_id;                       //结算类型id
    /**
     * Created on the first successful list response and kept afterwards, because it holds
     * goodsList by reference.
     */
    ReceiptAdapter receiptAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imgPath is restored before any result can arrive, so a camera result that comes back
        // after recreation still finds its file.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_pay_order);
        // Must come before init, which reads and changes the bound views.
        ButterKnife.bind(this);
        initPageView();
        init();
        initData();
        // These requests run at the same time; their responses may arrive in any order and each
        // updates its own part of the screen.
        loadBillList();
        http_getJieSuanUnit();
        http_getJxc_department();
        http_getJxc_jieSuanType();
    }

    /**
     * 加载账单
     */
    public void loadBillList() {
        // Shows the loading state first; the list response later switches to the normal or error
        // view.
        setLoadLoadingView();
        httpBillList();
    }

    /**
     * 获取上页ID
     * 初始化
     */
    private void init() {
        //根据时间段请求
        eTime = getTime(new Date());
        // The default range runs from the date given by NewUtil.getOldDate up to today, and both
        // ends are written into the text views that httpBillList reads.
        sTime = NewUtil.getOldDate(-7);
        tv_endTime.setText(eTime);
        tv_startTime.setText(sTime);

        // Previous page stays disabled until a response supplies a non-zero pre_page and
        // setPrePageStatus runs.
        rlPrePage.setEnabled(false);
        EditTextHintTextSize.setHintTextSize(etTotalMoney, getResources().getString(R.string.textContent735), 15);
        EditTextHintTextSize.setHintTextSize(etZhaiyao, getResources().getString(R.string.textContent737), 15);
        EditTextHintTextSize.setHintTextSize(etCount, getResources().getString(R.string.textContent739), 15);

        etTotalMoney.addTextChangedListener(new MoneyTextWatcher(etTotalMoney));
        //广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        // Registered once per instance here and unregistered in onDestroy, so init must not run
        // twice on the same activity.
        registerReceiver(mReceiver, intentFilter);
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromFreightAdvancePayOrder = getIntent().getBooleanExtra("isFromFreightAdvancePayOrder", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);
        // Review mode from the approval list: the form is read-only, the bottom bar is hidden, the
        // approve button is shown, and the bill is loaded by type and id.
        if (isFromBillsCheckActivity) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            bottom.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else {
            // Journal mode is the same as review mode except that no approve button is shown.
            if (isFromJournalAccount) {
                bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
                ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
                bottom.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                hideButton();
                setUnEditable();
                http_getCheckDetail();
            } else {
                // Freight advance mode still fetches a new order code, but it prefills the amount
                // from the caller and hides the edit link and the bottom bar.
                if (isFromFreightAdvancePayOrder) {
                    http_getOrderCode();
                    String ed_bill_account = getIntent().getStringExtra("ed_bill_account");
                    ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
                    tvEditor.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    etTotalMoney.setText(ed_bill_account);
                    // The cursor is moved to the end of the prefilled amount; the guard skips this
                    // when the extra is missing or empty.
                    if(!TextUtils.isEmpty(ed_bill_account)) {
                        etTotalMoney.setSelection(ed_bill_account.length());
                    }
                } else {
                    // Plain new order: only the order code and previous-page id are needed, and
                    // the approve button is hidden.
                    http_getOrderCode();
                    llCheck.setVisibility(View.GONE);
                }
            }
        }
        jieSuanUnitWindow = new JieSuanUnitWindow(mActivity);
        PullToRefreshUtil.initIndicator(lv);
        // Pulling down reloads from page 1; pulling up asks for the next page, and httpBillList
        // rolls page2 back if that request fails.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page2 = 1;
                httpBillList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page2++;
                httpBillList();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with bill_id 0 are the date headers that sortData inserts, so only real
                // bills open the amount editor.
                ReceiptBillModel.BillBean billBean = (ReceiptBillModel.BillBean) parent.getAdapter().getItem(position);
                if (billBean.getBill_id() != 0) {
                    openWindow(billBean);
                }
            }
        });
    }

    /**
     * 初始化选择可管理点
     */
    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);
    }

    public void onclick(View v) {
        // The keyboard is hidden before every action so that popups and pickers are not covered by
        // it.
        CommonUtil.hintKbTwo(this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_editor:
                setEditable();
                break;
            case R.id.rl_department:
                // Department and settlement type choices come from lists cached on MyApplication;
                // if a list is empty or not loaded yet, a toast appears instead of a popup.
                if (MyApplication.DepartmentData != null && MyApplication.DepartmentData.size() > 0) {
                    show_department_popup();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            case R.id.rl_jieSuanType:
                if (MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() > 0) {
                    show_jieSuanType_popup();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            case R.id.rl_jiesuan_unit:
                //选择结算单位
                startActivityForResult(new Intent(this, JieSuanChooseActivity.class), 738);
                break;
            case R.id.btn_commit:
                // Validates first; nothing is sent unless partner, settlement type and amount are
                // all present.
                isNull();
                break;
            case R.id.rl_camera:
                // At 10 photos no source popup is opened; below that the selector is limited to
                // the remaining slots.
                if (list_path.size() == 10) {
                    ToastUtils.showCenterToast(this, "最多选择10张照片");
                } else {
                    String[] needPermissions = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    if (!MPermissionUtils.checkPermissions(this, needPermissions)) {
                        // Storage and camera permissions are requested together; the popup opens
                        // only in the granted callback, and the dim is undone when the popup
                        // closes.
                        MPermissionUtils.requestPermissionsResult(this, 1003, needPermissions, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                showPopopwindow();
                                backgroundAlpha(0.5f);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.showCenterToast(mActivity, "请到授权管理打开权限");
                            }
                        });
                    } else {
                        showPopopwindow();
                        backgroundAlpha(0.5f);
                    }
                }
                break;
            case R.id.rl_person:
                Intent intent = new Intent(this, SelectBaoXiaoPersonActivity.class);
                intent.putExtra("isFromReceiptOrderActivity", true);//标识是从该Activity跳转过去的，单独处理isFromReceiptOrderActivity
                intent.putExtra("worker_id", worker_id);
                startActivityForResult(intent, REQUEST_CODE_PERSON);
                break;
            case R.id.rl_pre_page:
                // Loads the previous order and enables the next button, since after going back
                // there is now a later order to return to.
                http_getDetail(pre_page);
                custom_nextPage_tag = 1;
                setNextPageClickable();
                break;
            case R.id.tv_next_page:
                // When next_page is 0, the last order has been reached, so the screen is restarted
                // as a blank new order rather than loading id 0.
                if (custom_nextPage_tag == 1) {
                    setNextPageClickable();
                    if (next_page != 0) {
                        http_getDetail(next_page);
                    } else {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(this, PayOrderActivity.class);
                    }
                }
                break;
            case R.id.ll_check:
                http_check();
                break;
            case R.id.rl_start:
                selectTime(1);
                // The down arrow is shown while the picker is open; both picker callbacks switch
                // back to the right-pointing arrows.
                arr_start_h.setVisibility(View.INVISIBLE);
                arr_start_b.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_end:
                selectTime(2);
                arr_end_h.setVisibility(View.INVISIBLE);
                arr_end_b.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ext:
                // Toggles the extra section and swaps the link text between its open and close
                // strings.
                if (layout_ext.getVisibility() == View.GONE) {
                    layout_ext.setVisibility(View.VISIBLE);
                    tv_ext.setText(mActivity.getResources().getString(R.string.str_layout_close));
                } else {
                    layout_ext.setVisibility(View.GONE);
                    tv_ext.setText(mActivity.getResources().getString(R.string.str_layout_open));
                }
                break;
        }
    }
    //选择时间
    private void selectTime(final int type) {
        MyCustomTimePickerView pvTime = new MyCustomTimePickerView.Builder(this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both arrow pairs are reset because only one of them was changed when the picker
                // opened.
                arr_start_h.setVisibility(View.VISIBLE);
                arr_start_b.setVisibility(View.INVISIBLE);
                arr_end_h.setVisibility(View.VISIBLE);
                arr_end_b.setVisibility(View.INVISIBLE);
                if (type == 1) {
                    tv_startTime.setText(getTime(date));
                    tv_startTime.setTextSize(15);
                    tv_startTime.setTextColor(PayOrderActivity.this.getResources().getColor(R.color.textColor1));
                } else if (type == 2) {
                    tv_endTime.setText(getTime(date));
                    tv_endTime.setTextSize(15);
                    tv_endTime.setTextColor(PayOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
                // Any date choice reloads the list from the first page with the new range.
                page2 = 1;
                loadBillList();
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
            String time = tv_startTime.getText().toString();
            // The current text is parsed as yyyy-MM-dd only when it is neither empty nor the
            // placeholder string, which would not parse; otherwise the picker opens on today.
            if (!"".equals(time) && !getResources().getString(R.string.textContent458).equals(time)) {
                //如果点击的是已选的时间 直接显示已选时间
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(DateFormat.stringToDate(time, "yyyy-MM-dd"));
                pvTime.setDate(startCalendar);
            } else        //点击默认显示时间
            {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }
        if (type == 2) {
            String time = tv_endTime.getText().toString();
            if (!"".equals(time) && !getResources().getString(R.string.textContent459).equals(time)) {
                //如果点击的是已选的时间 直接显示已选时间
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(DateFormat.stringToDate(time, "yyyy-MM-dd"));
                pvTime.setDate(startCalendar);
            } else        //点击默认显示时间
            {
                pvTime.setDate(Calendar.getInstance());
            }
            pvTime.show();
        }
    }

    String eTime = "";
    String sTime = "";
    /**
     * Formats with yyyy-MM-dd, the same pattern selectTime uses to parse the text back, so values
     * round-trip through the text views.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * 获取上页ID及单号
     */
    private void http_getOrderCode() {
        // Used for new orders: fetches the id of the most recent order (pre_page) and a bill code
        // for the new one.
        OkHttpUtils
                .post()
                .url("http://oa.trade-office.example/api_jxc/payment/get_pre_page")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // On failure pre_page is still 0, so the buttons are refreshed to their
                        // disabled state.
                        setPrePageStatus();           //设置上页按钮状态
                        setNextPageStatus();          //设置下页按钮状态
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("获取上页页码" + response);
                        try {
                            GetPrePageSuccessBean getPrePageSuccessBean = new Gson().fromJson(response, GetPrePageSuccessBean.class);
                            int status = getPrePageSuccessBean.getStatus();
                            String msg = getPrePageSuccessBean.getMsg();
                            // Status 1 is success; any other status shows the server message and
                            // leaves pre_page unchanged.
                            if (status == 1) {
                                GetPrePageSuccessBean.DataBean data = getPrePageSuccessBean.getData();
                                if (data != null) {
                                    pre_page = data.getPre_page();
                                    payment_code = data.getBill_code();
                                    setPrePageStatus();           //设置上页按钮状态
                                    setNextPageStatus();          //设置下页按钮状态
                                }
                            } else {
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    private void setNextPageStatus() {
    }

    /**
     * Set by isNull on the UI thread and read later by http_commit, possibly after the compression
     * thread has finished.
     */
    private String totalMoney;

    /**
     * 提交数据
     */
    private void isNull() {
        // The checks run in order (partner, settlement type, amount) and only the first one that
        // fails shows its hint; photos, agent and summary are optional.
        totalMoney = etTotalMoney.getText().toString().trim();
        if (partner_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent726));
        } else if (pay_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent733));
        } else if (TextUtils.isEmpty(totalMoney)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent735));
        } else {
            //提交图片 可以有图，也可以没图
            httpCommit();
        }
    }

    /**
     * 提交异步压缩图片
     */
    private void httpCommit() {
        // The commit dialog opened here is closed only in http_commit's response and error
        // callbacks.
        CommitDialgUtil.showCommitDialog(this);
        // Decoding and compressing full-size photos runs off the UI thread so the screen does not
        // freeze.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Cleared first so that files from an earlier submit attempt are never sent again.
                map.clear();
                if (list_path.size() > 0) {
                    for (int i = 0; i < list_path.size(); i++) {
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        bitmap = BitmapUtil.comp(bitmap);
                        File f = BitmapUtil.file_compressImage(bitmap);
                        // Keyed by the compressed file's name, which becomes the file name of that
                        // part of the upload.
                        map.put(f.getName(), f);//创建文件，压缩后的
                    }
                    // Sends message 0 so that the handler runs http_commit on the main thread
                    // after all photos are compressed.
                    handler.sendEmptyMessage(0);
                } else {
                    http_commit();
                }
            }
        }.start();
    }
    /**
     * Flattened bill list with date header rows; the adapter shows it, changeListData edits it,
     * and http_commit sends it with the headers removed.
     */
    List<ReceiptBillModel.BillBean> goodsList = new ArrayList<>();
    /**
     * 提交网络
     */
    private void http_commit() {
        //获取可管理人员ids
        getUserIds();
        // Header rows are removed by toBase before the list is serialized, so only real bills
        // reach the server.
        String data = new Gson().toJson(toBase(goodsList));
        //获取经办人
        String name = person.getText().toString().trim();
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://oa.trade-office.example/api_jxc/payment/payment_submit")
                .addParams("ed_bill_data_id", ed_bill_data_id + "")  //单据ID
                .addParams("payment_code", "")  //付款单号，选填
                .addParams("partner_id", partner_id + "")  //结算单位a_id
                .addParams("partner_type", partner_type + "") //结算单位a_type
                .addParams("department_id", department_id + "")  //部门id
                .addParams("department_name", department_name)  //部门name
                .addParams("agent_id", worker_id + "")  //经办人id
                .addParams("agent_name", name)  //经办人name
                .addParams("pay_id", pay_id + "")  //结算方式
                .addParams("real_amount", totalMoney)  //实付款
                .addParams("from_code", "2002")
                .addParams("bill_marks", etZhaiyao.getText().toString().trim()) //摘要
                .addParams("attach_num", etCount.getText().toString().trim())//附件数量
                .addParams("bill_data", data);//结算单据
        // Files are attached only while no loaded bill_data exists, that is when creating a new
        // order rather than resubmitting a loaded one.
        if(map!=null&&bill_data==null) {
            postFormBuilder.addFiles("attach_imgs[]", map);//附件=文件
        }
        postFormBuilder .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("提交" + response);
                        // The dialog is closed before parsing so that a parse failure cannot leave
                        // it on screen.
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            NewOrderSubmitBean newOrderSubmitBean = new Gson().fromJson(response, NewOrderSubmitBean.class);
                            int status = newOrderSubmitBean.getStatus();
                            String msg = newOrderSubmitBean.getMsg();
                            NewOrderSubmitBean.DataBean data1 = newOrderSubmitBean.getData();
                            if (status == 1) {
                                if (data1 != null) {
                                    //上页ID
                                    pre_page = data1.getPre_page();
                                    //下页ID
                                    next_page = data1.getNext_page();
                                    int auto_save = data1.getAuto_save();
                                    // Freight mode tells the calling screen to refresh and closes;
                                    // otherwise this screen closes and a fresh instance opens for
                                    // the next order.
                                    if (isFromFreightAdvancePayOrder) {//刷新账单明细页面
                                        sendBroadcast(new Intent("com.refresh.result"));
                                        finish();
                                    } else {//正常刷新当前页
                                        finish();
                                        ActivitySkipUtil.skipAnotherActivity(mActivity, PayOrderActivity.class);
                                    }
                                }
                                // These steps still run on the finishing instance after the
                                // restart above.
                                setUnEditable();
                                custom_nextPage_tag = 1;
                                setNextPageClickable();
                                // A single space is put into blank fields; setEditable later
                                // treats any text that trims to empty as blank and restores the
                                // hint.
                                if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
                                    etCount.setText(" ");
                                }
                                if (TextUtils.isEmpty(etZhaiyao.getText().toString().trim())) {
                                    etZhaiyao.setText(" ");
                                }
                                ToastUtils.showCenterToast(mActivity, msg);
                            } else {
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or handling the response shows this
                            // fixed message instead of the server's.
                            ToastUtils.showCenterToast(mActivity, "暂无权限");
                        }
                    }
                });
    }

    /**
     * Returns a copy without header rows. Example: ids [0, 12, 15, 0, 20] lose index 3 and then
     * index 0, leaving [12, 15, 20]; removing from the back keeps the remaining indexes of the
     * copy in step with datas.
     */
    private Collection<? extends ReceiptBillModel.BillBean> toBase(List<ReceiptBillModel.BillBean> datas) {
        List<ReceiptBillModel.BillBean> strings = new ArrayList<>();
        strings.addAll(datas);
        // 从后往前删除，避免下标错位
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).getBill_id() == 0) {
                strings.remove(i);
            }
        }
        return strings;
    }

    @Override
    public void reLoadingData() {
        // Retry from the error view: review and journal modes reload the approval detail, other
        // modes reload the last order id that was requested.
        if (isFromBillsCheckActivity || isFromJournalAccount) {
            http_getCheckDetail();
        } else {
            http_getDetail(page);
        }
    }

    /**
     * 获取账单详情（审核）
     */
    private void http_getCheckDetail() {
        // Review and journal detail: the bill comes from the approval endpoint by type and id, and
        // pre and next ids are not read from it.
        setLoadLoadingView();
        OkHttpUtils
                .post()
                .url("http://oa.trade-office.example/api_jxc/Examine/get_bill_info")
                .addParams("bill_type", bill_type_code + "")
                .addParams("bill_id", ed_bill_data_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("付款单审核详情数据" + response);
                        try {
                            ReceiptOrderDetailBean jsonModel = new Gson().fromJson(response, ReceiptOrderDetailBean.class);
                            int status = jsonModel.getStatus();
                            String msg = jsonModel.getMsg();
                            ReceiptOrderDetailBean.DataBean data = jsonModel.getData();
                            if (status == 1) {
                                setNormalView();  //页面恢复 正常状态
                                if (data != null) {
                                    ReceiptOrderDetailBean.DataBean.BillDataBean checkBillData = data.getBill_data();
                                    // setData skips the editable-state switch when
                                    // isFromBillsCheckActivity is set, so the review layout chosen
                                    // in init is kept.
                                    setData(checkBillData);
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 获取详情数据
     *
     * @param page
     */
    private void http_getDetail(int page) {
        setLoadLoadingView();
        // The id is stored before the request so that reLoadingData can retry the same order.
        this.page = page;
        OkHttpUtils
                .post()
                .url("http://oa.trade-office.example/api_jxc/payment/get_payment_info")
                .addParams("payment_id", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        hideButton();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("付款单详情数据" + response);
                        try {
                            ReceiptOrderDetailBean jsonModel = new Gson().fromJson(response, ReceiptOrderDetailBean.class);
                            int status = jsonModel.getStatus();
                            String msg = jsonModel.getMsg();
                            ReceiptOrderDetailBean.DataBean data = jsonModel.getData();
                            if (status == 1) {
                                setNormalView();  //页面恢复 正常状态
                                if (data != null) {
                                    //上页ID
                                    pre_page = data.getPre_page();
                                    //下页ID
                                    next_page = data.getNext_page();
                                    next_page = data.getNext_page();
                                    // Kept in a field; being non-null also stops attachment upload
                                    // on a later submit.
                                    bill_data = data.getBill_data();
                                    setData(bill_data);
                                }
                            } else {
                                setLoadErrorView();
                                hideButton();
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            hideButton();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    private void setData(ReceiptOrderDetailBean.DataBean.BillDataBean bill_data) {
        if (bill_data != null) {
            // The button states are refreshed from pre_page, which the caller set just before this
            // call.
            setPrePageStatus();           //设置上页按钮状态
            setNextPageStatus();          //设置下页按钮状态
            int examine_status = bill_data.getExamine_status();//单据审核状态，看是否可编辑
            payment_code = bill_data.getPayment_code();//付款单号
            int supplier_id = bill_data.getSupplier_id();
            String supplier_name = bill_data.getSupplier_name();
            int customer_id = bill_data.getCustomer_id();
            String customer_name = bill_data.getCustomer_name();
            String customer_receivable_amount = bill_data.getCustomer_receivable_amount();
            String supplier_payable_amount = bill_data.getSupplier_payable_amount();
            worker_id = bill_data.getAgent_id();//经办人ID
            worker_real_name = bill_data.getAgent_name();//经办人姓名
            department_id = bill_data.getDepartment_id();//部门ID
            department_name = bill_data.getDepartment_name();//部门名称
            pay_id = bill_data.getPay_id();
            String pay_name = bill_data.getPay_name();
            String real_amount = bill_data.getReal_amount();//实付款
            int attach_num = bill_data.getAttach_num();//附单数量
            String bill_marks = bill_data.getBill_marks();//摘要
            attach_img_paths = bill_data.getAttach_img_paths();
            // A supplier sets partner type 1 and shows the payable amount unchanged; a customer
            // sets type 2. If both ids are non-zero, the customer block runs second and wins.
            if (supplier_id != 0) {
                partner_id = supplier_id;
                partner_type = 1;
                tvUnit.setText(supplier_name);
                tvUnit.setTextColor(getResources().getColor(R.color.textColor1));
                tvPayMoney.setText(supplier_payable_amount);
            }
            if (customer_id != 0) {
                partner_id = customer_id;
                partner_type = 2;
                tvUnit.setText(customer_name);
                tvUnit.setTextColor(getResources().getColor(R.color.textColor1));
                if(!TextUtils.isEmpty(customer_receivable_amount)) {
                    // The customer amount is shown with its sign flipped: "150.5" shows -150.5,
                    // "-20" shows 20.0, and "0" shows 0.0. A value that is not a number throws,
                    // and the calling response handler treats that as a data error.
                    double v = Double.parseDouble(customer_receivable_amount);
                    if (v == 0) {
                        tvPayMoney.setText("" + v);
                    }
                    if (v > 0) {
                        tvPayMoney.setText("-" + v);
                    }
                    if (v < 0) {
                        tvPayMoney.setText(Math.abs(v) + "");
                    }
                }
            }
            // 判断有无摘要
            if (TextUtils.isEmpty(bill_marks)) {
                hideZhaiyao();
            } else {
                showZhaiyao();
            }
            // Every known status locks the form; statuses 0 and 2 show the edit and commit buttons
            // and status 1 hides them, while any other value leaves the current state unchanged.
            if (!isFromBillsCheckActivity) {
                //判断是否可以编辑
                switch (examine_status) {
                    case 0:
                        setUnEditable();
                        isEditable = false;
                        showButton();
                        break;
                    case 1:
                        setUnEditable();
                        isEditable = false;
                        hideButton();
                        break;
                    case 2:
                        setUnEditable();
                        isEditable = false;
                        showButton();
                        break;
                }
            }
            // Saved attachments replace the photo picker: the camera entry is hidden and the
            // server paths are shown.
            isShowImages(attach_img_paths);
            person.setText(worker_real_name);
            person.setTextColor(getResources().getColor(R.color.textColor1));
            tvDepartment.setText(department_name);
            tvDepartment.setTextColor(getResources().getColor(R.color.textColor1));
            tvJieSuanType.setText(pay_name);
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
            etTotalMoney.setText(real_amount);
            etCount.setText(attach_num + "");
            etZhaiyao.setText(bill_marks);
        } else {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
        }
    }

    /**
     * 是否显示已保存的图片
     */
    private void isShowImages(final String attach_img_paths) {
        if (!TextUtils.isEmpty(attach_img_paths)) {
            // The saved paths are one comma-separated string, so "a.jpg,b.jpg" gives two grid
            // items.
            final List<String> list = Arrays.asList(attach_img_paths.split(","));
            GridViewImagesAdapter adapter = new GridViewImagesAdapter(list, mActivity);
            adapter.is_show_jxcImg(true);
            gvPhoto.setAdapter(adapter);
            llUploadImgs.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the camera row's space in the layout, whereas setUnEditable uses
            // GONE.
            rlCamera.setVisibility(View.INVISIBLE);
        } else {
            llUploadImgs.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点击审核
     */
    private void http_check() {
        // Approves the bill identified by the launch extras; the dialog is closed in both
        // callbacks.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()
                .url("http://oa.trade-office.example/api_jxc/Examine/review_bill")
                .addParams("bill_id", "" + ed_bill_data_id)
                .addParams("bill_type", "" + bill_type_code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("审核" + response);
                        BillCheckSuccessBean billCheckSuccessBean = new Gson().fromJson(response, BillCheckSuccessBean.class);
                        int status = billCheckSuccessBean.getStatus();
                        String msg = billCheckSuccessBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            //审核成功
                            sendBroadcast(new Intent("com.refresh.result"));
                            finish();
                        }
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                });
    }

    /**
     * 设置下页可点击
     */
    private void setNextPageClickable() {
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * 设置上页按钮的状态
     */
    private void setPrePageStatus() {
        // pre_page 0 means there is no earlier order, so the row is disabled and drawn in the
        // muted colour.
        if (pre_page == 0) {
            rlPrePage.setEnabled(false);
            tvPrePage.setTextColor(getResources().getColor(R.color.textColor3));
        } else {
            rlPrePage.setEnabled(true);
            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
        }
    }
    /**
     * 显示编辑和提交按钮
     */
    public void showButton() {
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏编辑和提交按钮
     */
    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
    }

    public void showZhaiyao() {
        llZhaiyao.setVisibility(View.VISIBLE);
        lineZhaiyao.setVisibility(View.VISIBLE);
    }

    public void hideZhaiyao() {
        llZhaiyao.setVisibility(View.GONE);
        lineZhaiyao.setVisibility(View.GONE);
    }

    /**
     * 设置单据可编辑
     */
    private void setEditable() {
        // Reverses setUnEditable: the pickers are enabled again and their arrows shown.
        rlJiesuanUnit.setEnabled(true);
        ivUnit.setVisibility(View.VISIBLE);
        rlPerson.setEnabled(true);
        ivPerson.setVisibility(View.VISIBLE);
        rlDepartment.setEnabled(true);
        ivDepartment.setVisibility(View.VISIBLE);
        rlJieSuanType.setEnabled(true);
        ivJieSuanType.setVisibility(View.VISIBLE);
        // Both calls are needed because setFocusable(false) also clears focusable-in-touch-mode,
        // and without it the fields cannot be tapped into.
        etTotalMoney.setFocusable(true);
        etTotalMoney.setFocusableInTouchMode(true);
        etCount.setFocusable(true);
        etCount.setFocusableInTouchMode(true);
        etZhaiyao.setFocusable(true);
        etZhaiyao.setFocusableInTouchMode(true);
        showZhaiyao();
        // 如果客户或者供应商为初始状态，设置内容提示为灰色
        if (partner_id == 0) {
            tvUnit.setText(getResources().getString(R.string.textContent726));
            tvUnit.setTextColor(getResources().getColor(R.color.textColor3));
        }

        if (worker_id == 0) {
            person.setText(getResources().getString(R.string.textContent777));
            person.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (department_id == 0) {
            tvDepartment.setText(getResources().getString(R.string.textContent121));
            tvDepartment.setTextColor(getResources().getColor(R.color.textColor3));
        }
        if (pay_id == 0) {
            tvJieSuanType.setText(getResources().getString(R.string.textContent733));
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        // Text that trims to empty, including the single space left after submit, is cleared so
        // that the hint shows again.
        if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
            etCount.setText("");
            EditTextHintTextSize.setHintTextSize(etCount, getResources().getString(R.string.textContent739), 15);
        }
        if (TextUtils.isEmpty(etZhaiyao.getText().toString().trim())) {
            etZhaiyao.setText("");
            EditTextHintTextSize.setHintTextSize(etZhaiyao, getResources().getString(R.string.textContent737), 15);
        }
    }

    /**
     * 设置单据不可编辑
     */
    private void setUnEditable() {
        rlJiesuanUnit.setEnabled(false);
        ivUnit.setVisibility(View.GONE);
        rlPerson.setEnabled(false);
        ivPerson.setVisibility(View.GONE);
        rlDepartment.setEnabled(false);
        ivDepartment.setVisibility(View.GONE);
        rlJieSuanType.setEnabled(false);
        ivJieSuanType.setVisibility(View.GONE);
        // The photo entry is hidden completely while the form is read-only.
        rlCamera.setVisibility(View.GONE);
        etTotalMoney.setFocusable(false);
        etCount.setFocusable(false);
        etZhaiyao.setFocusable(false);
        // With no agent or department, the text is blanked rather than showing a prompt that
        // cannot be acted on.
        if (worker_id == 0) {
            person.setText("");
        }
        if (department_id == 0) {
            tvDepartment.setText("");
        }
    }

    /**
     * 处理可管理人员的结果集
     */
    private void getUserIds() {
        // Joins the manager ids with commas, for example 3, 7 and 9 give "3,7,9"; with an empty
        // list user_ids keeps its old value.
        StringBuffer stringBuffer = new StringBuffer();
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                if (i == 0) {
                    stringBuffer.append(user_id);
                } else {
                    stringBuffer.append("," + user_id);
                }
            }
            user_ids = stringBuffer.toString();
        }
    }

    /**
     * 结算单位弹框
     */
    private void show_jieSuanUnit_popup() {
        CommonUtil.hintKbTwo(PayOrderActivity.this);
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view2.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<JieSuanUnitBean.DataBean>(this, MyApplication.jieSuanData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanUnitBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getPartner_name());
                // Both id and type must match, since a supplier and a customer can share the same
                // numeric id.
                if (partner_id == item.getPartner_id() && partner_type == item.getPartner_type()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }
                if (item.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        // The dialog field is shared by all three picker popups; the latest one replaces the
        // previous reference.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view2);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanUnitBean.DataBean dataBean = (JieSuanUnitBean.DataBean) parent.getAdapter().getItem(position);
                    partner_id = dataBean.getPartner_id();
                    partner_type = dataBean.getPartner_type();
                    String partner_name = dataBean.getPartner_name();
                    String customer_receivable_amount = dataBean.getCustomer_receivable_amount();
                    String supplier_payable_amount = dataBean.getSupplier_payable_amount();
                    dataBean.setIsChecked(1);
                    tvUnit.setText(partner_name);
                    tvUnit.setTextColor(getResources().getColor(R.color.textColor1));
                    // The same display rule as setData: supplier amounts are shown as they are,
                    // and customer amounts with their sign flipped.
                    if (partner_type == 1) {
                        tvPayMoney.setText(supplier_payable_amount);
                    }
                    if (partner_type == 2) {
                        if(!TextUtils.isEmpty(customer_receivable_amount)) {
                            double v = Double.parseDouble(customer_receivable_amount);
                            if (v == 0) {
                                tvPayMoney.setText("" + v);
                            }
                            if (v > 0) {
                                tvPayMoney.setText("-" + v);
                            }
                            if (v < 0) {
                                tvPayMoney.setText(Math.abs(v) + "");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 部门
     */
    private void show_department_popup() {
        CommonUtil.hintKbTwo(PayOrderActivity.this);
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view2.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<JxcDepartmentBean.DataBean>(this, MyApplication.DepartmentData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JxcDepartmentBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getDepartment_name());
                // The check mark is worked out again on every bind from department_id, so only the
                // current department appears selected.
                if (department_id == item.getDepartment_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view2);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    JxcDepartmentBean.DataBean dataBean = (JxcDepartmentBean.DataBean) parent.getAdapter().getItem(position);
                    // Both the id and the name are stored because submit sends both of them.
                    department_id = dataBean.getDepartment_id();
                    department_name = dataBean.getDepartment_name();
                    dataBean.setIsChecked(1);
                    tvDepartment.setText(department_name);
                    tvDepartment.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * 结算方式
     */
    private void show_jieSuanType_popup() {
        CommonUtil.hintKbTwo(PayOrderActivity.this);
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv = (ListView) view2.findViewById(R.id.lv_popup);
        lv.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getPay_name());
                // As with departments, the check mark follows the current pay_id each time a row
                // is drawn.
                if (pay_id == item.getPay_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }
                if (item.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view2);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean dataBean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id = dataBean.getPay_id();
                    String pay_name = dataBean.getPay_name();
                    dataBean.setIsChecked(1);
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                    // The settlement type also filters the bill list, so a new choice reloads it
                    // from page 1.
                    page2 = 1;
                    loadBillList();
                }
            }
        });
    }

    /**
     * 显示相机弹窗
     */
    private void showPopopwindow() {
        CommonUtil.hintKbTwo(PayOrderActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // The popup is focusable, so a tap outside or the back key closes it and the dismiss
        // listener restores the window alpha.
        mPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The popup buttons go to onClick (from View.OnClickListener), which is separate from the
        // bound onclick method.
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        //添加pop窗口关闭事件
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //显示窗口
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    @Override
    public void onClick(View view) {
        CommonUtil.hintKbTwo(PayOrderActivity.this);
        switch (view.getId()) {
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                // 88 is the camera request code that onActivityResult matches; the returned path
                // is kept so the taken photo can be decoded there.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture:
                select_picture();
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; 0.5 dims the page behind a popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 图片选择
     */
    private void select_picture() {
        Intent intent = new Intent(mActivity, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // min size of image which will be shown; to filter tiny images (mainly
        // icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                mResults = data.getStringArrayListExtra("selector_results");
                for (String str : mResults) {
                    list_path.add(str);
                }
                adapter_photo = new GridViewPhotosAdapter(list_path, this);
                adapter_photo.setCallback(this);
                gvPhoto.setAdapter(adapter_photo);
                tvImgCount.setText("" + list_path.size());
            }
        } else if (requestCode == 88 && resultCode == RESULT_OK) {
            //相机拍照返回
            Bitmap compressImage = BitmapFactory.decodeFile(imgPath);
            // The photo is compressed into a new file now, and submit compresses that file again
            // before upload.
            File file = BitmapUtil.file_compressImage(compressImage);
            list_path.add(file.getAbsolutePath());
            adapter_photo = new GridViewPhotosAdapter(list_path, this);
            adapter_photo.setCallback(this);
            gvPhoto.setAdapter(adapter_photo);
            tvImgCount.setText("" + list_path.size());
        } else if (requestCode == REQUEST_CODE_PERSON && resultCode == RESULT_OK) {
            //选择经办人返回
            SelectBaoXiaoPersonBean.DataBean data2 = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");
            worker_id = data2.getWorker_id();
            worker_real_name = data2.getWorker_real_name();
            // An agent id of 0 leaves the displayed text unchanged.
            if (worker_id != 0) {
                person.setText(worker_real_name);
                person.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
        // A separate if rather than part of the chain above, so the partner result is handled no
        // matter which earlier branch was checked.
        if (requestCode == 738 && resultCode == RESULT_OK) {
            partner_id = data.getIntExtra("partner_id", 0);
            partner_type = data.getIntExtra("partner_type", 0);
            String partner_name = data.getStringExtra("partner_name");
            tvUnit.setText(partner_name);
            tvUnit.setTextColor(getResources().getColor(R.color.textColor1));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The received list replaces the managers; the adapter is given the same list object
            // and then redrawn.
            if ("com.select.manager".equals(intent.getAction())) {
                List<GridViewSelectManagerBean> list = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                list2.clear();
                for (int i = 0; i < list.size(); i++) {
                    GridViewSelectManagerBean gridViewSelectManagerBean = list.get(i);
                    list2.add(gridViewSelectManagerBean);
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in init; it runs once per activity instance.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }

    @Override
    public void refreshUI() {
        // Called back by the photo adapter after it changes list_path; it redraws the grid and
        // recounts the photos.
        if (adapter_photo != null) {
            adapter_photo.notifyDataSetChanged();
            tvImgCount.setText("" + list_path.size());
        }
    }
    private void httpBillList() {
        // The range is read from the text views, so the defaults from init and any picker choices
        // feed the request the same way.
        sTime = tv_startTime.getText().toString();
        eTime = tv_endTime.getText().toString();
        OkHttpUtils.post()
                .url("http://oa.trade-office.example/api_jxc/payment/bill_list3")
                .addParams("page", page2 + "")
                .addParams("limit", "20")
                .addParams("start_time", sTime + "")
                .addParams("end_time", eTime + "")
                .addParams("customer_id", "")
                .addParams("supplyer_id", "")
                .addParams("pay_id", pay_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // A failed page is rolled back so that the next pull asks for the same
                        // page again.
                        if (page2 > 1) {
                            page2--;
                        }
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("付款单列表数据" + response);
                        try {
                            ReceiptBillModel smsModel = new Gson().fromJson(response, ReceiptBillModel.class);
                            if (smsModel.getStatus() == 1) {
                                if (smsModel.getData() != null) {
                                    // Page 1 replaces the list; later pages are appended after
                                    // their date headers are added.
                                    if (page2 == 1) {
                                        goodsList.clear();
                                    }
                                    goodsList.addAll(sortData(smsModel.getData()));
                                    // The adapter holds goodsList itself, so after the first
                                    // response a notify is enough to show the changes.
                                    if(receiptAdapter==null) {
                                        receiptAdapter = new ReceiptAdapter(mActivity, goodsList);
                                        lv.setAdapter(receiptAdapter);
                                    }else {
                                        receiptAdapter.notifyDataSetChanged();
                                    }
                                    lv.onRefreshComplete();
                                }
                                setNormalView();
                                if (smsModel.getData().size() == 0 && page2 > 1) {
                                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.load_no_data_hint));
                                }
                            } else {
                                ToastUtils.showCenterToast(mActivity, smsModel.getMsg());
                            }
                            lv.onRefreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after either callback, so the pull indicator always stops even
                        // after an error.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }
    /**
     * 划分出日期，并添加到数据列表中
     *
     * @param data1 网络加载的数据
     */
    private Collection<? extends ReceiptBillModel.BillBean> sortData(List<List<ReceiptBillModel.BillBean>> data1) {
        // Each inner list is one date group; a new row that holds only the first bill's time is
        // added before it. Example: [[A, B], [C]] becomes [header A, A, B, header C, C], and an
        // empty group adds nothing. The rest of the screen treats rows with bill_id 0 as these
        // headers.
        List<ReceiptBillModel.BillBean> newData = new ArrayList<>();
        for (int i = 0; i < data1.size(); i++) {
            ReceiptBillModel.BillBean dateData = new ReceiptBillModel.BillBean();
            for (int j = 0; j < data1.get(i).size(); j++) {
                if (j==0) {
                    dateData.setBill_time(data1.get(i).get(0).getBill_time());
                    newData.add(dateData);
                }
                newData.add(data1.get(i).get(j));
            }
        }
        return newData;
    }

    private void openWindow(final ReceiptBillModel.BillBean billBean) {
        View windowView = LayoutInflater.from(this).inflate(R.layout.pop_jiesuanunit, null);
        TextView tvSure = (TextView) windowView.findViewById(R.id.tv_sure);
        final EditText et_count = (EditText) windowView.findViewById(R.id.et_count);
        final EditText et_etr = (EditText) windowView.findViewById(R.id.et_etr);
        TextView js_unit_name = (TextView) windowView.findViewById(R.id.js_unit_name);
        TextView js_unit_type = (TextView) windowView.findViewById(R.id.js_unit_type);
        TextView js_unit_wuliu = (TextView) windowView.findViewById(R.id.js_unit_wuliu);
        TextView js_unit_date = (TextView) windowView.findViewById(R.id.js_unit_date);
        TextView tv_qiankuan = (TextView) windowView.findViewById(R.id.tv_qiankuan);
        //初始化对应的值
        //时间datetime
        js_unit_date.setText(billBean.getBill_time());
        //客户名称
        js_unit_name.setText(billBean.getBill_name());
        //单据类型
        js_unit_type.setText(billBean.getBill_type_name());
        //物流
        js_unit_wuliu.setText(billBean.getLogist_name());
        //欠款
        tv_qiankuan.setText(billBean.getSettle_balance_amount() != 0.00 ? billBean.getSettle_balance_amount() + "" : "");
        //结算金额
        et_count.setText(billBean.getCr_amount() != 0.00 ? billBean.getCr_amount() + "" : "");
        //其他费用
        et_etr.setText(billBean.getCr_extra() != 0.00 ? billBean.getCr_extra() + "" : "");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before parsing; an invalid number shows a toast and returns
                // without calling changeListData.
                mPopWindow_commit.dissmiss();//销毁窗口
                String num = et_count.getText().toString().trim();
                String etr = et_etr.getText().toString().trim();
                try {
                    if (!TextUtils.isEmpty(num)) {
                        // billBean is the row object taken from the list adapter, so these setters
                        // change the entry inside goodsList directly.
                        billBean.setCr_amount(Double.valueOf(num));//结算金额
                    }
                    if (!TextUtils.isEmpty(etr)) {
                        billBean.setCr_extra(Double.valueOf(etr));//其他费用
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showCenterToast(mActivity, "请输入正确的金额");
                    return;
                }
                changeListData(billBean);
            }
        });
        //关闭
        ((RelativeLayout) windowView.findViewById(R.id.rl_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_commit.dissmiss();//销毁窗口
            }
        });
        // The click listeners above read mPopWindow_commit only when clicked, by which time this
        // assignment has run.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(windowView)
                .enableOutsideTouchableDissmiss(true)//点击空白区域取消
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();//绘制窗口
        mPopWindow_commit.showAtLocation(windowView, Gravity.CENTER, 0, 0);
        // Dims the page more strongly than the photo popup does; the dismiss listener restores it.
        backgroundAlpha(0.2f);
    }

    /*
     *更新结算金额
     */
    private void changeListData(ReceiptBillModel.BillBean billBean1) {
        //现更改对应数据，再在更改后刷新界面
        for (int i = 0; i < goodsList.size(); i++) {
            // Rows are matched by bill_id and replaced with the edited object; header rows, whose
            // id is 0, are only replaced when the edited bill also has id 0.
            if (goodsList.get(i).getBill_id() == billBean1.getBill_id()) {
                goodsList.set(i, billBean1);
            }
        }
        //刷新界面
        receiptAdapter.notifyDataSetChanged();
        // Stops any pull-refresh animation that may still be running while the list is redrawn.
        lv.onRefreshComplete();
    }
}
