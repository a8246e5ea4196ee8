/*
 * Screen for entering an expense claim, stepping through saved claims, and approving one from a
 * review list. In new-order mode it fetches a bill code and the previous page id, and isNull
 * validates the form before httpCommit compresses the picked images on a worker thread and posts
 * everything. After a successful submit the form is locked and next-page is enabled. The page
 * buttons load saved claims through http_getDetail, and setData copies each one into fields and
 * views. When opened with a review or journal extra it loads one bill read-only, and ll_check
 * posts the approval.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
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
import com.project.shangdao360.working.bean.JxcDepartmentBean;
import com.project.shangdao360.working.bean.NewOrderSubmitBean;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.project.shangdao360.working.newOrder.activity.BaseActivity2;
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
 * Bound views route taps to onclick, while onClick handles only the three buttons of the photo
 * popup. The photo adapter's Callback lets it call refreshUI, which redraws the grid and recounts
 * list_path.
 */
public class NewCostBaoXiaoOrderActivity extends BaseActivity2 implements View.OnClickListener, GridViewPhotosAdapter.Callback {
    /**
     * All view fields below are assigned by ButterKnife.bind in onCreate, so none can be used
     * before that call.
     */
    LinearLayout ivBack;
    TextView personName;
    ImageView ivPerson;
    EditText etCostName;
    EditText etMoney;
    TextView tvDepartment;
    EditText etPageCount;
    EditText etReason;
    NoScrollGridView gvSelectManager;
    TextView tvImgCount;
    TextView tvJieSuanType;
    ImageView ivOnOff;
    RelativeLayout rlPrePage;
    TextView tvPrePage;
    TextView tvNextPage;
    Button btnCommit;
    RelativeLayout rlCamera;
    TextView tvEditor;
    ScrollView sv;
    LinearLayout bottom;
    LinearLayout llCheck;
    ImageView ivDepartment;
    LinearLayout llUploadImgs;
    LinearLayout llZhaiyao;
    View lineZhaiyao;
    EditText etBillName;
    EditText etBillFrom;
    EditText etZhaiyao;
    RelativeLayout rlBaoxiaoPerson;
    NoScrollGridView gvPhoto;
    RelativeLayout rlJieSuanType;
    ImageView ivJieSuanType;

    /**
     * Local file paths of every picked or captured image, in the order added. The same list object
     * is handed to each GridViewPhotosAdapter, so changes made through the adapter are seen here.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * select_picture passes MAX minus the current count to the picker; with 3 images already
     * chosen, the picker allows 7 more.
     */
    private int MAX = 10;//相册能获取到的最大图片
    /**
     * These codes tell the picker and person-selector results apart in onActivityResult; the
     * camera result uses the literal 88 instead.
     */
    private static final int REQUEST_CODE = 732;
    private static final int REQUEST_CODE_BAOXIAO_PERSON = 733;
    /**
     * Last album result. The selector opens with nothing ticked.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private GridViewPhotosAdapter adapter_photo;
    /**
     * Compressed image files keyed by file name, sent as attach_imgs[] on submit. Two files with
     * the same name keep only the last one put.
     */
    private Map<String, File> map = new HashMap<>();
    /**
     * Path the camera writes its photo to. It is saved in onSaveInstanceState so a recreated
     * activity can still decode the result for request code 88.
     */
    private String imgPath;
    private GridViewSelectManagerAdapter adapter2;
    private List<GridViewSelectManagerBean> list2;
    private PopupWindow mPopWindow;
    /**
     * Mirrors is_flush: 0 goes with "0" and 1 with "1", and the iv_on_off case flips both
     * together.
     */
    private int switch_on_off = 0;//是否有样刷新
    private boolean isEditable = true;//是否可以编辑
    /**
     * Holds whichever list dialog, department or pay type, was shown last. Each item listener
     * dismisses it through this field.
     */
    private Dialog dialog;
    /**
     * Sent as expense_id on submit; it is 0 until http_getDetail loads a saved claim and copies
     * its id here.
     */
    private int bill_id;
    private String user_ids;
    private String department_name;
    /**
     * Sent to the server as is; only "0" and "1" change the switch icon in setData.
     */
    private String is_flush = "0";
    private String money;
    private String costName;
    private String billName;
    private String billFrom;
    private int attach_num;
    private String expense_cause_reason;
    private int department_id;
    private String attach_img_paths;
    private String pageCount;
    private String expense_code;
    /**
     * Id most recently requested by http_getDetail, reused by reLoadingData when the user retries
     * after an error.
     */
    private int page;
    /**
     * Ids of the neighbouring saved claims as reported by the server; 0 means there is no such
     * page.
     */
    private int pre_page;
    private int next_page;
    /**
     * While 0, taps on tv_next_page are ignored. It becomes 1 after a successful submit or a tap
     * on previous page.
     */
    private int custom_nextPage_tag;
    /**
     * Both worker_id and pay_id use 0 for "not chosen", and isNull refuses to submit while either
     * is 0.
     */
    private int worker_id;
    private int pay_id;
    /**
     * Set only by http_getDetail. While it is non-null, http_commit attaches no image files.
     */
    private CoastBaoXiaoOrderDetailBean.DataBean.BillDataBean bill_data;
    /**
     * Filled only in review or journal mode from the launching intent, and sent to the review
     * endpoints as bill_type and bill_id.
     */
    private int bill_type_code;//当审核是传值
    private int ed_bill_data_id;//当审核是传值
    private boolean isFromBillsCheckActivity;//当审核是传值
    private boolean isFromJournalAccount;


