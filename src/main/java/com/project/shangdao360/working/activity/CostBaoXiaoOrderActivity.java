/*
 * Shows one expense form in one of three modes picked from intent extras: creating a new form,
 * viewing a bill for examination with an approve action, or viewing a bill read-only. In new-form
 * mode it fetches a bill code and the previous form's id, and the user fills in the fields, picks
 * a person, a payment method and photos. isNull then validates and httpCommit compresses the
 * photos off the main thread before http_commit posts the form with files. Previous/next
 * navigation loads neighbouring forms by id through http_getDetail, and setData fills the widgets
 * and locks them according to examine status. Values such as worker_id, pay_id, expense_code,
 * list_path and map are written by callbacks and read back at submit time.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.BillCheckSuccessBean;
import com.project.shangdao360.working.bean.CoastBaoXiaoOrderDetailBean;
import com.project.shangdao360.working.bean.GetPrePageSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.NewOrderSubmitBean;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 费用报销单
 */

public class CostBaoXiaoOrderActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_cost_name)
    EditText etCostName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_bill_name)
    EditText etBillName;
    @BindView(R.id.et_bill_from)
    EditText etBillFrom;
    @BindView(R.id.et_page_count)
    EditText etPageCount;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_zhaiyao)
    EditText etZhaiyao;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.gv_selectManager)
    NoScrollGridView gvSelectManager;
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.tv_pre_page)
    TextView tvPrePage;
    @BindView(R.id.rl_pre_page)
    RelativeLayout rlPrePage;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_jieSuanType)
    ImageView ivJieSuanType;
    @BindView(R.id.rl_jieSuanType)
    RelativeLayout rlJieSuanType;
    @BindView(R.id.ll_zhaiyao)
    LinearLayout llZhaiyao;
    @BindView(R.id.line_zhaiyao)
    View lineZhaiyao;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tv_jieSuanType)
    TextView tvJieSuanType;
    @BindView(R.id.rl_baoxiao_person)
    RelativeLayout rlBaoxiaoPerson;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_uploadImgs)
    LinearLayout llUploadImgs;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * Non-null only after photos were picked or shot. refreshUI depends on that to decide whether
     * to refresh.
     */
    private GridViewPhotosAdapter adapter_photo;
    /**
     * Local paths of chosen photos in the order they were added. The rl_camera check and MAX in
     * select_picture keep it at 10 or fewer.
     */
    private List<String> list_path = new ArrayList<>();// 图库
    /**
     * Replaced by each image-selector result, and then appended into list_path.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Request codes let onActivityResult tell the image selector and the person picker apart. The
     * camera uses the literal 88.
     */
    private static final int REQUEST_CODE = 732;
    private static final int REQUEST_CODE_BAOXIAO_PERSON = 733;
    private PopupWindow mPopWindow;
    /**
     * Maps file name to compressed file for upload. Keying by name means two files with the same
     * name keep only the last one. It is cleared and rebuilt from list_path on every submit.
     */
    private Map<String, File> map = new HashMap<>();
    /**
     * Kept in step with is_flush by the iv_on_off case; is_flush is the value actually sent.
     */
    private int switch_on_off = 0;//开始、关闭，默认关闭状态
    private String is_flush = "0";//开启or关闭——0关闭、1开启
    /**
     * Path the camera writes to. It is saved in onSaveInstanceState and restored in onCreate, so
     * the camera result can still be found if the activity is recreated meanwhile.
     */
    private String imgPath;
    /**
     * Selected entries received through the com.select.manager broadcast. It is the same list
     * instance handed to adapter2.
     */
    private List<GridViewSelectManagerBean> list2;
    /**
     * Read from the widgets in isNull just before submit. setData also overwrites them when a form
     * is loaded.
     */
    private String costName, money, billName, billFrom, pageCount, expense_cause_reason;
    private GridViewSelectManagerAdapter adapter2;
    private String user_ids;
    private Dialog dialog;
    private boolean isEditable = true;
    /**
     * pre_page and next_page are ids of the neighbouring forms, where 0 means there is none.
     * custom_nextPage_tag equal to 1 is the only state in which the next-page click does anything.
     */
    private int pre_page, next_page, custom_nextPage_tag;
    /**
     * Id last requested by http_getDetail, reused by reLoadingData to retry the same form.
     */
    private int page;
    /**
     * bill_id stays 0 until http_getDetail loads a form, so submissions from a fresh form post 0
     * as expense_id.
     */
    private int bill_id, bill_type_code, ed_bill_data_id, attach_num, pay_id, department_id, worker_id;
    /**
     * Set only by http_getDetail. While it is non-null, http_commit sends no image files.
     */
    private CoastBaoXiaoOrderDetailBean.DataBean.BillDataBean bill_data;
    /**
     * Comes from get_pre_page in new-form mode or from a loaded form. isNull blocks submission
     * while it is empty.
     */
    private String expense_code;
    private String attach_img_paths;
    /**
     * These two mode flags are read once in init and decide which fetch reLoadingData repeats.
     */
    private boolean isFromBillsCheckActivity;
    private boolean isFromJournalAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imgPath is restored before anything else, so a camera result delivered after recreation
        // still finds its file.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        this.setContentView(R.layout.activity_cost_bao_xiao_order);
        // Binding must precede init, because init immediately touches the bound views.
        ButterKnife.bind(this);
        initPageView();
        // init registers the broadcast receiver before initData creates list2. Broadcasts are
        // delivered on the main thread, though, so onReceive cannot run before onCreate returns
        // and list2 exists.
        init();
        initData();
        http_getJxc_jieSuanType();
    }

    /**
     * Photo cap used by select_picture. For example, with 3 photos already chosen the selector
     * allows 10 - 3 = 7 more.
     */
    private int MAX = 10;

    /**
     * Picks the mode from the intent. If both flags are true, the bills-check branch wins; with
     * neither set, which is the default, a new form is started.
     */
    private void init() {
        //设置上一页默认不可点击
        rlPrePage.setEnabled(false);
        //修改hint字体大小
        EditTextHintTextSize.setHintTextSize(etCostName, getResources().getString(R.string.textContent772), 15);
        EditTextHintTextSize.setHintTextSize(etMoney, getResources().getString(R.string.textContent731), 15);
        EditTextHintTextSize.setHintTextSize(etBillName, getResources().getString(R.string.textContent768), 15);
        EditTextHintTextSize.setHintTextSize(etBillFrom, getResources().getString(R.string.textContent769), 15);
        EditTextHintTextSize.setHintTextSize(etPageCount, getResources().getString(R.string.textContent770), 15);
        EditTextHintTextSize.setHintTextSize(etReason, getResources().getString(R.string.textContent745), 15);
        EditTextHintTextSize.setHintTextSize(etZhaiyao, getResources().getString(R.string.textContent737), 15);
        //限制金额输入格式
        etMoney.addTextChangedListener(new MoneyTextWatcher(etMoney));
        // Receives the selected entries for gvSelectManager. Registration is undone in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        registerReceiver(mReceiver, intentFilter);
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);
        // Examination mode: the bottom bar is hidden, the approve row is shown, all fields are
        // locked and the bill is fetched by bill_type_code and ed_bill_data_id.
        if (isFromBillsCheckActivity) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            bottom.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            //隐藏修改button
            hideButton();
            //设置不可编辑
            setUnEditable();
            http_getCheckDetail();
        } else if (isFromJournalAccount) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            bottom.setVisibility(View.GONE);
            llCheck.setVisibility(View.GONE);
            //隐藏修改button
            hideButton();
            // 设置不可编辑
            setUnEditable();
            http_getCheckDetail();
        } else {
            // New-form mode: the previous/next bar is shown and a bill code is requested. The form
            // stays editable.
            http_getOrderCode();
            bottom.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
        }
    }

    /**
     * list2 and adapter2 share one list, which onReceive later refills.
     */
    private void initData() {
        list2 = new ArrayList<GridViewSelectManagerBean>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);
    }

    /**
     * Click target for all views wired by the generated binder. The keyboard is hidden first so it
     * does not stay up over popups or dialogs.
     */
    public void onclick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_on_off:
                // Flips the switch. From off (0, "0") one tap gives on (1, "1") with the on icon,
                // and the next tap goes back.
                if (switch_on_off == 0) {
                    ivOnOff.setImageResource(R.mipmap.on);
                    switch_on_off = 1;
                    is_flush = "1";
                } else {
                    ivOnOff.setImageResource(R.mipmap.off);
                    switch_on_off = 0;
                    is_flush = "0";
                }
                break;
            case R.id.btn_commit:
                isNull();
                break;
            case R.id.rl_camera://选择照片
                // Rejects a new pick when exactly 10 photos are present. select_picture separately
                // limits how many the selector may add.
                if (list_path.size() == 10) {
                    ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, "最多选择10张照片");
                    return;
                }
                String[] camera_permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // When every permission is already granted the popup opens at once. Otherwise the
                // permissions are requested with code 1003 and the popup opens only from
                // onPermissionGranted.
                boolean isAllGranted = MPermissionUtils.checkPermissions(CostBaoXiaoOrderActivity.this, camera_permissions);
                if (!isAllGranted) {
                    // 若所需权限没被全部授予，则申请这些权限
                    MPermissionUtils.requestPermissionsResult(CostBaoXiaoOrderActivity.this, 1003,
                            camera_permissions, new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    //权限授予后显示选择照片弹窗
                                    showPopopwindow();
                                    // Dims the window to half. The popup's dismiss listener and
                                    // the popup buttons restore it to 1.
                                    backgroundAlpha(0.5f);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.showCenterToast(mActivity, "请到授权管理打开权限");
                                }
                            });
                    return;
                }
                showPopopwindow();
                backgroundAlpha(0.5f);
                break;
            case R.id.ll_check://审核
                http_check();
                break;
            case R.id.tv_editor://修改
                setEditable();
                break;
            case R.id.rl_baoxiao_person://选择报销人
                Intent intent_baoxiao = new Intent(this, SelectBaoXiaoPersonActivity.class);
                intent_baoxiao.putExtra("worker_id", worker_id);
                startActivityForResult(intent_baoxiao, REQUEST_CODE_BAOXIAO_PERSON);
                break;
            case R.id.rl_jieSuanType://点击支付方式
                // Payment methods come from the app-wide MyApplication.jieSuanTypeData, so nothing
                // opens until that list holds at least one entry.
                if (MyApplication.jieSuanTypeData == null || MyApplication.jieSuanTypeData.size() <= 0) {
                    ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, "暂无数据");
                    return;
                }
                show_jieSuanType_popup();
                break;
            case R.id.rl_pre_page://上一页
                // Loads the previous form by id and sets the tag so that next-page can be used to
                // walk forward again.
                http_getDetail(pre_page);
                custom_nextPage_tag = 1;
                setNextPageClickable();
                break;
            case R.id.tv_next_page://下一页
                // Next-page is ignored until the tag is 1, which happens after a previous-page
                // click or a successful submit. A next_page of 0 means there is no later form, so
                // the activity is replaced by a fresh new-form instance.
                if (custom_nextPage_tag == 1) {
                    setNextPageClickable();
                    if (next_page != 0) {
                        http_getDetail(next_page);
                    } else {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(CostBaoXiaoOrderActivity.this, CostBaoXiaoOrderActivity.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取报销单单据编号及页码数
     */
    private void http_getOrderCode() {
        // On status 1 with data, stores pre_page and the new bill code. Any failure leaves
        // expense_code null, which makes isNull block submission.
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Expense/get_pre_page")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // pre_page is still 0 here, so previous-page stays disabled after a
                        // network error.
                        setPrePageStatus();
                        setNextPageStatus();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("获取上页页码" + response);
                        try {
                            GetPrePageSuccessBean getPrePageSuccessBean
                                    = new Gson().fromJson(response, GetPrePageSuccessBean.class);
                            int status = getPrePageSuccessBean.getStatus();
                            String msg = getPrePageSuccessBean.getMsg();
                            if (status == 1) {
                                GetPrePageSuccessBean.DataBean data = getPrePageSuccessBean.getData();
                                if (data != null) {
                                    pre_page = data.getPre_page();
                                    expense_code = data.getBill_code();//单据编号
                                    //上一页、下一页
                                    setPrePageStatus();
                                    setNextPageStatus();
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

    /**
     * 设置下一页可点击
     */
    private void setNextPageClickable() {
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }

    /**
     * 设置上一页状态
     */
    private void setPrePageStatus() {
        // 0 means no earlier form, so the row is disabled and greyed. Any other id enables it.
        if (pre_page == 0) {
            rlPrePage.setEnabled(false);
            tvPrePage.setTextColor(getResources().getColor(R.color.textColor3));
        } else {
            rlPrePage.setEnabled(true);
            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
        }
    }

    private void setNextPageStatus() {
    }

    /**
     * 显示修改、提交button
     */
    public void showButton() {
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏所有button
     */
    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
    }

    /**
     * 显示摘要
     */
    public void showZhaiyao() {
        llZhaiyao.setVisibility(View.VISIBLE);
        lineZhaiyao.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏摘要
     */
    public void hideZhaiyao() {
        llZhaiyao.setVisibility(View.GONE);
        lineZhaiyao.setVisibility(View.GONE);
    }

    /**
     * 不可编辑
     */
    private void setUnEditable() {
        rlBaoxiaoPerson.setEnabled(false);
        ivPerson.setVisibility(View.GONE);
        etCostName.setFocusable(false);
        etMoney.setFocusable(false);
        rlJieSuanType.setEnabled(false);
        ivJieSuanType.setVisibility(View.GONE);
        etBillName.setFocusable(false);
        etBillFrom.setFocusable(false);
        etPageCount.setFocusable(false);
        etReason.setFocusable(false);
        etZhaiyao.setFocusable(false);
        ivOnOff.setEnabled(false);
        rlCamera.setVisibility(View.GONE);
    }

    /**
     * 设置可编辑
     */
    private void setEditable() {
        rlBaoxiaoPerson.setEnabled(true);
        ivPerson.setVisibility(View.VISIBLE);
        etCostName.setFocusable(true);
        etCostName.setFocusableInTouchMode(true);
        etMoney.setFocusable(true);
        etMoney.setFocusableInTouchMode(true);
        rlJieSuanType.setEnabled(true);
        ivJieSuanType.setVisibility(View.VISIBLE);
        etBillName.setFocusable(true);
        etBillName.setFocusableInTouchMode(true);
        etBillFrom.setFocusable(true);
        etBillFrom.setFocusableInTouchMode(true);
        etPageCount.setFocusable(true);
        etPageCount.setFocusableInTouchMode(true);
        etReason.setFocusable(true);
        etReason.setFocusableInTouchMode(true);
        etZhaiyao.setFocusable(true);
        etZhaiyao.setFocusableInTouchMode(true);
        ivOnOff.setEnabled(true);

        // setData writes a single space into empty fields so no hint shows while they are locked.
        // Here that space is removed and the hint restored: " " trims to "", so the text is set to
        // "" and the hint reappears.
        if (TextUtils.isEmpty(etBillName.getText().toString().trim())) {
            etBillName.setText("");
            EditTextHintTextSize.setHintTextSize(etBillName, getResources().getString(R.string.textContent768), 15);
        }
        if (TextUtils.isEmpty(etBillFrom.getText().toString().trim())) {
            etBillFrom.setText("");
            EditTextHintTextSize.setHintTextSize(etBillFrom, getResources().getString(R.string.textContent769), 15);
        }
        if (TextUtils.isEmpty(etPageCount.getText().toString().trim())) {
            etPageCount.setText("");
            EditTextHintTextSize.setHintTextSize(etPageCount, getResources().getString(R.string.textContent770), 15);
        }
        if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            etReason.setText("");
            EditTextHintTextSize.setHintTextSize(etReason, getResources().getString(R.string.textContent745), 15);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast; pageCount and
     * the abstract are optional. The reason is not trimmed, so a single space, as setData writes
     * for an empty reason, passes, while trimmed fields such as billName reject it.
     */
    private void isNull() {
        costName = etCostName.getText().toString().trim();
        money = etMoney.getText().toString().trim();
        billName = etBillName.getText().toString().trim();
        billFrom = etBillFrom.getText().toString().trim();
        pageCount = etPageCount.getText().toString().trim();
        expense_cause_reason = etReason.getText().toString();
        // worker_id is 0 until a person is picked in onActivityResult or loaded by setData.
        if (worker_id == 0) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent775));
            return;
        }
        if (pay_id == 0) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent733));
            return;
        }
        if (TextUtils.isEmpty(costName)) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent772));
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent731));
            return;
        }
        if (TextUtils.isEmpty(billName)) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent768));
            return;
        }
        if (TextUtils.isEmpty(billFrom)) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent769));
            return;
        }
        if (TextUtils.isEmpty(expense_cause_reason)) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent745));
            return;
        }
        if (TextUtils.isEmpty(expense_code)) {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent817));
            return;
        }
        httpCommit();
    }

    /**
     * Created as a field initializer on the main thread, so message 0 runs http_commit on the main
     * thread once compression has finished on the worker thread.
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
     * 提交
     */
    private void httpCommit() {
        CommitDialgUtil.showCommitDialog(CostBaoXiaoOrderActivity.this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Cleared first because list_path already contains the camera file added in
                // onActivityResult, which is recompressed here along with the rest.
                map.clear();
                if (list_path.size() > 0) {
                    for (int i = 0; i < list_path.size(); i++) {
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        bitmap = BitmapUtil.comp(bitmap);
                        File file_scale = BitmapUtil.file_compressImage(bitmap);
                        map.put(file_scale.getName(), file_scale);
                    }
                    handler.sendEmptyMessage(0);
                } else {
                    http_commit();
                }
            }
        }.start();
    }

    /**
     * 提交
     */
    private void http_commit() {
        getUserIds();//获取转签者Id
        PostFormBuilder mPostFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Expense/expense_submit")
                .addParams("expense_id", bill_id + "")//记录id,0代表新增记录
                .addParams("worker_id", worker_id + "")//当前操作者
                .addParams("department_id", department_id + "")//部门id
                .addParams("expense_code", expense_code)//报销单据号，前端获取此页面时就先把单据号生成好
                .addParams("expense_name", costName)//费用名称
                .addParams("cash_amount", money)//报销金额
                .addParams("pay_id", pay_id + "")//支付方式
                .addParams("receipt_name", billName)//票据名称
                .addParams("receipt_source", billFrom)//票据来源
                .addParams("receipt_num", pageCount)//票据张数
                .addParams("expense_cause_reason", expense_cause_reason)//报销事由
                .addParams("abstract", etZhaiyao.getText().toString())//摘要
                .addParams("attach_num", etPageCount.getText().toString())//附件张数
                .addParams("is_flush", is_flush + "")//开关状态
                .addParams("from_code", "2002");
        // Files are attached only when bill_data is null, that is, when no form was loaded through
        // http_getDetail. Edits to a loaded form resend fields only.
        if (map != null && bill_data == null) {
            mPostFormBuilder.addFiles("attach_imgs[]", map);
        }
        mPostFormBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("提交" + response);
                        // The dialog is closed before parsing so that a parse failure cannot leave
                        // it showing.
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            NewOrderSubmitBean newOrderSubmitBean
                                    = new Gson().fromJson(response, NewOrderSubmitBean.class);
                            int status = newOrderSubmitBean.getStatus();
                            String msg = newOrderSubmitBean.getMsg();
                            NewOrderSubmitBean.DataBean data = newOrderSubmitBean.getData();
                            if (status == 1) {
                                // data is used without a null check. A response lacking it throws,
                                // and the catch below shows the parse toast.
                                pre_page = data.getPre_page();
                                next_page = data.getNext_page();
                                //auto_save=0,不跳转下一页，并且上传的图片无缝衔接显示；   auto_save=1,跳转下一页
                                int auto_save = data.getAuto_save();
                                // auto_save 0 keeps this screen and shows the uploaded photos
                                // without delete icons. auto_save 1 replaces the activity with a
                                // fresh blank form. Any other value does neither.
                                if (auto_save == 0) {
                                    GridViewPhotosAdapter adapter_photo = new GridViewPhotosAdapter(list_path, mActivity);
                                    adapter_photo.setCallback(CostBaoXiaoOrderActivity.this);
                                    //隐藏删除按钮
                                    adapter_photo.hideIconDel(true);
                                    gvPhoto.setAdapter(adapter_photo);
                                }
                                if (auto_save == 1) {
                                    finish();
                                    ActivitySkipUtil.skipAnotherActivity(mActivity, CostBaoXiaoOrderActivity.class);
                                }
                                // After a successful submit the form is locked and next-page
                                // becomes usable.
                                setUnEditable();
                                custom_nextPage_tag = 1;
                                setNextPageClickable();
                                // Same single-space placeholder as in setData, keeping the hint
                                // hidden while locked.
                                if (TextUtils.isEmpty(etPageCount.getText().toString().trim())) {
                                    etPageCount.setText(" ");
                                }
                                ToastUtils.showCenterToast(mActivity, msg);
                            } else {
                                ToastUtils.showCenterToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Retries the load that matches the mode. In new-form mode page is 0 unless a form was opened
     * through previous/next.
     */
    @Override
    public void reLoadingData() {
        if (isFromBillsCheckActivity || isFromJournalAccount) {
            http_getCheckDetail();
        } else {
            http_getDetail(page);
        }
    }

    /**
     * Fetches the bill by type and id with the loading view shown. It does not touch pre_page, so
     * navigation stays as init left it.
     */
    private void http_getCheckDetail() {
        setLoadLoadingView();
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Examine/get_bill_info")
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
                        LogUtil.e("费用报销单审核详情数据" + response);
                        try {
                            CoastBaoXiaoOrderDetailBean coastBaoXiaoOrderDetailBean
                                    = new Gson().fromJson(response, CoastBaoXiaoOrderDetailBean.class);
                            int status = coastBaoXiaoOrderDetailBean.getStatus();
                            String msg = coastBaoXiaoOrderDetailBean.getMsg();
                            CoastBaoXiaoOrderDetailBean.DataBean data = coastBaoXiaoOrderDetailBean.getData();
                            if (status == 1) {
                                setNormalView();
                                if (data != null) {
                                    // This local shadows the field, so bill_data stays null in the
                                    // bills-check and journal modes.
                                    CoastBaoXiaoOrderDetailBean.DataBean.BillDataBean bill_data = data.getBill_data();
                                    setData(bill_data);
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
     * Stores page for retries. On success it scrolls to the top, updates the neighbour ids and
     * keeps bill_data and bill_id, so a later submit updates this record.
     */
    private void http_getDetail(int page) {
        setLoadLoadingView();
        this.page = page;
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Expense/get_expense_info")
                .addParams("expense_id", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // On any failure, 修改/提交 are hidden so that no half-loaded form can be
                        // submitted.
                        setLoadErrorView();
                        hideButton();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("费用报销单详情数据" + response);
                        try {
                            CoastBaoXiaoOrderDetailBean coastBaoXiaoOrderDetailBean
                                    = new Gson().fromJson(response, CoastBaoXiaoOrderDetailBean.class);
                            int status = coastBaoXiaoOrderDetailBean.getStatus();
                            String msg = coastBaoXiaoOrderDetailBean.getMsg();
                            CoastBaoXiaoOrderDetailBean.DataBean data = coastBaoXiaoOrderDetailBean.getData();
                            if (status == 1) {
                                sv.scrollTo(0, 0);
                                setNormalView();
                                if (data != null) {
                                    pre_page = data.getPre_page();
                                    next_page = data.getNext_page();
                                    next_page = data.getNext_page();
                                    bill_data = data.getBill_data();
                                    bill_id = bill_data.getExpense_id();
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

    /**
     * Copies a loaded form into the fields and widgets, then locks everything and decides button
     * visibility from examine status. A null form only shows a toast.
     */
    private void setData(CoastBaoXiaoOrderDetailBean.DataBean.BillDataBean bill_data) {
        if (bill_data != null) {
            //上一页，下一页
            setPrePageStatus();
            setNextPageStatus();
            int examine_status = bill_data.getExamine_status();
            expense_code = bill_data.getExpense_code();
            worker_id = bill_data.getWorker_id();
            String worker_real_name = bill_data.getWorker_real_name();
            costName = bill_data.getExpense_name();
            department_id = bill_data.getDepartment_id();
            String department_name = bill_data.getDepartment_name();
            money = bill_data.getTotal_amount();
            is_flush = bill_data.getIs_flush();
            pay_id = bill_data.getPay_id();
            String pay_name = bill_data.getPay_name();
            billName = bill_data.getReceipt_name();
            billFrom = bill_data.getReceipt_source();
            attach_num = bill_data.getAttach_num();
            expense_cause_reason = bill_data.getExpense_cause_reason();
            String abstractX = bill_data.getAbstractX();
            attach_img_paths = bill_data.getAttach_img_paths();
            //报销人
            personName.setText(worker_real_name);
            personName.setTextColor(getResources().getColor(R.color.textColor1));
            etCostName.setText(costName);
            tvDepartment.setText(department_name);
            etMoney.setText(money);
            // Only "0" and "1" change the icon; any other value leaves the previous icon.
            if ("0".equals(is_flush)) {
                ivOnOff.setImageResource(R.mipmap.off);
            }
            if ("1".equals(is_flush)) {
                ivOnOff.setImageResource(R.mipmap.on);
            }
            //摘要
            if (TextUtils.isEmpty(abstractX)) {
                hideZhaiyao();
            } else {
                showZhaiyao();
            }
            // In examination mode the switch is skipped, so the buttons stay hidden as init set
            // them.
            if (isFromBillsCheckActivity) {
            } else {
                //0：未审核，1：已审核；2 ：已撤回
                switch (examine_status) {
                    // Status 0 and 2 both lock the fields but show 修改/提交 so the form can be
                    // reopened for editing; status 1 hides them.
                    case 0:
                        //设置不可编辑
                        setUnEditable();
                        isEditable = false;
                        //修改、提交显示
                        showButton();
                        break;
                    case 1:
                        //设置不可编辑
                        setUnEditable();
                        isEditable = false;
                        //隐藏修改button
                        hideButton();
                        break;
                    case 2:
                        //设置不可编辑
                        setUnEditable();
                        isEditable = false;
                        //修改、提交显示
                        showButton();
                        break;
                    default:
                        break;
                }
            }
            //显示图片
            isShowImages(attach_img_paths);
            tvJieSuanType.setText(pay_name);
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
            etBillName.setText(billName);
            etBillFrom.setText(billFrom);
            // attach_num is an int, so this always yields digits such as "0" and never empty text.
            etPageCount.setText(attach_num + "");
            etReason.setText(expense_cause_reason);
            etZhaiyao.setText(abstractX);
            // Empty or blank fields get a single space, which hides their hints while locked;
            // setEditable reverses this.
            if (TextUtils.isEmpty(etPageCount.getText().toString().trim())) {
                etPageCount.setText(" ");
            }
            if (TextUtils.isEmpty(etBillName.getText().toString().trim())) {
                etBillName.setText(" ");
            }
            if (TextUtils.isEmpty(etBillFrom.getText().toString().trim())) {
                etBillFrom.setText(" ");
            }
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                etReason.setText(" ");
            }
        } else {
            ToastUtils.showCenterToast(CostBaoXiaoOrderActivity.this, getResources().getString(R.string.textContent831));
        }
    }

    /**
     * Splits the comma-separated paths: "a.jpg,b.jpg" gives two grid items. rlCamera becomes
     * INVISIBLE, which keeps its space. An empty string hides llUploadImgs but leaves gvPhoto's
     * adapter as it was.
     */
    private void isShowImages(String attach_img_paths) {
        if (!TextUtils.isEmpty(attach_img_paths)) {
            String[] split = attach_img_paths.split(",");
            List<String> stringList = Arrays.asList(split);// 将数组转换为list
            GridViewImagesAdapter gridViewImagesAdapter = new GridViewImagesAdapter(stringList, mActivity);
            gridViewImagesAdapter.is_show_jxcImg(true);
            gvPhoto.setAdapter(gridViewImagesAdapter);
            llUploadImgs.setVisibility(View.VISIBLE);
            rlCamera.setVisibility(View.INVISIBLE);
        } else {
            llUploadImgs.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Approves the bill. On status 1 it broadcasts com.refresh.result and closes; the server
     * message is shown in every case.
     */
    private void http_check() {
        CommitDialgUtil.showCommitDialog(CostBaoXiaoOrderActivity.this);
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/Examine/review_bill")
                .addParams("bill_id", ed_bill_data_id + "")
                .addParams("bill_type", bill_type_code + "")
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
                        BillCheckSuccessBean billCheckSuccessBean
                                = new Gson().fromJson(response, BillCheckSuccessBean.class);
                        int status = billCheckSuccessBean.getStatus();
                        String msg = billCheckSuccessBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            Intent intent_refreshResult = new Intent("com.refresh.result");
                            sendBroadcast(intent_refreshResult);
                            finish();
                        }
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                });
    }

    /**
     * Joins the selected user ids with commas, for example 5, 8 and 13 give "5,8,13". An empty
     * list leaves user_ids at its previous value.
     */
    private void getUserIds() {
        StringBuffer sb = new StringBuffer();
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                if (i == 0) {
                    sb.append(user_id);
                } else {
                    sb.append("," + user_id);
                }
            }
            user_ids = sb.toString();
        }
    }

    /**
     * 显示选择结算方式弹框
     */
    private void show_jieSuanType_popup() {
        CommonUtil.hintKbTwo(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) contentView.findViewById(R.id.lv_popup);
        CommonAdaper<JieSuanTypeBean.DataBean> commonAdaper = new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean dataBean, int position) {
                holder.setText(R.id.type_name, dataBean.getPay_name());
                //初始化状态
                if (pay_id == dataBean.getPay_id()) {
                    // This writes into the shared beans of the app-wide list, so the flags persist
                    // between dialogs until convert recomputes them.
                    dataBean.setIsChecked(1);
                } else {
                    dataBean.setIsChecked(0);
                }
                //判断状态
                if (dataBean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };
        lv_popup.setAdapter(commonAdaper);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //关闭弹窗
                if (dialog != null) {
                    dialog.dismiss();//关闭弹窗
                    // The tapped item becomes the payment method: pay_id is what isNull checks and
                    // http_commit sends, and the label shows its name.
                    JieSuanTypeBean.DataBean dataBean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);//获取点击Item的数据
                    pay_id = dataBean.getPay_id();
                    String pay_name = dataBean.getPay_name();
                    dataBean.setIsChecked(1);//修改选中状态设为1
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath", imgPath);
    }

    /**
     * -1 is Activity.RESULT_OK. Selector paths are appended to list_path, and then the grid
     * adapter is rebuilt and the count updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == -1) {
                mResults = data.getStringArrayListExtra("selector_results");
                for (String str : mResults) {
                    list_path.add(str);
                }
                adapter_photo = new GridViewPhotosAdapter(list_path, this);
                adapter_photo.setCallback(this);
                gvPhoto.setAdapter(adapter_photo);
                tvImgCount.setText(list_path.size() + "");
            }
        } else if (requestCode == 88) {
            if (resultCode == -1) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                File file_scale = BitmapUtil.file_compressImage(bitmap);
                map.put(file_scale.getName(), file_scale);
                list_path.add(file_scale.getAbsolutePath());
                adapter_photo = new GridViewPhotosAdapter(list_path, this);
                adapter_photo.setCallback(this);
                gvPhoto.setAdapter(adapter_photo);
                tvImgCount.setText(list_path.size() + "");
            }
        } else if (requestCode == REQUEST_CODE_BAOXIAO_PERSON) {
            if (resultCode == -1) {
                // worker_id and department_id are overwritten even when the picked worker_id is 0;
                // only the labels are skipped in that case.
                SelectBaoXiaoPersonBean.DataBean person = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");
                worker_id = person.getWorker_id();
                String worker_real_name = person.getWorker_real_name();
                department_id = person.getDepartment_id();
                String department_name = person.getDepartment_name();
                if (worker_id != 0) {
                    personName.setText(worker_real_name);
                    personName.setTextColor(getResources().getColor(R.color.textColor1));
                    tvDepartment.setText(department_name);
                }
            }
        }
        // The super call runs after handling so that BaseActivity also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 展示选择照片popwindow
     */
    private void showPopopwindow() {
        CommonUtil.hintKbTwo(this);
        // 利用layoutInflater获得View
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // 获取布局文件中的控件
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_selectPicture = (TextView) contentView.findViewById(R.id.tv_selectPicture);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // 监听
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置屏幕背景透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Handles the popup buttons. The camera path is kept in imgPath so the result with code 88 can
     * find the file.
     */
    @Override
    public void onClick(View v) {
        CommonUtil.hintKbTwo(this);
        switch (v.getId()) {
            case R.id.tv_camera:
                mPopWindow.dismiss();
                // 恢复屏幕亮度
                backgroundAlpha(1f);
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture:
                select_picture();
                mPopWindow.dismiss();
                // 恢复屏幕亮度
                backgroundAlpha(1f);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                // 恢复屏幕亮度
                backgroundAlpha(1f);
                break;
            default:
                break;
        }
    }

    /**
     * 相册选择多张图片
     */
    private void select_picture() {
        Intent intent = new Intent(mActivity, ImagesSelectorActivity.class);
        // 根据传入的参数，设定图片最大选择数量，
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // 设定显示图片的最小大小，不显示比该值更小的图片
        intent.putExtra("selector_min_image_size", 100000);
        // 是否显示相机
        intent.putExtra("selector_show_camera", false);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Callback from GridViewPhotosAdapter. It redraws the grid and resets the count from
     * list_path.
     */
    @Override
    public void refreshUI() {
        if (adapter_photo != null) {
            adapter_photo.notifyDataSetChanged();
            tvImgCount.setText(list_path.size() + "");
        }
    }

    /**
     * Replaces the contents of list2 with the list from the broadcast and redraws gvSelectManager.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    /**
     * Unregisters the receiver registered in init, then calls CommonUtil.clearSP.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);//清空SharedPreferences存储
    }
}
