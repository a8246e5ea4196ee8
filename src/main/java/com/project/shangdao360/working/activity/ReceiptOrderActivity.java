/*
 * Runs a receipt-order screen that either builds a new receipt from a date-filtered, paged list of
 * bills or shows one existing order for review. onCreate binds the views and then init picks the
 * mode from intent extras: a plain start fetches a bill code and a previous-page id, while the two
 * review modes lock the form and load one bill's detail. httpBillList fills goodsList with
 * flattened bill rows and date header rows; any row's amounts can be edited in a popup before
 * http_commit posts the whole list together with partner, department, agent, payment type,
 * remarks, attachment count and compressed photos. Selections come back through onActivityResult,
 * three list dialogs and a broadcast, and they all write the same id fields that the submit reads.
 * The network callbacks update those shared fields and switch the base activity between its
 * loading, empty, error and normal views.
 */
package com.project.shangdao360.working.activity;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.project.shangdao360.working.newOrder.activity.BaseActivity2;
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
 * Implements View.OnClickListener for the three buttons of the photo popup, and
 * GridViewPhotosAdapter.Callback so that the photo adapter can ask for refreshUI.
 */
public class ReceiptOrderActivity extends BaseActivity2 implements View.OnClickListener, GridViewPhotosAdapter.Callback {
    private static final int REQUEST_CODE = 732;
    private GridViewSelectManagerAdapter adapter2;
    private GridViewPhotosAdapter adapter_photo;
    ImageView arr_end_b;
    ImageView arr_end_h;
    ImageView arr_start_b;
    ImageView arr_start_h;
    private String attach_img_paths;
    /**
     * Set only by http_getDetail; while it is non-null, http_commit does not attach local photo
     * files.
     */
    private ReceiptOrderDetailBean.DataBean.BillDataBean bill_data;
    /**
     * Used with ed_bill_data_id in the two review modes; both come from the intent and are sent to
     * the detail and review requests.
     */
    private int bill_type_code;
    LinearLayout bottom;
    Button btnCommit;
    private String collection_code;
    /**
     * Set to 1 by the previous-page click and by a successful submit; next-page clicks do nothing
     * until it is 1.
     */
    private int custom_nextPage_tag;
    private int department_id;
    private Dialog dialog;
    private int ed_bill_data_id;
    EditText etCount;
    EditText etZhaiyao;
    NoScrollGridView gvPhoto;
    NoScrollGridView gvSelectManager;
    String imgPath;
    private boolean isFromBillsCheckActivity;
    private boolean isFromJournalAccount;
    LinearLayout ivBack;
    ImageView ivDepartment;
    ImageView ivJieSuanType;
    ImageView ivPerson;
    ImageView ivUnit;
    JieSuanUnitWindow jieSuanUnitWindow;
    LinearLayout layout_ext;
    View lineZhaiyao;
    private List<GridViewSelectManagerBean> list2;
    LinearLayout llCheck;
    LinearLayout llUploadImgs;
    LinearLayout llZhaiyao;
    PullToRefreshListView lv;
    private PopupWindow mPopWindow;
    CustomPopWindow mPopWindow_commit;
    /**
     * A next_page of 0 makes the next-page click reopen this screen as a fresh new-order form
     * instead of loading a detail.
     */
    private int next_page;
    /**
     * The last collection id passed to http_getDetail, kept so that reLoadingData can retry the
     * same record.
     */
    private int page;
    /**
     * The bill-list page sent to the server: pull-down and a new date reset it to 1, pull-up
     * increments it, and a failed request steps it back.
     */
    private int page2;
    /**
     * partner_id and partner_type together identify the settlement party; type 1 is set for a
     * supplier and type 2 for a customer.
     */
    private int partner_id;
    private int partner_type;
    private int pay_id;
    TextView person;
    /**
     * A pre_page of 0 disables the previous-page row through setPrePageStatus.
     */
    private int pre_page;
    ReceiptAdapter receiptAdapter;
    RelativeLayout rlCamera;
    RelativeLayout rlDepartment;
    RelativeLayout rlJieSuanType;
    RelativeLayout rlJiesuanUnit;
    RelativeLayout rlPerson;
    RelativeLayout rlPrePage;
    RelativeLayout rl_end;
    RelativeLayout rl_start;
    TextView tvDepartment;
    TextView tvEditor;
    TextView tvImgCount;
    TextView tvJieSuanType;
    TextView tvNextPage;
    TextView tvPrePage;
    TextView tvUnit;
    private TextView tv_camera;
    private TextView tv_cancel;
    TextView tv_endTime;
    TextView tv_ext;
    private TextView tv_selectPicture;
    TextView tv_startTime;
    private String user_ids;
    private int worker_id;
    ReceiptOrderActivity mActivity = this;
    /**
     * Replaces the contents of list2 with the managers carried by the broadcast; init registers it
     * and onDestroy unregisters it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                List<GridViewSelectManagerBean> listSelectManager = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                // The list is cleared and refilled instead of reassigned, so adapter2 keeps
                // working on the same list instance.
                list2.clear();
                for (int i = 0; i < listSelectManager.size(); i++) {
                    list2.add(listSelectManager.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };
    private static final int REQUEST_CODE_PERSON = 735;
    /**
     * Local paths of the photos to upload; the camera row refuses more when it holds 10, and
     * select_picture asks the picker only for the remaining slots.
     */
    private List<String> list_path = new ArrayList();
    private int MAX = 10;
    private ArrayList<String> mResults = new ArrayList<>();
    private String department_name = "";
    private String worker_real_name = "";
    /**
     * Compressed files keyed by file name and rebuilt on each submit; two files with the same name
     * would keep only the last.
     */
    private Map<String, File> map = new HashMap();
    private boolean isEditable = true;
    /**
     * Created while the activity is constructed on the main thread, so message 0 runs http_commit
     * on the main thread once the photo compression thread is done.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ReceiptOrderActivity.this.http_commit();
                return false;
            }
            return false;
        }
    });
    /**
     * Both hold dates as yyyy-MM-dd text; httpBillList refreshes them from the two date labels
     * before each request.
     */
    String sTime = "";
    String eTime = "";
    /**
     * Shared with receiptAdapter and shown directly in the list, so changes must be followed by
     * notifyDataSetChanged.
     */
    List<ReceiptBillModel.BillBean> goodsList = new ArrayList();
    List<ReceiptBillModel.BillBean> goodsList2 = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, so a camera result that arrives after the activity is
        // recreated can still find the file.
        if (savedInstanceState != null) {
            this.imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_receipt_order);
        // Must run before init, which reads and configures the bound views.
        ButterKnife.bind(this);
        initPageView();
        init();
        initData();
        // The bill list loads in every mode, while the department and payment-type requests fill
        // data used by the selection dialogs.
        loadBillList();
        http_getJxc_department();
        http_getJxc_jieSuanType();
    }

    /**
     * Shows the base loading view first, so the response can later swap it for the normal, empty
     * or error view.
     */
    public void loadBillList() {
        setLoadLoadingView();
        httpBillList();
    }

    private void init() {
        // The end date is today, formatted by getTime; the start date comes from
        // NewUtil.getOldDate(-7). Both are written into the labels that httpBillList reads.
        this.eTime = getTime(new Date());
        this.sTime = NewUtil.getOldDate(-7);
        this.tv_endTime.setText(this.eTime);
        this.tv_startTime.setText(this.sTime);
        // Stays disabled until a response provides a non-zero pre_page.
        this.rlPrePage.setEnabled(false);
        EditTextHintTextSize.setHintTextSize(this.etZhaiyao, getResources().getString(R.string.textContent737), 15);
        EditTextHintTextSize.setHintTextSize(this.etCount, getResources().getString(R.string.textContent739), 15);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        registerReceiver(this.mReceiver, intentFilter);
        // If both extras are true, the check mode wins, because it is tested first.
        boolean booleanExtra = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        this.isFromBillsCheckActivity = booleanExtra;
        boolean booleanExtra2 = getIntent().getBooleanExtra("isFromJournalAccount", false);
        this.isFromJournalAccount = booleanExtra2;
        if (booleanExtra) {
            this.bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            this.ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            // 8 is View.GONE and 0 is View.VISIBLE: the bottom bar is hidden and the review button
            // is shown only in this mode.
            this.bottom.setVisibility(8);
            this.llCheck.setVisibility(0);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else if (booleanExtra2) {
            this.bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            this.ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            // The journal-account mode matches the check mode except that the review button stays
            // hidden.
            this.bottom.setVisibility(8);
            this.llCheck.setVisibility(8);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else {
            // New-order mode: fetch the bill code and the previous-page id, and keep the form
            // editable.
            http_getOrderCode();
            this.llCheck.setVisibility(8);
        }
        this.jieSuanUnitWindow = new JieSuanUnitWindow(this.mActivity);
        PullToRefreshUtil.initIndicator(this.lv);
        // Pull-down restarts at page 1, which replaces goodsList; pull-up asks for the next page,
        // which is appended.
        this.lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                ReceiptOrderActivity.this.page2 = 1;
                ReceiptOrderActivity.this.httpBillList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ReceiptOrderActivity.this.page2++;
                ReceiptOrderActivity.this.httpBillList();
            }
        });
        this.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReceiptBillModel.BillBean item = (ReceiptBillModel.BillBean) parent.getAdapter().getItem(position);
                // Header rows built by sortData have bill_id 0 and carry only a date, so tapping
                // them opens nothing.
                if (item.getBill_id() != 0) {
                    ReceiptOrderActivity.this.openWindow(item);
                }
            }
        });
    }

    /**
     * list2 is created here and handed to adapter2; the receiver and getUserIds depend on this
     * same instance.
     */
    private void initData() {
        this.list2 = new ArrayList();
        GridViewSelectManagerAdapter gridViewSelectManagerAdapter = new GridViewSelectManagerAdapter(this.list2, this);
        this.adapter2 = gridViewSelectManagerAdapter;
        this.gvSelectManager.setAdapter(gridViewSelectManagerAdapter);
    }

    /**
     * Shared handler for every view bound with a click by the binder; it hides the keyboard first
     * and then dispatches on the view id.
     */
    public void onclick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.btn_commit:
                // Submission goes through isNull, which checks only that a payment type is chosen.
                isNull();
                return;
            case R.id.iv_back:
                finish();
                return;
            case R.id.ll_check:
                http_check();
                return;
            case R.id.rl_camera:
                // Checks for exactly 10 photos; select_picture caps the picker so that the list
                // does not go past that count.
                if (this.list_path.size() == 10) {
                    ToastUtils.showCenterToast(this, "最多选择10张照片");
                    return;
                }
                // Storage and camera permissions are requested together, and the popup opens only
                // once all of them are granted.
                String[] permission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                if (!MPermissionUtils.checkPermissions(this, permission)) {
                    MPermissionUtils.requestPermissionsResult(this, 1003, permission, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            ReceiptOrderActivity.this.showPopopwindow();
                            ReceiptOrderActivity.this.backgroundAlpha(0.5f);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, "请到授权管理打开权限");
                        }
                    });
                    return;
                }
                showPopopwindow();
                // Dims the window to half opacity while the popup is shown; the popup's dismiss
                // listener restores it.
                backgroundAlpha(0.5f);
                return;
            case R.id.rl_department:
                // Department options come from static data on MyApplication; with a null or empty
                // list a toast is shown instead of an empty dialog.
                List<JxcDepartmentBean.DataBean> list = MyApplication.DepartmentData;
                if (list != null && list.size() > 0) {
                    show_department_popup();
                    return;
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                    return;
                }
            case R.id.rl_end:
                selectTime(2);
                // 4 is View.INVISIBLE: the arrow pointing down replaces the sideways one while the
                // picker is open, and both picker callbacks swap them back.
                this.arr_end_h.setVisibility(4);
                this.arr_end_b.setVisibility(0);
                return;
            case R.id.rl_jieSuanType:
                List<JieSuanTypeBean.DataBean> list2 = MyApplication.jieSuanTypeData;
                if (list2 != null && list2.size() > 0) {
                    show_jieSuanType_popup();
                    return;
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                    return;
                }
            case R.id.rl_jiesuan_unit:
                // Request code 738 is handled in the separate check at the end of
                // onActivityResult.
                startActivityForResult(new Intent(this, JieSuanChooseActivity.class), 738);
                return;
            case R.id.rl_person:
                Intent intent = new Intent(this, SelectBaoXiaoPersonActivity.class);
                intent.putExtra("isFromReceiptOrderActivity", true);
                intent.putExtra("worker_id", this.worker_id);
                // Passes the current worker_id so the person picker knows the current choice; the
                // result comes back under REQUEST_CODE_PERSON.
                startActivityForResult(intent, REQUEST_CODE_PERSON);
                return;
            case R.id.rl_pre_page:
                // Loads the previous record by id and sets the tag, so that the next-page button
                // starts to act.
                http_getDetail(this.pre_page);
                this.custom_nextPage_tag = 1;
                setNextPageClickable();
                return;
            case R.id.rl_start:
                selectTime(1);
                this.arr_start_h.setVisibility(4);
                this.arr_start_b.setVisibility(0);
                return;
            case R.id.tv_editor:
                setEditable();
                return;
            case R.id.tv_ext:
                LinearLayout linearLayout = this.layout_ext;
                // Toggles the extra section between GONE and VISIBLE, and switches the label
                // between its open and close strings.
                if (linearLayout.getVisibility() == 8) {
                    linearLayout.setVisibility(0);
                    this.tv_ext.setText(this.mActivity.getResources().getString(R.string.str_layout_close));
                    return;
                }
                linearLayout.setVisibility(8);
                this.tv_ext.setText(this.mActivity.getResources().getString(R.string.str_layout_open));
                return;
            case R.id.tv_next_page:
                // Acts only after the tag is set. A non-zero next_page loads that record; 0 closes
                // this screen and starts a fresh instance of it.
                if (this.custom_nextPage_tag == 1) {
                    setNextPageClickable();
                    if (this.next_page != 0) {
                        http_getDetail(this.next_page);
                        return;
                    }
                    finish();
                    ActivitySkipUtil.skipAnotherActivity(this, ReceiptOrderActivity.class);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * flag 1 edits the start date and flag 2 the end date; a confirmed date is written to its
     * label and the bill list reloads from page 1 for the new range.
     */
    private void selectTime(final int flag) {
        MyCustomTimePickerView.Builder builder = new MyCustomTimePickerView.Builder(this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ReceiptOrderActivity.this.arr_start_h.setVisibility(0);
                ReceiptOrderActivity.this.arr_start_b.setVisibility(4);
                ReceiptOrderActivity.this.arr_end_h.setVisibility(0);
                ReceiptOrderActivity.this.arr_end_b.setVisibility(4);
                if (flag == 1) {
                    ReceiptOrderActivity.this.tv_startTime.setText(ReceiptOrderActivity.this.getTime(date));
                    ReceiptOrderActivity.this.tv_startTime.setTextSize(15.0f);
                    ReceiptOrderActivity.this.tv_startTime.setTextColor(ReceiptOrderActivity.this.getResources().getColor(R.color.textColor1));
                } else if (flag == 2) {
                    ReceiptOrderActivity.this.tv_endTime.setText(ReceiptOrderActivity.this.getTime(date));
                    ReceiptOrderActivity.this.tv_endTime.setTextSize(15.0f);
                    ReceiptOrderActivity.this.tv_endTime.setTextColor(ReceiptOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
                ReceiptOrderActivity.this.page2 = 1;
                ReceiptOrderActivity.this.loadBillList();
            }

            @Override
            public void onCancle() {
                ReceiptOrderActivity.this.arr_start_h.setVisibility(0);
                ReceiptOrderActivity.this.arr_start_b.setVisibility(4);
                ReceiptOrderActivity.this.arr_end_h.setVisibility(0);
                ReceiptOrderActivity.this.arr_end_b.setVisibility(4);
            }
        });
        // Only year, month and day are shown (the first three of the six type flags). Outside taps
        // do not cancel, so the picker closes only through its own callbacks, which restore the
        // arrows.
        builder.setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(false);
        MyCustomTimePickerView pvTime = builder.build();
        if (flag == 1) {
            String time = this.tv_startTime.getText().toString();
            // An empty label or the placeholder string opens the picker at today; any other text
            // is parsed as yyyy-MM-dd to preset the picker.
            if ("".equals(time) || getResources().getString(R.string.textContent458).equals(time)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(time, "yyyy-MM-dd"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }
        if (flag == 2) {
            String time2 = this.tv_endTime.getText().toString();
            if ("".equals(time2) || getResources().getString(R.string.textContent459).equals(time2)) {
                pvTime.setDate(Calendar.getInstance());
            } else {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(DateFormat.stringToDate(time2, "yyyy-MM-dd"));
                pvTime.setDate(calendar2);
            }
            pvTime.show();
        }
    }

    @Override
    public String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * New-order mode only: fetches the previous-page id and the bill code. On a network error the
     * page buttons still update, with pre_page left at 0, so the previous-page row stays disabled.
     */
    private void http_getOrderCode() {
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/collection/get_pre_page").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ReceiptOrderActivity.this.mActivity);
                ReceiptOrderActivity.this.setPrePageStatus();
                ReceiptOrderActivity.this.setNextPageStatus();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("获取上页页码" + response);
                try {
                    GetPrePageSuccessBean bean = new Gson().fromJson(response, GetPrePageSuccessBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    // Status 1 means success; any other status shows the server message, and a
                    // parse failure shows the data-syntax toast.
                    if (status == 1) {
                        GetPrePageSuccessBean.DataBean data = bean.getData();
                        if (data != null) {
                            ReceiptOrderActivity.this.pre_page = data.getPre_page();
                            ReceiptOrderActivity.this.collection_code = data.getBill_code();
                            ReceiptOrderActivity.this.setPrePageStatus();
                            ReceiptOrderActivity.this.setNextPageStatus();
                            return;
                        }
                        return;
                    }
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, msg);
                } catch (Exception e) {
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, ReceiptOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * pay_id 0 means no payment type is chosen; that is the only field checked before submitting.
     */
    private void isNull() {
        if (this.pay_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent733));
        } else {
            httpCommit();
        }
    }

    /**
     * Shows the commit dialog, then compresses the photos off the main thread. With photos, it
     * posts message 0 so that the handler runs http_commit; with no photos, http_commit is called
     * straight from this worker thread.
     */
    private void httpCommit() {
        CommitDialgUtil.showCommitDialog(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Cleared first so that files from an earlier attempt are not sent again.
                ReceiptOrderActivity.this.map.clear();
                if (ReceiptOrderActivity.this.list_path.size() > 0) {
                    for (int i = 0; i < ReceiptOrderActivity.this.list_path.size(); i++) {
                        String path = (String) ReceiptOrderActivity.this.list_path.get(i);
                        Bitmap imageBitmap = BitmapFactory.decodeFile(path);
                        // Each photo is decoded, compressed by BitmapUtil.comp and written to a
                        // new file, which is then keyed by its name in map.
                        Bitmap bitmap = BitmapUtil.comp(imageBitmap);
                        File file = BitmapUtil.file_compressImage(bitmap);
                        ReceiptOrderActivity.this.map.put(file.getName(), file);
                        LogUtil.e("路径" + path);
                    }
                    ReceiptOrderActivity.this.handler.sendEmptyMessage(0);
                    return;
                }
                ReceiptOrderActivity.this.http_commit();
            }
        }.start();
    }

    /**
     * Posts the receipt: toBase strips the header rows from goodsList, the result is sent as JSON
     * in bill_data, and the agent name is taken from the person label.
     */
    private void http_commit() {
        String Json_list = new Gson().toJson(toBase(this.goodsList));
        Log.e("LYG", "提交:" + Json_list);
        getUserIds();
        String personName = this.person.getText().toString().trim();
        PostFormBuilder addParams = OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/collection/collection_submit3").addParams("start_time", this.tv_startTime.getText().toString()).addParams("end_time", this.tv_endTime.getText().toString()).addParams("collection_code", "").addParams("partner_id", "" + this.partner_id).addParams("partner_type", "" + this.partner_type).addParams("department_id", "" + this.department_id).addParams("department_name", this.department_name).addParams("agent_id", "" + this.worker_id).addParams("agent_name", personName).addParams("pay_id", "" + this.pay_id).addParams("from_code", "2002").addParams("bill_marks", this.etZhaiyao.getText().toString().trim()).addParams("attach_num", this.etCount.getText().toString().trim()).addParams("bill_data", Json_list);
        // Photo files are attached only when no existing bill was loaded, which is the case in
        // new-order mode.
        if (this.map != null && this.bill_data == null) {
            addParams.addFiles("attach_imgs[]", this.map);
        }
        addParams.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ReceiptOrderActivity.this.mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("提交" + response);
                CommitDialgUtil.closeCommitDialog();
                try {
                    NewOrderSubmitBean Bean = new Gson().fromJson(response, NewOrderSubmitBean.class);
                    int status = Bean.getStatus();
                    String msg = Bean.getMsg();
                    Bean.getData();
                    // On success the screen finishes and restarts as a new form; the steps after
                    // that still run on this finishing instance.
                    if (status == 1) {
                        ReceiptOrderActivity.this.finish();
                        ActivitySkipUtil.skipAnotherActivity(ReceiptOrderActivity.this.mActivity, ReceiptOrderActivity.class);
                        ReceiptOrderActivity.this.setUnEditable();
                        ReceiptOrderActivity.this.custom_nextPage_tag = 1;
                        ReceiptOrderActivity.this.setNextPageClickable();
                        // A blank field is filled with a single space; setEditable later treats
                        // whitespace-only text as empty and restores the hint.
                        if (TextUtils.isEmpty(ReceiptOrderActivity.this.etCount.getText().toString().trim())) {
                            ReceiptOrderActivity.this.etCount.setText(" ");
                        }
                        if (TextUtils.isEmpty(ReceiptOrderActivity.this.etZhaiyao.getText().toString().trim())) {
                            ReceiptOrderActivity.this.etZhaiyao.setText(" ");
                            ReceiptOrderActivity.this.hideZhaiyao();
                        }
                        ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, msg);
                        return;
                    }
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, msg);
                } catch (Exception e) {
                    // Any exception while handling the response shows the no-permission toast.
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, "暂无权限");
                }
            }
        });
    }

    // Drops the date header entries (bill_id 0) before submitting.
    private Collection<? extends ReceiptBillModel.BillBean> toBase(List<ReceiptBillModel.BillBean> goodsList) {
        // Copies the list and then removes by object from the copy, so the loop over the original
        // is not disturbed. For example, [H, b1, b2, H, b3] becomes [b1, b2, b3].
        List<ReceiptBillModel.BillBean> list = new ArrayList<>();
        list.addAll(goodsList);
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getBill_id() == 0) {
                list.remove(goodsList.get(i));
            }
        }
        return list;
    }

    @Override
    public void reLoadingData() {
        if (!this.isFromBillsCheckActivity && !this.isFromJournalAccount) {
            http_getDetail(this.page);
        } else {
            http_getCheckDetail();
        }
    }

    /**
     * Loads one bill for review using the type and id taken from the intent; unlike http_getDetail
     * it does not touch pre_page, next_page or bill_data.
     */
    private void http_getCheckDetail() {
        setLoadLoadingView();
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/Examine/get_bill_info").addParams("bill_type", "" + this.bill_type_code).addParams("bill_id", "" + this.ed_bill_data_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ReceiptOrderActivity.this.mActivity);
                ReceiptOrderActivity.this.setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("收款单审核详情数据" + response);
                try {
                    ReceiptOrderDetailBean Bean = new Gson().fromJson(response, ReceiptOrderDetailBean.class);
                    int status = Bean.getStatus();
                    String msg = Bean.getMsg();
                    ReceiptOrderDetailBean.DataBean data = Bean.getData();
                    if (status == 1) {
                        ReceiptOrderActivity.this.setNormalView();
                        if (data != null) {
                            ReceiptOrderDetailBean.DataBean.BillDataBean bill_data = data.getBill_data();
                            ReceiptOrderActivity.this.setData(bill_data);
                        }
                    } else {
                        ReceiptOrderActivity.this.setLoadErrorView();
                        ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, msg);
                    }
                } catch (Exception e) {
                    ReceiptOrderActivity.this.setLoadErrorView();
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, ReceiptOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * The page argument is sent as collection_id and stored in this.page, so reLoadingData retries
     * the same record after an error.
     */
    private void http_getDetail(int page) {
        setLoadLoadingView();
        this.page = page;
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/collection/get_collection_info").addParams("collection_id", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ReceiptOrderActivity.this.mActivity);
                ReceiptOrderActivity.this.setLoadErrorView();
                ReceiptOrderActivity.this.hideButton();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("收款单详情数据" + response);
                try {
                    ReceiptOrderDetailBean Bean = new Gson().fromJson(response, ReceiptOrderDetailBean.class);
                    int status = Bean.getStatus();
                    String msg = Bean.getMsg();
                    ReceiptOrderDetailBean.DataBean data = Bean.getData();
                    if (status == 1) {
                        ReceiptOrderActivity.this.setNormalView();
                        if (data != null) {
                            // The previous and next ids from this response drive the two
                            // navigation buttons.
                            ReceiptOrderActivity.this.pre_page = data.getPre_page();
                            ReceiptOrderActivity.this.next_page = data.getNext_page();
                            ReceiptOrderActivity receiptOrderActivity = ReceiptOrderActivity.this;
                            // Storing bill_data here stops http_commit from attaching local photos
                            // for this record.
                            receiptOrderActivity.bill_data = data.getBill_data();
                            ReceiptOrderActivity.this.setData(ReceiptOrderActivity.this.bill_data);
                        }
                    } else {
                        ReceiptOrderActivity.this.setLoadErrorView();
                        ReceiptOrderActivity.this.hideButton();
                        ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, msg);
                    }
                } catch (Exception e) {
                    ReceiptOrderActivity.this.setLoadErrorView();
                    ReceiptOrderActivity.this.hideButton();
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, ReceiptOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * Copies a loaded bill into the shared fields and the form, then locks the form; a null bill
     * shows a toast and changes nothing.
     */
    private void setData(ReceiptOrderDetailBean.DataBean.BillDataBean bill_data) {
        if (bill_data != null) {
            setPrePageStatus();
            setNextPageStatus();
            int examine_status = bill_data.getExamine_status();
            this.collection_code = bill_data.getCollection_code();
            int supplier_id = bill_data.getSupplier_id();
            int customer_id = bill_data.getCustomer_id();
            String supplier_name = bill_data.getSupplier_name();
            String customer_name = bill_data.getCustomer_name();
            bill_data.getCustomer_receivable_amount();
            bill_data.getSupplier_payable_amount();
            this.worker_id = bill_data.getAgent_id();
            this.worker_real_name = bill_data.getAgent_name();
            this.department_id = bill_data.getDepartment_id();
            this.department_name = bill_data.getDepartment_name();
            this.pay_id = bill_data.getPay_id();
            String pay_name = bill_data.getPay_name();
            bill_data.getReal_amount();
            int attach_num = bill_data.getAttach_num();
            String bill_marks = bill_data.getBill_marks();
            this.attach_img_paths = bill_data.getAttach_img_paths();
            // Supplier is checked first and customer second, so a non-zero customer_id wins. For
            // example, supplier_id 5 with customer_id 0 gives partner_id 5 and partner_type 1.
            if (supplier_id != 0) {
                this.partner_id = supplier_id;
                this.partner_type = 1;
                this.tvUnit.setText(supplier_name);
                this.tvUnit.setTextColor(getResources().getColor(R.color.textColor1));
            }
            if (customer_id != 0) {
                this.partner_id = customer_id;
                this.partner_type = 2;
                this.tvUnit.setText(customer_name);
                this.tvUnit.setTextColor(getResources().getColor(R.color.textColor1));
            }
            if (this.worker_id == 0) {
                this.person.setText("");
            } else {
                this.person.setText(this.worker_real_name);
                this.person.setTextColor(getResources().getColor(R.color.textColor1));
            }
            if (TextUtils.isEmpty(bill_marks)) {
                hideZhaiyao();
            } else {
                showZhaiyao();
            }
            // Outside the check mode, examine status 1 hides the edit and commit buttons, while 0
            // and 2 show them; other values leave the buttons as they were. All three statuses
            // lock the form.
            if (!this.isFromBillsCheckActivity) {
                switch (examine_status) {
                    case 0:
                        setUnEditable();
                        this.isEditable = false;
                        showButton();
                        break;
                    case 1:
                        setUnEditable();
                        this.isEditable = false;
                        hideButton();
                        break;
                    case 2:
                        setUnEditable();
                        this.isEditable = false;
                        showButton();
                        break;
                }
            }
            // Server images replace the camera row when the bill has any attachment paths.
            isShowImages(this.attach_img_paths);
            this.tvDepartment.setText(this.department_name);
            this.tvDepartment.setTextColor(getResources().getColor(R.color.textColor1));
            this.tvJieSuanType.setText(pay_name);
            this.tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
            // The count is always shown as a number, so 0 appears as "0" rather than the hint.
            this.etCount.setText("" + attach_num);
            this.etZhaiyao.setText(bill_marks);
            return;
        }
        ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
    }

    /**
     * Splits the comma-separated paths into one grid cell each; for example, "a.jpg,b.jpg" gives
     * two cells. The camera row becomes INVISIBLE once server images are shown, and an empty
     * string hides the image section.
     */
    private void isShowImages(String imgs) {
        if (!TextUtils.isEmpty(imgs)) {
            String[] split = imgs.split(",");
            List<String> image_paths = Arrays.asList(split);
            GridViewImagesAdapter adapter2 = new GridViewImagesAdapter(image_paths, this.mActivity);
            adapter2.is_show_jxcImg(true);
            this.gvPhoto.setAdapter(adapter2);
            this.llUploadImgs.setVisibility(0);
            this.rlCamera.setVisibility(4);
            return;
        }
        this.llUploadImgs.setVisibility(4);
    }

    /**
     * Sends the review for the bill from the intent; on success it broadcasts com.refresh.result
     * and finishes. The server message is shown in both cases.
     */
    private void http_check() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/Examine/review_bill").addParams("bill_id", "" + this.ed_bill_data_id).addParams("bill_type", "" + this.bill_type_code).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ReceiptOrderActivity.this.mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("审核" + response);
                BillCheckSuccessBean Bean = new Gson().fromJson(response, BillCheckSuccessBean.class);
                int status = Bean.getStatus();
                String msg = Bean.getMsg();
                CommitDialgUtil.closeCommitDialog();
                if (status == 1) {
                    ReceiptOrderActivity.this.sendBroadcast(new Intent("com.refresh.result"));
                    ReceiptOrderActivity.this.finish();
                }
                ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, msg);
            }
        });
    }

    private void setNextPageStatus() {
    }

    /**
     * Enables the next-page button and gives it the active color; whether a click acts still
     * depends on custom_nextPage_tag.
     */
    private void setNextPageClickable() {
        this.tvNextPage.setEnabled(true);
        this.tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * pre_page 0 disables the row and greys its label; any other value enables it with the active
     * color.
     */
    private void setPrePageStatus() {
        if (this.pre_page == 0) {
            this.rlPrePage.setEnabled(false);
            this.tvPrePage.setTextColor(getResources().getColor(R.color.textColor3));
            return;
        }
        this.rlPrePage.setEnabled(true);
        this.tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    public void showButton() {
        this.tvEditor.setVisibility(0);
        this.btnCommit.setVisibility(0);
    }

    public void hideButton() {
        this.tvEditor.setVisibility(8);
        this.btnCommit.setVisibility(8);
    }

    public void showZhaiyao() {
        this.llZhaiyao.setVisibility(0);
        this.lineZhaiyao.setVisibility(0);
    }

    public void hideZhaiyao() {
        this.llZhaiyao.setVisibility(8);
        this.lineZhaiyao.setVisibility(8);
    }

    /**
     * Unlocks every selector and both text fields. It restores the payment-type placeholder when
     * pay_id is 0, and resets blank fields so that their hints show again.
     */
    private void setEditable() {
        this.rlJiesuanUnit.setEnabled(true);
        this.ivUnit.setVisibility(0);
        this.rlPerson.setEnabled(true);
        this.ivPerson.setVisibility(0);
        this.rlDepartment.setEnabled(true);
        this.ivDepartment.setVisibility(0);
        this.rlJieSuanType.setEnabled(true);
        this.ivJieSuanType.setVisibility(0);
        this.etCount.setFocusable(true);
        this.etCount.setFocusableInTouchMode(true);
        this.etZhaiyao.setFocusable(true);
        this.etZhaiyao.setFocusableInTouchMode(true);
        showZhaiyao();
        if (this.pay_id == 0) {
            this.tvJieSuanType.setText(getResources().getString(R.string.textContent733));
            this.tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor3));
        }
        // Clears whitespace-only text, such as the single space written after a submit, so the
        // 15sp hint can show.
        if (TextUtils.isEmpty(this.etCount.getText().toString().trim())) {
            this.etCount.setText("");
            EditTextHintTextSize.setHintTextSize(this.etCount, getResources().getString(R.string.textContent739), 15);
        }
        if (TextUtils.isEmpty(this.etZhaiyao.getText().toString().trim())) {
            this.etZhaiyao.setText("");
            EditTextHintTextSize.setHintTextSize(this.etZhaiyao, getResources().getString(R.string.textContent737), 15);
        }
    }

    /**
     * Locks the selectors and text fields and hides the camera row with GONE. It blanks the person
     * and department labels when their ids are 0.
     */
    private void setUnEditable() {
        this.rlJiesuanUnit.setEnabled(false);
        this.ivUnit.setVisibility(8);
        this.rlPerson.setEnabled(false);
        this.ivPerson.setVisibility(8);
        this.rlDepartment.setEnabled(false);
        this.ivDepartment.setVisibility(8);
        this.rlJieSuanType.setEnabled(false);
        this.ivJieSuanType.setVisibility(8);
        this.rlCamera.setVisibility(8);
        this.etCount.setFocusable(false);
        this.etZhaiyao.setFocusable(false);
        if (this.worker_id == 0) {
            this.person.setText("");
        }
        if (this.department_id == 0) {
            this.tvDepartment.setText("");
        }
    }

    /**
     * Joins the selected managers' user ids with commas, for example 3, 7 and 9 into "3,7,9"; an
     * empty list leaves user_ids as it was.
     */
    private void getUserIds() {
        StringBuffer user_id = new StringBuffer();
        List<GridViewSelectManagerBean> list = this.list2;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.list2.size(); i++) {
                int id = this.list2.get(i).getUser_id();
                if (i == 0) {
                    user_id.append(id);
                } else {
                    user_id.append("," + id);
                }
            }
            this.user_ids = user_id.toString();
        }
    }

    /**
     * Handles the three popup buttons created in showPopopwindow; each one closes the popup and
     * restores the window alpha.
     */
    @Override
    public void onClick(View v) {
        CommonUtil.hintKbTwo(this);
        switch (v.getId()) {
            case R.id.tv_camera:
                this.mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                // Keeps the camera output path, which onActivityResult reads under request code
                // 88.
                this.imgPath = BitmapUtil.takeCamera(this, 88);
                return;
            case R.id.tv_cancel:
                this.mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                return;
            case R.id.tv_selectPicture:
                select_picture();
                this.mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                return;
            default:
                return;
        }
    }

    /**
     * Lists the settlement parties from MyApplication.jieSuanData in a dialog; convert recomputes
     * the checked flag on every row bind, so only the party matching both partner_id and
     * partner_type shows the selected icon.
     */
    private void show_jieSuanUnit_popup() {
        CommonUtil.hintKbTwo(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_unit = (ListView) popupView.findViewById(R.id.lv_popup);
        lv_unit.setAdapter(new CommonAdaper<JieSuanUnitBean.DataBean>(this, MyApplication.jieSuanData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanUnitBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getPartner_name());
                if (ReceiptOrderActivity.this.partner_id == item.getPartner_id() && ReceiptOrderActivity.this.partner_type == item.getPartner_type()) {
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
        this.dialog = new Dialog(this, R.style.MyDialog);
        this.dialog.setContentView(popupView);
        this.dialog.show();
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // this.dialog is shared by all three selection dialogs; the click reads the tapped
                // item and writes the partner fields and the label.
                if (ReceiptOrderActivity.this.dialog != null) {
                    ReceiptOrderActivity.this.dialog.dismiss();
                    JieSuanUnitBean.DataBean bean = (JieSuanUnitBean.DataBean) parent.getAdapter().getItem(position);
                    ReceiptOrderActivity.this.partner_id = bean.getPartner_id();
                    ReceiptOrderActivity.this.partner_type = bean.getPartner_type();
                    String partner_name = bean.getPartner_name();
                    bean.getCustomer_receivable_amount();
                    bean.getSupplier_payable_amount();
                    bean.setIsChecked(1);
                    ReceiptOrderActivity.this.tvUnit.setText(partner_name);
                    ReceiptOrderActivity.this.tvUnit.setTextColor(ReceiptOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same dialog pattern for departments: a row is marked selected when its id equals
     * department_id, and a tap stores both the id and the name.
     */
    private void show_department_popup() {
        CommonUtil.hintKbTwo(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_unit = (ListView) popupView.findViewById(R.id.lv_popup);
        lv_unit.setAdapter(new CommonAdaper<JxcDepartmentBean.DataBean>(this, MyApplication.DepartmentData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JxcDepartmentBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getDepartment_name());
                if (ReceiptOrderActivity.this.department_id == item.getDepartment_id()) {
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
        this.dialog = new Dialog(this, R.style.MyDialog);
        this.dialog.setContentView(popupView);
        this.dialog.show();
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ReceiptOrderActivity.this.dialog != null) {
                    ReceiptOrderActivity.this.dialog.dismiss();
                    JxcDepartmentBean.DataBean bean = (JxcDepartmentBean.DataBean) parent.getAdapter().getItem(position);
                    ReceiptOrderActivity.this.department_id = bean.getDepartment_id();
                    ReceiptOrderActivity.this.department_name = bean.getDepartment_name();
                    bean.setIsChecked(1);
                    ReceiptOrderActivity.this.tvDepartment.setText(ReceiptOrderActivity.this.department_name);
                    ReceiptOrderActivity.this.tvDepartment.setTextColor(ReceiptOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Same dialog pattern for payment types; a tap sets pay_id, which is the value isNull requires
     * to be non-zero.
     */
    private void show_jieSuanType_popup() {
        CommonUtil.hintKbTwo(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_unit = (ListView) popupView.findViewById(R.id.lv_popup);
        lv_unit.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getPay_name());
                if (ReceiptOrderActivity.this.pay_id == item.getPay_id()) {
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
        this.dialog = new Dialog(this, R.style.MyDialog);
        this.dialog.setContentView(popupView);
        this.dialog.show();
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ReceiptOrderActivity.this.dialog != null) {
                    ReceiptOrderActivity.this.dialog.dismiss();
                    JieSuanTypeBean.DataBean bean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    ReceiptOrderActivity.this.pay_id = bean.getPay_id();
                    String pay_name = bean.getPay_name();
                    bean.setIsChecked(1);
                    ReceiptOrderActivity.this.tvJieSuanType.setText(pay_name);
                    ReceiptOrderActivity.this.tvJieSuanType.setTextColor(ReceiptOrderActivity.this.getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * The popup is full width (-1), wraps its height (-2) and is focusable; 80 is Gravity.BOTTOM,
     * so it opens at the bottom of the screen.
     */
    private void showPopopwindow() {
        CommonUtil.hintKbTwo(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        this.mPopWindow = new PopupWindow(view, -1, -2, true);
        this.mPopWindow.setContentView(view);
        this.tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        this.tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        this.tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        this.tv_camera.setOnClickListener(this);
        this.tv_selectPicture.setOnClickListener(this);
        this.tv_cancel.setOnClickListener(this);
        this.mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ReceiptOrderActivity.this.backgroundAlpha(1.0f);
            }
        });
        this.mPopWindow.showAtLocation(view, 80, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window; 1.0f restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Asks the picker for only the remaining slots; for example, with 3 photos already chosen it
     * allows 7 more. The picker's own camera is turned off because the popup offers one.
     */
    private void select_picture() {
        Intent intent = new Intent(this.mActivity, ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", this.MAX - this.list_path.size());
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", false);
        startActivityForResult(intent, 732);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so that a pending camera path survives recreation.
        outState.putString("imgPath", this.imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Picker results are appended to list_path, and a new photo
        // adapter is built over the whole list.
        if (requestCode == 732) {
            if (resultCode == -1) {
                this.mResults = data.getStringArrayListExtra("selector_results");
                for (String path : this.mResults) {
                    this.list_path.add(path);
                }
                this.adapter_photo = new GridViewPhotosAdapter(this.list_path, this);
                this.adapter_photo.setCallback(this);
                this.gvPhoto.setAdapter(this.adapter_photo);
                this.tvImgCount.setText("" + this.list_path.size());
            }
        } else if (requestCode == 88 && resultCode == -1) {
            Bitmap imageBitmap = BitmapFactory.decodeFile(this.imgPath);
            File file = BitmapUtil.file_compressImage(imageBitmap);
            this.list_path.add(file.getAbsolutePath());
            this.adapter_photo = new GridViewPhotosAdapter(this.list_path, this);
            this.adapter_photo.setCallback(this);
            this.gvPhoto.setAdapter(this.adapter_photo);
            this.tvImgCount.setText("" + this.list_path.size());
        } else if (requestCode == REQUEST_CODE_PERSON && resultCode == -1) {
            SelectBaoXiaoPersonBean.DataBean bean = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");
            this.worker_id = bean.getWorker_id();
            String worker_real_name = bean.getWorker_real_name();
            this.worker_real_name = worker_real_name;
            // A worker_id of 0 leaves the person label unchanged.
            if (this.worker_id != 0) {
                this.person.setText(worker_real_name);
                this.person.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
        // This check is separate from the chain above, so a result with request code 738 is
        // handled on its own.
        if (requestCode == 738 && resultCode == -1) {
            this.partner_id = data.getIntExtra("partner_id", 0);
            this.partner_type = data.getIntExtra("partner_type", 0);
            String partner_name = data.getStringExtra("partner_name");
            this.tvUnit.setText(partner_name);
            this.tvUnit.setTextColor(getResources().getColor(R.color.textColor1));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(this.mReceiver);
        CommonUtil.clearSP(this);
    }

    /**
     * Called by the photo adapter after it changes the shared list_path; it redraws the grid and
     * the count. Nothing happens before any photo adapter exists.
     */
    @Override
    public void refreshUI() {
        GridViewPhotosAdapter gridViewPhotosAdapter = this.adapter_photo;
        if (gridViewPhotosAdapter != null) {
            gridViewPhotosAdapter.notifyDataSetChanged();
            this.tvImgCount.setText("" + this.list_path.size());
        }
    }

    /**
     * Reads the range from the two date labels and asks for 20 bills per page with empty customer
     * and supplier filters.
     */
    private void httpBillList() {
        this.sTime = this.tv_startTime.getText().toString();
        this.eTime = this.tv_endTime.getText().toString();
        OkHttpUtils.post().url("http://oa.trade-office.example/api_jxc/collection/bill_list3").addParams("page", "" + this.page2).addParams("limit", "20").addParams("start_time", "" + this.sTime).addParams("end_time", "" + this.eTime).addParams("customer_id", "").addParams("supplyer_id", "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ReceiptOrderActivity.this.mActivity);
                // Steps the page back so that the next pull-up retries the same page.
                if (ReceiptOrderActivity.this.page2 > 1) {
                    ReceiptOrderActivity.this.page2--;
                }
                ReceiptOrderActivity.this.setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("收款单审核详情数据" + response);
                try {
                    ReceiptBillModel Bean = new Gson().fromJson(response, ReceiptBillModel.class);
                    int status = Bean.getStatus();
                    List<List<ReceiptBillModel.BillBean>> data = Bean.getData();
                    if (status == 1) {
                        if (data != null) {
                            // Page 1 replaces the list and other pages append; the adapter is
                            // created once over goodsList, and after that it is only notified.
                            if (ReceiptOrderActivity.this.page2 == 1) {
                                ReceiptOrderActivity.this.goodsList.clear();
                            }
                            ReceiptOrderActivity.this.goodsList.addAll(ReceiptOrderActivity.this.sortData(data));
                            Log.e("LYG", ">>>>" + new Gson().toJson(ReceiptOrderActivity.this.goodsList));
                            if (ReceiptOrderActivity.this.receiptAdapter == null) {
                                ReceiptOrderActivity.this.receiptAdapter = new ReceiptAdapter(ReceiptOrderActivity.this.mActivity, ReceiptOrderActivity.this.goodsList);
                                ReceiptOrderActivity.this.lv.setAdapter(ReceiptOrderActivity.this.receiptAdapter);
                            } else {
                                ReceiptOrderActivity.this.receiptAdapter.notifyDataSetChanged();
                            }
                            ReceiptOrderActivity.this.lv.onRefreshComplete();
                        }
                        // An empty first page shows the empty view; an empty later page keeps the
                        // list and shows the no-more-data toast.
                        if (data.size() == 0 && ReceiptOrderActivity.this.page2 == 1) {
                            ReceiptOrderActivity.this.setLoadEmptyView();
                        } else {
                            ReceiptOrderActivity.this.setNormalView();
                        }
                        if (data.size() == 0 && ReceiptOrderActivity.this.page2 > 1) {
                            ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, ReceiptOrderActivity.this.getResources().getString(R.string.load_no_data_hint));
                        }
                    } else {
                        ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, Bean.getMsg());
                    }
                    ReceiptOrderActivity.this.lv.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    ReceiptOrderActivity.this.setLoadErrorView();
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, ReceiptOrderActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }

            @Override
            public void onAfter() {
                // Runs after both success and error, so the pull indicator never stays spinning.
                if (ReceiptOrderActivity.this.lv.isRefreshing()) {
                    ReceiptOrderActivity.this.lv.onRefreshComplete();
                }
            }
        });
    }

    // Flattens the grouped bills, putting a header entry that only carries the bill time before each group.
    private Collection<? extends ReceiptBillModel.BillBean> sortData(List<List<ReceiptBillModel.BillBean>> data) {
        List<ReceiptBillModel.BillBean> goodsList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // One header per group, made only when the group has a first element. For example,
            // [[b1, b2], [b3]] becomes [H(b1 time), b1, b2, H(b3 time), b3].
            ReceiptBillModel.BillBean billBean = new ReceiptBillModel.BillBean();
            for (int j = 0; j < data.get(i).size(); j++) {
                if (j == 0) {
                    billBean.setBill_time(data.get(i).get(0).getBill_time());
                    goodsList.add(billBean);
                }
                goodsList.add(data.get(i).get(j));
            }
        }
        return goodsList;
    }

    /**
     * Flattens the groups in order without headers; for example, [[b1, b2], [b3]] becomes [b1, b2,
     * b3].
     */
    private Collection<? extends ReceiptBillModel.BillBean> sortData2(List<List<ReceiptBillModel.BillBean>> data) {
        List<ReceiptBillModel.BillBean> goodsList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).size(); j++) {
                goodsList.add(data.get(i).get(j));
            }
        }
        return goodsList;
    }

    /**
     * Opens a centered popup showing one bill; the debt and the two editable amounts appear blank
     * when they are 0.0.
     */
    private void openWindow(final ReceiptBillModel.BillBean bill) {
        View view2 = LayoutInflater.from(this).inflate(R.layout.pop_jiesuanunit, null);
        TextView tvSure = (TextView) view2.findViewById(R.id.tv_sure);
        final EditText et_count = (EditText) view2.findViewById(R.id.et_count);
        final EditText et_etr = (EditText) view2.findViewById(R.id.et_etr);
        TextView jsUnitName = (TextView) view2.findViewById(R.id.js_unit_name);
        TextView jsUnitType = (TextView) view2.findViewById(R.id.js_unit_type);
        TextView jsUnitWuliu = (TextView) view2.findViewById(R.id.js_unit_wuliu);
        TextView jsUnitDate = (TextView) view2.findViewById(R.id.js_unit_date);
        TextView tvQiankuan = (TextView) view2.findViewById(R.id.tv_qiankuan);
        jsUnitDate.setText(bill.getBill_time());
        jsUnitName.setText(bill.getBill_name());
        jsUnitType.setText(bill.getBill_type_name());
        jsUnitWuliu.setText(bill.getLogist_name());
        tvQiankuan.setText(bill.getSettle_balance_amount() != 0.0d ? "" + bill.getSettle_balance_amount() : "");
        et_count.setText(bill.getCr_amount() != 0.0d ? "" + bill.getCr_amount() : "");
        et_etr.setText(bill.getCr_extra() != 0.0d ? "" + bill.getCr_extra() : "");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiptOrderActivity.this.mPopWindow_commit.dissmiss();
                String n = et_count.getText().toString().trim();
                String t = et_etr.getText().toString().trim();
                try {
                    // Blank fields keep the bill's old amounts. If the second value fails to
                    // parse, the first has already been written to the bill when the toast shows.
                    if (!TextUtils.isEmpty(n)) {
                        bill.setCr_amount(Double.valueOf(n));
                    }
                    if (!TextUtils.isEmpty(t)) {
                        bill.setCr_extra(Double.valueOf(t));
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showCenterToast(ReceiptOrderActivity.this.mActivity, "请输入正确的金额");
                    return;
                }
                ReceiptOrderActivity.this.changeListData(bill);
            }
        });
        ((RelativeLayout) view2.findViewById(R.id.rl_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiptOrderActivity.this.mPopWindow_commit.dissmiss();
            }
        });
        this.mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this).setView(view2).enableOutsideTouchableDissmiss(true).setOnDissmissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ReceiptOrderActivity.this.backgroundAlpha(1.0f);
            }
        }).create();
        // 17 is Gravity.CENTER; the window is dimmed to 0.2, and the popup's dismiss listener
        // restores it.
        this.mPopWindow_commit.showAtLocation(view2, 17, 0, 0);
        backgroundAlpha(0.2f);
    }

    /**
     * Replaces every row whose bill_id matches the edited bill. Header rows have bill_id 0 and the
     * popup never opens for them, so headers are never replaced. The list is then redrawn.
     */
    private void changeListData(ReceiptBillModel.BillBean bill) {
        for (int i = 0; i < this.goodsList.size(); i++) {
            if (this.goodsList.get(i).getBill_id() == bill.getBill_id()) {
                this.goodsList.set(i, bill);
            }
        }
        this.receiptAdapter.notifyDataSetChanged();
        this.lv.onRefreshComplete();
    }
}