    /**
     * Built as a field on the main thread, so it uses the main looper. Message 0 sent from the
     * compression thread runs http_commit back on the main thread, where it reads the EditTexts
     * and updates views.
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
     * Shows the commit dialog, then does the image work off the main thread, because decoding and
     * compressing up to ten photos can take a while.
     */
    private void httpCommit() {
        CommitDialgUtil.showCommitDialog(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Rebuilt from list_path on every submit, so a file added earlier by the camera
                // branch is replaced by a fresh compressed copy rather than sent twice.
                map.clear();
                if (list_path.size() > 0) {
                    for (int i = 0; i < list_path.size(); i++) {
                        // Each path is decoded at full size and then compressed by BitmapUtil.
                        // With three paths, the map ends up holding three files keyed by their
                        // names.
                        Bitmap bmp = BitmapUtil.comp(BitmapFactory.decodeFile(list_path.get(i)));
                        File compressImage = BitmapUtil.file_compressImage(bmp);
                        map.put(compressImage.getName(), compressImage);
                    }
                    // The request is built only after every file is ready; the message hands
                    // control back to the main thread.
                    handler.sendEmptyMessage(0);
                } else {
                    http_commit();
                }
            }
        }.start();
    }

    /**
     * Builds the submit form from the values isNull captured, plus the summary and page count read
     * straight from the views. receipt_num gets the trimmed page count from isNull, while
     * attach_num reads the same field untrimmed.
     */
    private void http_commit() {
        getUserIds();
        PostFormBuilder post_builder = OkHttpUtils
                .post()//
                .url("http://oa.example/api_jxc/Expense/expense_submit")//
                .addParams("expense_id", bill_id + "")//
                .addParams("worker_id", worker_id + "")
                .addParams("department_id", department_id + "")//
                .addParams("department_name", department_name + "")//
                .addParams("expense_code", expense_code)
                .addParams("expense_name", costName)
                .addParams("cash_amount", money)
                .addParams("pay_id", "" + pay_id)
                .addParams("receipt_name", billName)
                .addParams("receipt_source", billFrom)
                .addParams("receipt_num", pageCount)
                .addParams("expense_cause_reason", expense_cause_reason)
                .addParams("abstract", etZhaiyao.getText().toString())
                .addParams("attach_num", etPageCount.getText().toString())
                .addParams("is_flush", is_flush + "")
                .addParams("from_code", "2002");
        // Files go out only when no saved claim was loaded through paging, that is, when bill_data
        // is still null.
        if (map != null) {
            if (bill_data == null) {
                post_builder.addFiles("attach_imgs[]", map);
            }
        }
        post_builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("提交" + response);
                CommitDialgUtil.closeCommitDialog();
                try {
                    Gson gson = new Gson();
                    NewOrderSubmitBean bean = gson.fromJson(response, NewOrderSubmitBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    NewOrderSubmitBean.DataBean data = bean.getData();
                    // On success the neighbouring page ids from the response replace the current
                    // ones, so the page buttons step from the just-saved claim.
                    if (status == 1) {
                        pre_page = data.getPre_page();
                        next_page = data.getNext_page();
                        int auto_save = data.getAuto_save();
                        //自动保存  auto_save
                        //0 ：不保存，
                        if (auto_save == 0) {
                            // With auto_save 0 the screen stays and the image grid is redrawn with
                            // delete icons hidden, matching the locked form.
                            GridViewPhotosAdapter adapter = new GridViewPhotosAdapter(list_path, mActivity);
                            adapter.setCallback(NewCostBaoXiaoOrderActivity.this);
                            adapter.hideIconDel(true);
                            gvPhoto.setAdapter(adapter);
                        }
                        //1：自动保存，返回新增页面
                        if (auto_save == 1) {
                            // The current screen is closed and a fresh instance is opened for the
                            // next new claim.
                            finish();
                            ActivitySkipUtil.skipAnotherActivity(mActivity, NewCostBaoXiaoOrderActivity.class);
                        }
                        // The form is locked and next-page is enabled, so the user can either edit
                        // again or move on.
                        setUnEditable();
                        custom_nextPage_tag = 1;
                        setNextPageClickable();
                        // A blank page count is set to a single space while locked, the same
                        // placeholder setData uses; setEditable turns it back into an empty string
                        // so the hint shows.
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
     * Steps run in order: imgPath is restored first, the views are bound before init and initData
     * touch them, and then the department and pay-type lists are fetched for the pop-ups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path saved in onSaveInstanceState so a capture result delivered
        // after recreation can still be decoded.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_new_cost_bao_xiao_order);
        ButterKnife.bind(this);
        initPageView();
        init();
        initData();
        http_getJxc_department();
        http_getJxc_jieSuanType();
    }

    private void init() {
        // Previous page stays disabled until a response reports a non-zero pre_page and
        // setPrePageStatus enables it.
        rlPrePage.setEnabled(false);
        EditTextHintTextSize.setHintTextSize(etCostName, getResources().getString(R.string.textContent772), 15);
        EditTextHintTextSize.setHintTextSize(etMoney, getResources().getString(R.string.textContent731), 15);
        EditTextHintTextSize.setHintTextSize(etBillName, getResources().getString(R.string.textContent768), 15);
        EditTextHintTextSize.setHintTextSize(etBillFrom, getResources().getString(R.string.textContent769), 15);
        EditTextHintTextSize.setHintTextSize(etPageCount, getResources().getString(R.string.textContent770), 15);
        EditTextHintTextSize.setHintTextSize(etReason, getResources().getString(R.string.textContent745), 15);
        EditTextHintTextSize.setHintTextSize(etZhaiyao, getResources().getString(R.string.textContent737), 15);
        //金额输入框过滤器
        etMoney.addTextChangedListener(new MoneyTextWatcher(etMoney));
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        // Registered here and unregistered in onDestroy. The receiver fills the selection grid
        // from "com.select.manager" broadcasts.
        registerReceiver(mReceiver, intentFilter);
        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);
        //是否从各种单审核列表中跳转过来
        if (isFromBillsCheckActivity) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            bottom.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            hideButton();
            setUnEditable();
            //获取各种单审核详情数据
            http_getCheckDetail();
        } else if (isFromJournalAccount) {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);
            bottom.setVisibility(View.GONE);
            llCheck.setVisibility(View.GONE);
            hideButton();
            setUnEditable();
            //获取各种单审核详情数据
            http_getCheckDetail();
        } else {
            //不是从各种单审核页面跳转过来的，，获取订单号
            http_getOrderCode();
            // Until the bill-code response arrives, expense_code stays null and isNull refuses to
            // submit.
            bottom.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // list2 is shared by adapter2 and mReceiver, which refills it in place so the adapter
        // keeps seeing the same list.
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);

    }

    /**
     * Every bound click lands here; the soft keyboard is hidden first, then the view id picks the
     * action.
     */
    public void onclick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.tv_editor:
                setEditable();
                break;
            case R.id.rl_baoxiao_person:
                Intent intent = new Intent(this, SelectBaoXiaoPersonActivity.class);
                // The current worker_id is passed along. The selection comes back under
                // REQUEST_CODE_BAOXIAO_PERSON and is handled in onActivityResult.
                intent.putExtra("worker_id", worker_id);
                startActivityForResult(intent, REQUEST_CODE_BAOXIAO_PERSON);
                break;
            case R.id.iv_department:
                // Both pop-ups read static lists held on MyApplication; if a list is null or
                // empty, a toast is shown instead of an empty dialog.
                if (MyApplication.DepartmentData != null && MyApplication.DepartmentData.size() > 0) {
                    show_department_popup();
                } else {
                    ToastUtils.showToast(this, "暂无数据");
                }
                break;
            case R.id.rl_jieSuanType:
                if (MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() > 0) {
                    show_jieSuanType_popup();
                } else {
                    ToastUtils.showCenterToast(this, "暂无数据");
                }
                break;
            case R.id.ll_check:
                http_check();
                break;
            case R.id.rl_camera:
                // Adding stops at 10 images; below that, select_picture limits the picker to the
                // remaining slots.
                if (list_path.size() == 10) {
                    ToastUtils.showCenterToast(this, "最多选择10张照片");
                    return;
                }
                String[] permisions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // The storage and camera permissions are requested under code 1003 when any is
                // missing. Either way the chooser pop-up opens with the window dimmed to 0.5
                // alpha, and its dismiss listener restores full alpha.
                if (!MPermissionUtils.checkPermissions(this, permisions)) {
                    MPermissionUtils.requestPermissionsResult(this, 1003, permisions, new MPermissionUtils.OnPermissionListener() {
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
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_on_off:
                // Example: from off (0, "0") a tap sets the on icon, 1 and "1"; the next tap
                // returns to off.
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
            case R.id.tv_next_page:
                // Ignored until a submit or a previous-page tap sets the tag. A next_page of 0
                // means there is no later saved claim, so a fresh new-claim screen replaces this
                // one.
                if (custom_nextPage_tag == 1) {
                    setNextPageClickable();
                    if (next_page == 0) {
                        //代表没有下页，下一页点击为  重新  保存订单
                        //刷新，重新加载
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(this, NewCostBaoXiaoOrderActivity.class);
                    } else {
                        http_getDetail(next_page);
                    }
                }
                break;
            case R.id.rl_pre_page:
                // No guard on pre_page is needed here, because setPrePageStatus disables rlPrePage
                // when pre_page is 0 and disabled views do not deliver clicks.
                http_getDetail(pre_page);
                custom_nextPage_tag = 1;
                setNextPageClickable();
                break;
            case R.id.btn_commit:
                // Validation and submission are both handled by isNull, which calls httpCommit
                // only when every check passes.
                isNull();
                break;
        }
    }

    /**
     * 获取上页页码和单号
     */
    private void http_getOrderCode() {
        // On success stores pre_page and the bill code used as expense_code. On a network error
        // the page buttons are still refreshed from the current pre_page, which is 0 on a fresh
        // screen, so previous page stays disabled.
        OkHttpUtils
                .post()//
                .url("http://oa.example/api_jxc/Expense/get_pre_page")//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setPrePageStatus();
                        setNextPageStatus();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("获取上页页码" + response);
                        try {
                            Gson gson = new Gson();
                            GetPrePageSuccessBean bean = gson.fromJson(response, GetPrePageSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1) {
                                GetPrePageSuccessBean.DataBean data = bean.getData();
                                if (data != null) {
                                    pre_page = data.getPre_page();
                                    expense_code = data.getBill_code();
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
     * The edit link and the commit button are always shown or hidden as a pair.
     */
    public void showButton() {
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        tvEditor.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
    }

    private void setNextPageStatus() {

    }

    /**
     * Enables next page whatever next_page holds; the tv_next_page case decides between loading
     * that id and starting a fresh screen.
     */
    private void setNextPageClickable() {
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }


    /**
     * Example: pre_page 0 disables the row and greys the label; pre_page 57 enables it with the
     * tab colour.
     */
    private void setPrePageStatus() {
        if (pre_page == 0) {
            rlPrePage.setEnabled(false);
            tvPrePage.setTextColor(getResources().getColor(R.color.textColor3));
        } else {
            rlPrePage.setEnabled(true);
            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
        }
    }

    /**
     * The summary row and its divider line are always shown or hidden together.
     */
    public void showZhaiyao() {
        llZhaiyao.setVisibility(View.VISIBLE);
        lineZhaiyao.setVisibility(View.VISIBLE);
    }

    public void hideZhaiyao() {
        llZhaiyao.setVisibility(View.GONE);
        lineZhaiyao.setVisibility(View.GONE);
    }

    /**
     * setFocusable(false) stops typing in the EditTexts without changing their text. The choosers
     * are disabled, their arrow icons hidden, and the camera row removed.
     */
    private void setUnEditable() {
        rlBaoxiaoPerson.setEnabled(false);
        ivPerson.setVisibility(View.GONE);
        etCostName.setFocusable(false);
        etMoney.setFocusable(false);
        ivDepartment.setEnabled(false);
        ivDepartment.setVisibility(View.GONE);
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
     * Both setFocusable(true) and setFocusableInTouchMode(true) are needed, because
     * setFocusable(false) in setUnEditable also cleared the touch-mode flag and taps would not
     * focus the field otherwise.
     */
    private void setEditable() {
        rlBaoxiaoPerson.setEnabled(true);
        ivPerson.setVisibility(View.VISIBLE);
        etCostName.setFocusable(true);
        etCostName.setFocusableInTouchMode(true);
        etMoney.setFocusable(true);
        etMoney.setFocusableInTouchMode(true);
        ivDepartment.setEnabled(true);
        ivDepartment.setVisibility(View.VISIBLE);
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
        // Whitespace-only text is the " " placeholder set while locked. Clearing it and reapplying
        // the hint makes the field look empty again.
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
        // With no department chosen the label falls back to its prompt text in grey.
        if (department_id == 0) {
            tvDepartment.setText(getResources().getString(R.string.textContent121));
            tvDepartment.setTextColor(getResources().getColor(R.color.textColor3));
        }

    }

    /**
     * Reads every field into the shared strings, then checks them in a fixed order: person, pay
     * type, cost name, money, bill name, bill source, reason and bill code. The first failure
     * shows its toast and stops. The page count is not required, and the reason is read untrimmed,
     * so only an empty reason is rejected.
     */
    private void isNull() {
        costName = etCostName.getText().toString().trim();
        money = etMoney.getText().toString().trim();
        billName = etBillName.getText().toString().trim();
        billFrom = etBillFrom.getText().toString().trim();
        pageCount = etPageCount.getText().toString().trim();
        expense_cause_reason = etReason.getText().toString();
        if (worker_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent775));
            return;
        }
        if (pay_id == 0) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent733));
            return;
        }
        if (TextUtils.isEmpty(costName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent772));
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent731));
            return;
        }
        if (TextUtils.isEmpty(billName)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent768));
            return;
        }
        if (TextUtils.isEmpty(billFrom)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent769));
            return;
        }
        if (TextUtils.isEmpty(expense_cause_reason)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent745));
            return;
        }
        if (TextUtils.isEmpty(expense_code)) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent817));
            return;
        }
        httpCommit();
    }

    @Override
    public void reLoadingData() {
        if (!isFromBillsCheckActivity && !isFromJournalAccount) {
            http_getDetail(page);
        } else {
            //获取各种单审核详情数据
            http_getCheckDetail();
        }
    }

    /**
     * 各种单审核详情
     */
    private void http_getCheckDetail() {
        // Loads one bill for review or journal mode and fills the form through setData. This path
        // leaves bill_data, bill_id and the page ids untouched.
        setLoadLoadingView();
        OkHttpUtils
                .post()//
                .url("http://oa.example/api_jxc/Examine/get_bill_info")//
                .addParams("bill_type", bill_type_code + "")//
                .addParams("bill_id", ed_bill_data_id + "")//
                .build()//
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
                            Gson gson = new Gson();
                            CoastBaoXiaoOrderDetailBean bean = gson.fromJson(response, CoastBaoXiaoOrderDetailBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            CoastBaoXiaoOrderDetailBean.DataBean data = bean.getData();
                            if (status == 1) {
                                setNormalView();
                                if (data != null) {
                                    // This local variable shadows the field, so bill_data stays
                                    // null in review and journal mode.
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
     * 提交审核
     */
    private void http_check() {
        // Posts the approval for the bill named by the intent extras. On status 1 it broadcasts
        // "com.refresh.result" and closes the screen; the server message is shown in every case.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()//
                .url("http://oa.example/api_jxc/Examine/review_bill")//
                .addParams("bill_id", ed_bill_data_id + "")
                .addParams("bill_type", bill_type_code + "")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("审核" + response);
                        Gson gson = new Gson();
                        BillCheckSuccessBean bean = gson.fromJson(response, BillCheckSuccessBean.class);
                        int status2 = bean.getStatus();
                        String msg2 = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status2 == 1) {
                            //刷新消息列表
                            Intent refresh_intent = new Intent("com.refresh.result");
                            sendBroadcast(refresh_intent);
                            finish();
                        }
                        ToastUtils.showCenterToast(mActivity, msg2);
                    }
                });
    }


    /**
     * 获取详情
     */
    private void http_getDetail(int page) {
        // page is stored before the request so reLoadingData can repeat it after a failure.
        setLoadLoadingView();
        this.page = page;
        OkHttpUtils
                .post()//
                .url("http://oa.example/api_jxc/Expense/get_expense_info")//
                .addParams("expense_id", page + "")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        hideButton();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("费用报销单详情数据" + response);
                        try {
                            Gson gson = new Gson();
                            CoastBaoXiaoOrderDetailBean bean = gson.fromJson(response, CoastBaoXiaoOrderDetailBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            CoastBaoXiaoOrderDetailBean.DataBean data = bean.getData();
                            if (status == 1) {
                                // Scrolling back to the top keeps each newly loaded claim starting
                                // at its first field.
                                sv.scrollTo(0, 0);
                                setNormalView();
                                if (data != null) {
                                    pre_page = data.getPre_page();
                                    next_page = data.getNext_page();
                                    next_page = data.getNext_page();
                                    bill_data = data.getBill_data();
                                    // Adopting the loaded claim's id means a later submit sends it
                                    // as expense_id, and keeping bill_data non-null stops images
                                    // from being re-uploaded.
                                    bill_id = bill_data.getExpense_id();
                                    setData(bill_data);
                                }
                            } else {
                                // On failure the edit and commit buttons are hidden so the user
                                // cannot act on a half-filled form.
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
     * Copies one claim from the server into the shared fields first and then into the views.
     * Examine status 0 and 2 lock the form but show the edit and commit buttons; status 1 locks it
     * and hides them. Other values leave the controls as they were, and review mode skips this
     * part entirely.
     */
    private void setData(CoastBaoXiaoOrderDetailBean.DataBean.BillDataBean bill_data) {
        if (bill_data != null) {
            // Refreshes the previous-page row from the pre_page value set just before this call.
            setPrePageStatus();
            setNextPageStatus();
            int examine_status = bill_data.getExamine_status();
            expense_code = bill_data.getExpense_code();
            worker_id = bill_data.getWorker_id();
            String worker_real_name = bill_data.getWorker_real_name();
            costName = bill_data.getExpense_name();
            department_id = bill_data.getDepartment_id();
            department_name = bill_data.getDepartment_name();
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
            personName.setText(worker_real_name);
            personName.setTextColor(getResources().getColor(R.color.textColor1));
            etCostName.setText(costName);
            tvDepartment.setText(department_name);
            etMoney.setText(money);
            // Only "0" and "1" change the switch icon; any other value leaves the current icon.
            if ("0".equals(is_flush)) {
                ivOnOff.setImageResource(R.mipmap.off);
            }
            if ("1".equals(is_flush)) {
                ivOnOff.setImageResource(R.mipmap.on);
            }
            if (TextUtils.isEmpty(abstractX)) {
                hideZhaiyao();
            } else {
                showZhaiyao();
            }
            if (!isFromBillsCheckActivity) {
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
            // Attached images come from the server string here, not from list_path, so the grid
            // shows only saved images.
            isShowImages(attach_img_paths);
            tvJieSuanType.setText(pay_name);
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
            etBillName.setText(billName);
            etBillFrom.setText(billFrom);
            etPageCount.setText("" + attach_num);
            etReason.setText(expense_cause_reason);
            etZhaiyao.setText(abstractX);
            // Empty fields get a single space so locked fields are never blank; setEditable later
            // strips this placeholder.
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
            // A successful response without bill data shows a toast and leaves the form as it was.
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));
        }
    }

    /**
     * 判断是否含有图片
     *
     * @param attach_img_paths
     */
    private void isShowImages(String attach_img_paths) {
        // The server string is comma separated; for example "a.jpg,b.jpg" becomes two grid
        // entries.
        if (!TextUtils.isEmpty(attach_img_paths)) {
            String[] split = attach_img_paths.split(",");
            // Arrays.asList gives a fixed-size list backed by the split array, which is enough
            // here because the grid only reads it.
            List<String> list = Arrays.asList(split);
            GridViewImagesAdapter adapter = new GridViewImagesAdapter(list, mActivity);
            adapter.is_show_jxcImg(true);
            gvPhoto.setAdapter(adapter);
            llUploadImgs.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides the camera row while keeping its space in the
            // layout.
            rlCamera.setVisibility(View.INVISIBLE);
        } else {
            // With no saved images the upload row is hidden.
            llUploadImgs.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Joins the user ids in list2 with commas; for ids 5, 8 and 13 the result is "5,8,13". An
     * empty or null list leaves user_ids as it was.
     */
    private void getUserIds() {
        StringBuffer buffer = new StringBuffer();
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                if (i == 0) {
                    buffer.append(user_id);
                } else {
                    buffer.append("," + user_id);
                }
            }
            user_ids = buffer.toString();
        }
    }

    /**
     * 所属部门弹框
     */
    private void show_department_popup() {
        CommonUtil.hintKbTwo(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);

        // convert recomputes isChecked from department_id every time a row is drawn, so the tick
        // always follows the current selection. The flag is written into the shared MyApplication
        // beans.
        lv_popup.setAdapter(new CommonAdaper<JxcDepartmentBean.DataBean>(this, MyApplication.DepartmentData, R.layout.item_dialog_kaoqin_type) {

            @Override
            public void convert(ViewHolder holder, JxcDepartmentBean.DataBean bean, int position) {
                holder.setText(R.id.type_name, bean.getDepartment_name());
                if (department_id == bean.getDepartment_id()) {
                    bean.setIsChecked(1);
                } else {
                    bean.setIsChecked(0);
                }
                int isChecked = bean.getIsChecked();
                if (isChecked == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }

        });
        // A new dialog is created on every open and replaces the reference held in the dialog
        // field.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The chosen item is read back from the adapter by position; its id and name
                    // become the department values sent on submit.
                    JxcDepartmentBean.DataBean item = (JxcDepartmentBean.DataBean) parent.getAdapter().getItem(position);
                    department_id = item.getDepartment_id();
                    department_name = item.getDepartment_name();
                    item.setIsChecked(1);
                    tvDepartment.setText(department_name);
                    tvDepartment.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }


    //结算方式弹框
    private void show_jieSuanType_popup() {
        CommonUtil.hintKbTwo(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);

        // Same pattern as the department dialog, keyed on pay_id instead of department_id.
        lv_popup.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type) {

            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean bean, int position) {
                holder.setText(R.id.type_name, bean.getPay_name());
                if (pay_id == bean.getPay_id()) {
                    bean.setIsChecked(1);
                } else {
                    bean.setIsChecked(0);
                }
                int isChecked = bean.getIsChecked();
                if (isChecked == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }

        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean item = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    // Setting pay_id here is what clears the "no pay type" check in isNull.
                    pay_id = item.getPay_id();
                    String pay_name = item.getPay_name();
                    item.setIsChecked(1);
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the camera path; every other form value is rebuilt from the server or the
        // views.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Appends the picker's paths to list_path. With 2 images already and 3 picked, the grid
        // gets a new adapter over 5 paths and the count label reads "5".
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mResults = data.getStringArrayListExtra("selector_results");
                for (String result : mResults) {
                    list_path.add(result);
                }
                adapter_photo = new GridViewPhotosAdapter(list_path, this);
                adapter_photo.setCallback(this);
                gvPhoto.setAdapter(adapter_photo);
                tvImgCount.setText("" + list_path.size());
            }
        } else if (requestCode == 88) {//拍照回来的标签
            if (resultCode == RESULT_OK) {
                // Decodes the photo the camera wrote to imgPath and compresses it. The compressed
                // file goes into map, and its path goes into list_path.
                Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                File compressImage = BitmapUtil.file_compressImage(bmp);
                map.put(compressImage.getName(), compressImage);
                list_path.add(compressImage.getAbsolutePath());
                adapter_photo = new GridViewPhotosAdapter(list_path, this);
                adapter_photo.setCallback(this);
                gvPhoto.setAdapter(adapter_photo);
                tvImgCount.setText("" + list_path.size());
            }
        } else if (requestCode == REQUEST_CODE_BAOXIAO_PERSON) {
            if (resultCode == RESULT_OK) {
                // Reads the selected person, whose department values also replace the current
                // department.
                SelectBaoXiaoPersonBean.DataBean serializableExtra = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");
                worker_id = serializableExtra.getWorker_id();
                String worker_real_name = serializableExtra.getWorker_real_name();
                // department_id and the name are stored. The name is shown only when worker_id is
                // non-zero.
                department_id = serializableExtra.getDepartment_id();
                department_name = serializableExtra.getDepartment_name();
                // A worker_id of 0 leaves the name and department labels unchanged.
                if (worker_id != 0) {
                    personName.setText(worker_real_name);
                    personName.setTextColor(getResources().getColor(R.color.textColor1));
                    tvDepartment.setText(department_name);
                }
            }
        }
        // The superclass still receives every result after this class has handled the three
        // request codes it knows.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPopopwindow() {
        CommonUtil.hintKbTwo(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // Passing true makes the pop-up focusable, so a tap outside or the back key dismisses it.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Restoring alpha here covers every way the pop-up can close, not only the three buttons.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind the pop-up, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        CommonUtil.hintKbTwo(this);
        switch (v.getId()) {
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                // 拍照获取图片并且保存至sdcard上
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            //相册
            case R.id.tv_selectPicture:
                // 打开系统相册获取图片并且保存至sdcard上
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

    private void select_picture() {
        // The picker opens with its own camera button turned off, so photos are taken only through
        // the pop-up's camera option.
        Intent intent = new Intent(mActivity, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        //显示点击相机按钮
        intent.putExtra("selector_show_camera", false);
        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void refreshUI() {
        if (adapter_photo != null) {
            adapter_photo.notifyDataSetChanged();
            tvImgCount.setText("" + list_path.size());
        }
    }

    /**
     * Copies the broadcast list into list2 rather than swapping the reference, so adapter2 and
     * this activity keep sharing one list object.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                List<GridViewSelectManagerBean> para_list = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                list2.clear();
                for (int i = 0; i < para_list.size(); i++) {
                    list2.add(para_list.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }
}
