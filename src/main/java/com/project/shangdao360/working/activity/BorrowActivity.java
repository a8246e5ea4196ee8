/*
 * Runs the borrow-slip form in one of three modes chosen from intent extras: a new entry, a review
 * opened from bill checking, or a read-only view from the loan journal. In new mode the server
 * supplies a slip code and the id of the previous slip. The user then fills in the text fields and
 * picks a borrower (through another activity), a department and a settlement method (from lists
 * held in MyApplication), a date and up to ten photos. On submit, isNull validates the form,
 * httpCommit compresses the photos on a worker thread, and http_commit posts everything as a
 * multipart form. Review and journal modes load one slip, then setData fills and locks the views.
 * Review mode also offers an approve action. The shared fields pre_page and next_page hold the ids
 * of neighbouring slips, and the previous and next controls walk through them via http_getDetail.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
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

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.BaseActivity;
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
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.bean.BillCheckSuccessBean;
import com.project.shangdao360.working.bean.BorrowOrderDetailBean;
import com.project.shangdao360.working.bean.GetPrePageSuccessBean;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.JxcDepartmentBean;
import com.project.shangdao360.working.bean.NewOrderSubmitBean;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 借支单
 */

public class BorrowActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback
{

    /**
     * These view fields are filled by BorrowActivity$$ViewBinder in onCreate. They must stay
     * package-visible because the binder assigns them directly.
     */
    EditText          etBusinessType;      //业务类型
    EditText          etBorrowAccount;     //借款科目
    EditText          etBorrowMoney;       //借款金额
    EditText          etCount;             //附件张数
    EditText          etBorrowReason;      //借款原因
    RelativeLayout    rlCamera;            //相机
    TextView          tvImgCount;          //图片数量
    RelativeLayout    rlDepartment;        //部门
    TextView          tvDepartment;        //部门
    RelativeLayout    rlJieSuanType;       //结算方式
    TextView          tvJieSuanType;       //结算方式
    NoScrollGridView  gvPhoto;
    TextView          borrower;            //借款人
    RelativeLayout    rlDate;              //选择日期
    TextView          selectedDate;        //所选日期
    ImageView         ivBorrower;         //箭头
    RelativeLayout    rlBorrower;            //选择借款人
    RelativeLayout    rlPrePage;           //上一页
    TextView          tvPrePage;
    TextView          tvNextPage;          //下一页
    TextView          tvEditor;            //编辑
    Button            btnCommit;           //提交
    TextView          tvShouldReceiveMoney; //应收款
    ImageView         ivDepartment;        //部门箭头
    ImageView         ivJieSuanType;       //结算方式 箭头
    ImageView         ivDate;              //选择日期 箭头
    LinearLayout      bottom;              //底部栏
    LinearLayout      llCheck;             //审核
    LinearLayout      llUploadImgs;        //上传相机区域

    /**
     * Bottom sheet offering camera, gallery or cancel. A new one is built on every showPopopwindow
     * call.
     */
    private PopupWindow         mPopWindow;
    private TextView            tv_camera;
    private TextView            tv_selectPicture;
    private TextView            tv_cancel;
    private GridViewPhotosAdapter adapter_photo;
    /**
     * Set from the borrower picker's result in onActivityResult.
     */
    private String              worker_real_name;      //工作人员名字
    /**
     * These three strings are copied from their EditTexts by isNull just before submitting, and
     * http_commit sends these copies rather than reading the views.
     */
    private String              business_type;         //业务类型
    private String              loan_account;         //借款科目
    private String              loan_amount;          //借款金额
    /**
     * Comes either from get_pre_page for a new slip or from a loaded slip. It is sent unchanged as
     * loan_code.
     */
    private String              loan_code;            //借款单号
    private String              department_name;      //部门
    private String              imgPath;
    /**
     * Read once in init from intent extras, defaulting to false. This flag, together with
     * isFromJournalAccount, decides the screen mode and how reLoadingData reloads.
     */
    private boolean             isFromBillsCheckActivity; //是否从审核中加来的
    private boolean             isFromJournalAccount;    //是否从借款管理流水来的
    private boolean             isEditable = true;    //是否可编辑（针对 单据流水）
    /**
     * pre_page and next_page are slip ids returned by the server, and 0 means there is no
     * neighbour in that direction. When pre_page is 0 the previous control is disabled. When
     * next_page is 0, tapping next opens a fresh blank form instead.
     */
    private int                 pre_page;
    /**
     * The id last requested through http_getDetail, kept so reLoadingData can repeat the same
     * request after an error.
     */
    private int                 page;
    /**
     * In review and journal modes, both ids come from the intent, defaulting to 0. They are sent
     * as bill_id and bill_type to the review endpoints.
     */
    private int                 ed_bill_data_id;   //单据id
    private int                 bill_type_code;    //单据类型 （针对审核的单据）
    private int                 next_page;
    /**
     * Tapping next is ignored unless this is 1. It becomes 1 after a successful submit or after
     * tapping previous, and nothing in this class resets it.
     */
    private int                 custom_nextPage_tag; //自定义的（如果这个值为1 表示提交成功过或点击了上一页，可以点击下一页）
    /**
     * pay_id, worker_id and department_id use 0 for "not chosen yet". isNull rejects a zero
     * worker_id or pay_id, and setEditable shows a placeholder when department_id is 0.
     */
    private int                 pay_id;  //结算方式id
    private int                 worker_id;//工作人员id
    private int                 department_id; //部门id
    /**
     * The scheduled date sent as loan_scheduled_time. It comes from a loaded slip or, on submit,
     * from CommonUtil.dateToStampTwo applied to the picked date text.
     */
    private long                long_time;
    /**
     * Set to 1 once a date has been picked or loaded, and 0 otherwise. isNull only parses the date
     * text and accepts the form when this is 1.
     */
    private int                 time;   //时间
    private String              worker_receivable_amount;//应收款


    /**
     * Local file paths of the attached photos, in the order they were added. They are capped at 10
     * by the check in the camera click and by the selector limit MAX minus the current count.
     */
    private List<String>    list_path = new ArrayList<>();    //相机返回图片的集合
    private int             MAX       = 10;                   //最大选择图片张数
    /**
     * Replaced by each selector result; the picker opens with nothing ticked next time.
     */
    private ArrayList<String> mResults = new ArrayList<String>();        //已选择图片的集合
    /**
     * Filled by httpCommit's worker thread, mapping each compressed file's name to the file. It is
     * sent as the attach_imgs[] parts.
     */
    private Map<String, File>  map     = new HashMap<>();       //存放文件
    /**
     * Holds whichever list dialog, department or settlement, was opened last. The item click
     * handler uses it to dismiss that dialog.
     */
    private Dialog             dialog;
    /**
     * Set only by http_getDetail. While it is non-null, http_commit leaves out the photo files.
     */
    private BorrowOrderDetailBean.DataBean.BillDataBean bill_data;
    /**
     * Comma-separated image addresses of a loaded slip, which isShowImages splits for display.
     */
    private String       attach_img_paths;//附件地址
    /**
     * Request code for the gallery selector. The camera uses 88, and REQUEST_CODE_PERSON is used
     * for the borrower picker.
     */
    private static final int REQUEST_CODE        = 732;
    private static final int REQUEST_CODE_PERSON = 735;          //选择借款人

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // imgPath is restored from the saved state because the activity can be recreated while the
        // camera app is open. Without it, the result for request 88 would decode a null path.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_borrow);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initPageView();
        init();
        // Both lists are requested on every create, whatever the mode, before any of the popups
        // can be opened.
        http_getJxc_department();
        http_getJxc_jieSuanType();
    }


    private void init()
    {

        // The previous control starts disabled. It is enabled only once setPrePageStatus sees a
        // non-zero pre_page.
        rlPrePage.setEnabled(false);

        //设置hint 提示文字的大小
        EditTextHintTextSize.setHintTextSize(etBusinessType, getResources().getString(R.string.textContent796), 15);  //请填写业务类型
        EditTextHintTextSize.setHintTextSize(etBorrowAccount, getResources().getString(R.string.textContent797), 15);   //请填写借款科目
        EditTextHintTextSize.setHintTextSize(etBorrowMoney, getResources().getString(R.string.textContent798), 15);   //请填写借款金额
        EditTextHintTextSize.setHintTextSize(etBorrowReason, getResources().getString(R.string.textContent799), 15);   //请填写借款原因
        EditTextHintTextSize.setHintTextSize(etCount, getResources().getString(R.string.textContent739), 15);           // 请填写附件数量

        //判断输入的金额格式是否正确（输入 数字和小数点）
        etBorrowMoney.addTextChangedListener(new MoneyTextWatcher(etBorrowMoney));

        isFromBillsCheckActivity = getIntent().getBooleanExtra("isFromBillsCheckActivity", false);      //审核
        isFromJournalAccount = getIntent().getBooleanExtra("isFromJournalAccount", false);      //借款单流水


        // Review mode: hides the bottom bar, shows the approve bar, hides edit and submit, locks
        // every field and loads the slip by type and id.
        if (isFromBillsCheckActivity)
        {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);        //单据类型
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);      //单据id
            bottom.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else if (isFromJournalAccount)
        {
            bill_type_code = getIntent().getIntExtra("bill_type_code", 0);        //单据类型
            ed_bill_data_id = getIntent().getIntExtra("ed_bill_data_id", 0);      //单据id
            bottom.setVisibility(View.GONE);
            llCheck.setVisibility(View.GONE);
            hideButton();
            setUnEditable();
            http_getCheckDetail();
        } else
        {

            // New-slip mode: fetches the slip code and the previous slip id. The bottom paging bar
            // is visible and the approve bar is hidden.
            http_getOrderCode();
            bottom.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
        }

    }


    /**
     * Receives every click wired by the binder. The soft keyboard is hidden first so popups and
     * pickers are not covered.
     */
    public void onclick(View view)
    {
        CommonUtil.hintKbTwo(this);
        switch (view.getId())
        {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //编辑
            case R.id.tv_editor:
                setEditable();
                break;
            //提交
            case R.id.btn_commit:
                isNull();
                break;
            //选择日期
            case R.id.rl_date:
                selectTime();
                break;
            //结算方式
            case R.id.rl_jieSuanType:
                // The shared list is null or empty until its fetch succeeds, so a tap made too
                // early only shows a "no data" toast.
                if (MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() > 0)
                {
                    show_jieSuanType_popup();
                } else
                {
                    ToastUtils.showToast(this, "暂无数据");
                }

                break;
            //部门
            case R.id.rl_department:
                if (MyApplication.DepartmentData != null && MyApplication.DepartmentData.size() > 0)
                {
                    show_department_popup();
                } else
                {
                    ToastUtils.showToast(this, "暂无数据");
                }

                break;
            //选择借款人
            case R.id.rl_borrower:
                // The borrower picker receives the current worker_id. Its choice comes back in
                // onActivityResult under REQUEST_CODE_PERSON.
                Intent intent = new Intent(this, SelectBaoXiaoPersonActivity.class);
                intent.putExtra("isFromBorrowActivity", true);
                intent.putExtra("worker_id", worker_id);
                startActivityForResult(intent, REQUEST_CODE_PERSON);
                break;
            //审核
            case R.id.ll_check:
                http_check();
                break;

            //相机
            case R.id.rl_camera:
                // With exactly 10 photos the sheet is not offered. Below that, the gallery
                // selector limits the pick to the remaining slots.
                if (list_path.size() == 10)
                {
                    ToastUtils.showToast(this, "最多选择10张照片");
                } else
                {
                    // Storage and camera permissions are needed for both sheet options. The sheet
                    // opens and the window dims to 0.5 either right away or once the permissions
                    // are granted.
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    if (!MPermissionUtils.checkPermissions(this, permissions))
                    {
                        MPermissionUtils.requestPermissionsResult(this, 1003, permissions, new
                                MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted()
                            {
                                showPopopwindow();
                                backgroundAlpha(0.5f);
                            }

                            @Override
                            public void onPermissionDenied()
                            {
                                ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                            }
                        });
                    } else
                    {
                        showPopopwindow();
                        backgroundAlpha(0.5f);
                    }
                }
                break;

            //上一页
            case R.id.rl_pre_page:
            {
                //加载上一页
                http_getDetail(pre_page);
                // After moving back there is always a later slip, so next is marked usable and
                // styled as clickable.
                custom_nextPage_tag = 1;      //1代表 点击了上一页
                setNextPageClickable();
            }
            break;
            //下一页
            case R.id.tv_next_page:
            {
                // If custom_nextPage_tag is not 1 the tap does nothing. When it is 1 and next_page
                // is 0 (the newest slip), the screen finishes and starts a new BorrowActivity with
                // a blank form.
                if (custom_nextPage_tag == 1)
                {
                    //加载下一页
                    setNextPageClickable();
                    if (next_page != 0)
                    {
                        http_getDetail(next_page);
                    } else
                    {
                        finish();
                        ActivitySkipUtil.skipAnotherActivity(this, BorrowActivity.class);
                    }
                }

            }
            break;

        }
    }

    /**
     * 获取 订单号
     */
    private void http_getOrderCode()
    {
        // Asks for the new slip's code and the id of the most recent slip. With status 1 and data
        // present, it stores both and refreshes the previous control. Any other status toasts the
        // server's msg, and a parse failure toasts a data-error message.
        OkHttpUtils.post().url("http://api.example/api_jxc/Loan/get_pre_page")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e)
            {
                LogErrorUtil.error(e, mActivity);
                // On a network error pre_page is still 0, so this leaves the previous control
                // disabled.
                setPrePageStatus();
                setNextPageStatus();
            }

            @Override
            public void onResponse(Call call, String response)
            {
                LogUtil.e("获取上页页码" + response);
                try
                {
                    GetPrePageSuccessBean getPrePageSuccessBean = new Gson().fromJson(response, GetPrePageSuccessBean.class);
                    int status = getPrePageSuccessBean.getStatus();
                    String msg = getPrePageSuccessBean.getMsg();
                    if (status == 1)
                    {
                        GetPrePageSuccessBean.DataBean dataBean = getPrePageSuccessBean.getData();
                        if (dataBean != null)
                        {
                            pre_page = dataBean.getPre_page();
                            loan_code = dataBean.getBill_code();

                            setPrePageStatus();
                            setNextPageStatus();
                        }

                    } else
                    {
                        //错误提示
                        ToastUtils.showCenterToast(mActivity, msg);
                    }

                } catch (Exception e)
                {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));  //数据错误提示
                }


            }
        });
    }

    /**
     * Shows the progress dialog, then does the image work off the main thread. Each path is
     * decoded, shrunk by BitmapUtil.comp, written out by file_compressImage and put into map.
     * Message 0 to handler then starts the upload. With no photos, http_commit is called from
     * within this thread instead.
     */
    private void httpCommit()
    {
        CommitDialgUtil.showCommitDialog(this);
        new Thread() {
            @Override
            public void run()
            {
                super.run();
                // map is cleared first so files from an earlier attempt are not sent again.
                map.clear();
                if (list_path.size() > 0)
                {
                    for (int i = 0; i < list_path.size(); i++)
                    {
                        //打开图片文件
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        //压缩图片获取文件
                        File fileImg = BitmapUtil.file_compressImage(BitmapUtil.comp(bitmap));
                        map.put(fileImg.getName(), fileImg);
                    }
                    handler.sendEmptyMessage(0);        //提交
                } else
                {
                    http_commit();
                }
            }
        }.start();
    }


    /**
     * The handler is built during field initialisation on the main thread, so handleMessage runs
     * there. Message 0 triggers the upload after compression finishes. Returning false lets the
     * message continue to the handler's default processing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                http_commit();
            }
            return false;
        }
    });

    /**
     * Builds the multipart post from the fields set by isNull, setData and the pickers. The
     * attachment count and the reason are read straight from their views. The dialog opened by
     * httpCommit is closed on both error and response.
     */
    private void http_commit()
    {
        PostFormBuilder builder = OkHttpUtils.post().url("http://api.example/api_jxc/Loan/loan_submit")
                .addParams("loan_worker_id", worker_id + "")   //借款人id
                .addParams("department_id", department_id + "")   //部门id
                .addParams("pay_id", pay_id + "")   //结算方式id
                .addParams("loan_code", loan_code)   //借款单号
                .addParams("department_name", department_name)   //部门名称
                .addParams("business_type", business_type)   //业务类型
                .addParams("loan_account", loan_account)   //借款科目
                .addParams("loan_amount", loan_amount)   //借款金额
                .addParams("loan_scheduled_time", long_time + "")   //到账时间
                .addParams("attach_count", etCount.getText().toString().trim())   //附件张数
                .addParams("loan_reason", etBorrowReason.getText().toString().trim())   //借款原因
                .addParams("from_code", 2002 + "");
        // Files are attached only when no slip was loaded through http_getDetail. A slip opened by
        // paging back therefore never re-uploads photos.
        if (map != null && bill_data == null)      //bill_data  不为空 不上传图片
        {
            builder.addFiles("attach_imgs[]", map);
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e)
                    {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response)
                    {

                        LogUtil.e("提交" + response);
                        CommitDialgUtil.closeCommitDialog();
                        try
                        {
                            NewOrderSubmitBean newOrderSubmitBean = new Gson().fromJson(response, NewOrderSubmitBean.class);
                            int status = newOrderSubmitBean.getStatus();
                            String msg = newOrderSubmitBean.getMsg();
                            NewOrderSubmitBean.DataBean dataBean = newOrderSubmitBean.getData();
                            // On status 1 the neighbour ids are refreshed. auto_save 0 keeps the
                            // screen and rebuilds the grid with delete icons hidden, while
                            // auto_save 1 restarts with a fresh form. In both cases the form is
                            // locked and next becomes usable.
                            if (status == 1)
                            {
                                if (dataBean != null)
                                {
                                    //解析数据
                                    pre_page = dataBean.getPre_page();
                                    next_page = dataBean.getNext_page();
                                    //自动保存
                                    int auto_save = dataBean.getAuto_save();
                                    if (auto_save == 0)
                                    {
                                        GridViewPhotosAdapter adapter = new GridViewPhotosAdapter(list_path, mActivity);
                                        adapter.setCallback(BorrowActivity.this);
                                        //隐藏添加图片删除图片的icon
                                        adapter.hideIconDel(true);        //删除
                                        gvPhoto.setAdapter(adapter);
                                    }

                                    if (auto_save == 1)
                                    {
                                        finish();
                                        ActivitySkipUtil.skipAnotherActivity(mActivity, BorrowActivity.class);
                                    }
                                }
                                setUnEditable();        //设置不可编辑
                                custom_nextPage_tag = 1;        //只能点击下一页
                                setNextPageClickable();
                                // An empty count or reason is replaced by a single space, which
                                // trims back to empty. setEditable checks for this and clears the
                                // reason again to bring back its hint.
                                if (TextUtils.isEmpty(etCount.getText().toString().trim()))
                                {
                                    etCount.setText(" ");
                                }
                                if (TextUtils.isEmpty(etBorrowReason.getText().toString().trim()))
                                {
                                    etBorrowReason.setText(" ");
                                }
                                //成功提示
                                ToastUtils.showCenterToast(mActivity, msg);
                            } else
                            {
                                //错误提示
                                ToastUtils.showCenterToast(mActivity, msg);
                            }

                        } catch (Exception e)
                        {
                            // Any exception while parsing or applying the response shows the
                            // no-permission toast rather than a data error.
                            ToastUtils.showCenterToast(mActivity, "暂无权限");
                        }

                    }
                });
    }


    /**
     * 再次加载数据
     */
    @Override
    public void reLoadingData()
    {
        // Retry entry called from BaseActivity. In new mode it reloads the last paged slip id. In
        // review and journal modes it repeats the bill-detail request.
        if (!isFromBillsCheckActivity && !isFromJournalAccount)
        {
            http_getDetail(page);
        } else        //审核和流水
        {
            http_getCheckDetail();
        }


    }

    /**
     * 借款单 审核
     */
    private void http_getCheckDetail()
    {
        // Shows the loading view, then asks the review endpoint for the slip by type and id. On
        // success setData fills the form. Errors, a non-1 status or a parse failure switch to the
        // error view.
        setLoadLoadingView();
        OkHttpUtils.post().url("http://api.example/api_jxc/Examine/get_bill_info")
                .addParams("bill_type", bill_type_code + "")   //单据类型
                .addParams("bill_id", ed_bill_data_id + "")  //单据id
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e)
            {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response)
            {
                LogUtil.e("借款单审核详情数据" + response);

                try
                {
                    BorrowOrderDetailBean borrowOrderDetailBean = new Gson().fromJson(response, BorrowOrderDetailBean.class);
                    int status = borrowOrderDetailBean.getStatus();
                    String msg = borrowOrderDetailBean.getMsg();
                    BorrowOrderDetailBean.DataBean dataBean = borrowOrderDetailBean.getData();
                    if (status == 1)
                    {
                        setNormalView();
                        if (dataBean != null)
                        {

                            // This local variable shadows the bill_data field. The field stays
                            // null here, so http_commit would still attach files in these modes.
                            BorrowOrderDetailBean.DataBean.BillDataBean bill_data = dataBean.getBill_data();
                            //加载数据
                            setData(bill_data);
                        }
                    } else
                    {
                        setLoadErrorView();
                        //错误提示
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                } catch (Exception e)
                {
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));  //数据错误提示
                }

            }
        });
    }

    /**
     * 借款单 流水
     */
    private void http_getDetail(final int page)
    {
        // Stores the id in page for retries and requests that slip. On success it updates
        // pre_page, next_page and the bill_data field before calling setData. Each failure shows
        // the error view and hides edit and submit.
        setLoadLoadingView();
        this.page = page;
        OkHttpUtils.post().url("http://api.example/api_jxc/Loan/get_loan_info")
                .addParams("loan_id", page + "")   //订单id
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e)
            {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
                hideButton();
            }

            @Override
            public void onResponse(Call call, String response)
            {
                LogUtil.e("借款单详情数据" + response);
                try
                {
                    BorrowOrderDetailBean borrowOrderDetailBean = new Gson().fromJson(response, BorrowOrderDetailBean.class);
                    int status = borrowOrderDetailBean.getStatus();
                    String msg = borrowOrderDetailBean.getMsg();
                    BorrowOrderDetailBean.DataBean dataBean = borrowOrderDetailBean.getData();
                    if (status == 1)
                    {
                        setNormalView();
                        if (dataBean != null)
                        {
                            //解析数据
                            pre_page = dataBean.getPre_page();
                            next_page = dataBean.getNext_page();
                            bill_data = dataBean.getBill_data();

                            //加载数据
                            setData(bill_data);

                        }
                    } else
                    {
                        setLoadErrorView();
                        hideButton();
                        //错误提示
                        ToastUtils.showCenterToast(mActivity, msg);
                    }
                } catch (Exception e)
                {
                    setLoadErrorView();
                    hideButton();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));  //数据错误提示
                }

            }
        });
    }


    /**
     * Copies the ids and names that http_commit later sends (loan_code, department, pay_id,
     * long_time, worker_id) into fields and writes the display values into the views. A null slip
     * only shows a "no slip" toast.
     */
    private void setData(BorrowOrderDetailBean.DataBean.BillDataBean bill_data)
    {
        if (bill_data != null)
        {

            setPrePageStatus();
            setNextPageStatus();

            //解析数据
            bill_data.getLoan_id();        //借款单id
            loan_code = bill_data.getLoan_code();    //借款单编号    提交要
            int examine_status = bill_data.getExamine_status();    //审核状态

            department_id = bill_data.getDepartment_id();    //部门id
            department_name = bill_data.getDepartment_name();    //部门名称   提交要
            pay_id = bill_data.getPay_id();    //结算方式
            String pay_name = bill_data.getPay_name();    //结算方式名称
            // business_type and loan_account here are locals that shadow the fields. Those fields
            // are only filled by isNull, from the EditTexts set below.
            String business_type = bill_data.getBusiness_type();    //业务类型
            String loan_account = bill_data.getLoan_account();    //借款科目
            double loan_amount = bill_data.getLoan_amount();    //借款金额
            long_time = bill_data.getLoan_scheduled_time();    //到账时间
            int attach_count = bill_data.getAttach_count();    //附件数量
            String loan_reason = bill_data.getLoan_reason();    //借款原因

            worker_id = bill_data.getLoan_worker_id();    //借款人id    提交要
            String worker_real_name = bill_data.getWorker_real_name();   //借款人姓名
            String worker_receivable_amount = bill_data.getWorker_receivable_amount();    //应收款  （元）
            attach_img_paths = bill_data.getAttach_img_paths();    //附件地址
            //流水
            if (!isFromBillsCheckActivity)
            {
                switch (examine_status)
                {
                    case 0:
                    {
                        setUnEditable();
                        isEditable = false;        //不可以编辑
                        showButton();
                    }
                    break;
                    case 1:
                    {
                        setUnEditable();
                        isEditable = false;        //不可以编辑
                        hideButton();
                    }
                    break;
                    case 2:
                    {
                        setUnEditable();
                        isEditable = false;        //不可以编辑
                        showButton();
                    }

                    break;
                }
            }

            isShowImages(attach_img_paths);
            //借款人
            borrower.setText(worker_real_name);
            borrower.setTextColor(getResources().getColor(R.color.textColor1));
            tvDepartment.setText(department_name);

            tvDepartment.setTextColor(getResources().getColor(R.color.textColor1));
            tvJieSuanType.setText(pay_name);
            tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
            etBusinessType.setText(business_type);
            etBorrowAccount.setText(loan_account);
            // The double is turned into text directly, so an amount of 1500 is shown as "1500.0".
            etBorrowMoney.setText(loan_amount + "");
            // A long_time of 0 means the slip has no date. time is then left unchanged, and it
            // stays 0 on a fresh screen.
            if (long_time != 0)
            {
                selectedDate.setText(DateFormat.changeDateTwo(long_time));       //时间
                time = 1;       //代表已选择时间
            }

            tvShouldReceiveMoney.setText(worker_receivable_amount);
            selectedDate.setTextColor(getResources().getColor(R.color.textColor1));
            etCount.setText(attach_count + "");
            // A blank reason gets the single-space placeholder that setEditable later clears.
            if (TextUtils.isEmpty(loan_reason))
            {
                etBorrowReason.setText(" ");
            } else
            {
                etBorrowReason.setText(loan_reason);
            }
        } else
        {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent831));     //没有借款单
        }

    }

    /**
     * 判断图片是否有 显示
     *
     * @param attach_img_paths 图片地址
     */
    private void isShowImages(String attach_img_paths)
    {
        // A non-empty value is split on commas, so "a.jpg,b.jpg" gives two images shown by
        // GridViewImagesAdapter. The camera row is made invisible, which keeps its space, and an
        // empty value hides the whole photo area.
        if (!TextUtils.isEmpty(attach_img_paths))
        {
            //逗号隔开 分割成数组
            List<String> imagesPath = Arrays.asList(attach_img_paths.split(",")); //将数组转换为集合
            //显示网络图片 借款单流水
            GridViewImagesAdapter gridViewImagesAdapter = new GridViewImagesAdapter(imagesPath, mActivity);
            gridViewImagesAdapter.is_show_jxcImg(true);
            gvPhoto.setAdapter(gridViewImagesAdapter);
            llUploadImgs.setVisibility(View.VISIBLE);       //图片显示出来
            rlCamera.setVisibility(View.INVISIBLE);     //相机隐藏
        } else
        {
            llUploadImgs.setVisibility(View.INVISIBLE);     //图片隐藏掉
        }

    }


    /**
     * 提交审核
     */
    private void http_check()
    {
        // Posts the review for the slip from the intent. When status is 1 it broadcasts
        // "com.refresh.result" and finishes. The server's msg is toasted in every response.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://api.example/api_jxc/Examine/review_bill")
                .addParams("bill_id", ed_bill_data_id + "")   //单据id
                .addParams("bill_type", bill_type_code + "")      //单据类型
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e)
            {
                LogErrorUtil.error(e, mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response)
            {
                LogUtil.e("审核" + response);
                BillCheckSuccessBean billCheckSuccessBean = new Gson().fromJson(response, BillCheckSuccessBean.class);
                int status = billCheckSuccessBean.getStatus();
                String msg = billCheckSuccessBean.getMsg();
                CommitDialgUtil.closeCommitDialog();
                if (status == 1)
                {
                    sendBroadcast(new Intent("com.refresh.result"));
                    finish();
                }
                ToastUtils.showCenterToast(mActivity, msg);
            }
        });
    }


    /**
     * 设置下一页可点击
     */
    private void setNextPageClickable()
    {
        // Enabling the view alone lets clicks through. The colour change shows the control as
        // active.
        tvNextPage.setEnabled(true);
        tvNextPage.setTextColor(getResources().getColor(R.color.tabTextColor));
    }


    private void setNextPageStatus()
    {
    }

    private void setPrePageStatus()
    {
        // A pre_page of 0 means there is no earlier slip, so the row is disabled and greyed.
        if (pre_page == 0)
        {
            rlPrePage.setEnabled(false);
            tvPrePage.setTextColor(getResources().getColor(R.color.textColor3));
        } else
        {
            rlPrePage.setEnabled(true);
            tvPrePage.setTextColor(getResources().getColor(R.color.tabTextColor));
        }
    }


    /**
     * 显示提交和编辑按钮
     */
    public void showButton()
    {
        // The layout keeps these buttons in place, and hideButton uses GONE so they also give up
        // their space.
        tvEditor.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    /*
    隐藏提交和编辑按钮
     */
    public void hideButton()
    {
        tvEditor.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
    }


    /**
     * 选择时间
     */
    private void selectTime()
    {
        // Only the first three picker columns are enabled (year, month and day), and the picker
        // starts at today. A selection writes "yyyy-MM-dd" text and sets time to 1, and isNull
        // turns that text into long_time on submit.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v)
            {//选中事件回调
                selectedDate.setText(getTime(date));
                selectedDate.setTextColor(getResources().getColor(R.color.textColor1));
                time = 1;       //代表已选择时间
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * /根据Date得到字符串
     *
     * @param date
     * @return
     */
    private String getTime(Date date)
    {
        // A new formatter is made on each call, using the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Handles the three items of the photo sheet. Camera dismisses the sheet, restores the window
     * alpha and stores the path returned by BitmapUtil.takeCamera in imgPath, to be read when
     * request 88 returns. Gallery opens the selector.
     */
    @Override
    public void onClick(View view)
    {
        CommonUtil.hintKbTwo(this);
        switch (view.getId())
        {
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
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
     * 设置不可编辑
     */
    private void setUnEditable()
    {
        // Locks the form: picker rows are disabled with their arrows hidden, text fields lose
        // focus, and the camera row is hidden with GONE.
        rlBorrower.setEnabled(false);
        ivBorrower.setVisibility(View.GONE);
        rlDepartment.setEnabled(false);
        ivDepartment.setVisibility(View.GONE);
        rlJieSuanType.setEnabled(false);
        ivJieSuanType.setVisibility(View.GONE);
        etBusinessType.setFocusable(false);
        etBorrowAccount.setFocusable(false);
        etBorrowMoney.setFocusable(false);
        rlDate.setEnabled(false);
        ivDate.setVisibility(View.GONE);
        etCount.setFocusable(false);
        etBorrowReason.setFocusable(false);
        rlCamera.setVisibility(View.GONE);       //相机隐藏
    }

    /**
     * Setting focusable to false also clears focusable-in-touch-mode, so each field needs both
     * flags turned back on before it can be tapped. The camera row is not shown again here.
     */
    private void setEditable()
    {
        rlBorrower.setEnabled(true);
        ivBorrower.setVisibility(View.VISIBLE);
        rlDepartment.setEnabled(true);
        ivDepartment.setVisibility(View.VISIBLE);
        rlJieSuanType.setEnabled(true);
        ivJieSuanType.setVisibility(View.VISIBLE);
        etBusinessType.setFocusable(true);
        etBusinessType.setFocusableInTouchMode(true);
        etBorrowAccount.setFocusable(true);
        etBorrowAccount.setFocusableInTouchMode(true);
        etBorrowMoney.setFocusable(true);
        etBorrowMoney.setFocusableInTouchMode(true);
        rlDate.setEnabled(true);
        ivDate.setVisibility(View.VISIBLE);
        etCount.setFocusable(true);
        etCount.setFocusableInTouchMode(true);
        etBorrowReason.setFocusable(true);
        etBorrowReason.setFocusableInTouchMode(true);
        //部门
        if (department_id == 0)
        {
            tvDepartment.setText(getResources().getString(R.string.textContent121));
            tvDepartment.setTextColor(getResources().getColor(R.color.textColor3));      //灰色
        }
        // A whitespace-only reason, such as the placeholder space, is cleared so the hint shows
        // again.
        if (TextUtils.isEmpty(etBorrowReason.getText().toString().trim()))
        {
            etBorrowReason.setText("");
            EditTextHintTextSize.setHintTextSize(etBorrowReason, getResources().getString(R.string.textContent799), 15);   //请填写借款原因
        }

    }


    /**
     * 判断是否为空
     */
    private void isNull()
    {
        // The three text values are copied into fields before validation, so http_commit sends
        // exactly what was checked here.
        business_type = etBusinessType.getText().toString().trim();
        loan_account = etBorrowAccount.getText().toString().trim();
        loan_amount = etBorrowMoney.getText().toString().trim();
        // The date text is parsed only once a date was chosen. If parsing fails, long_time keeps
        // its previous value.
        if (time == 1)
        {
            String date = selectedDate.getText().toString().trim();

            try
            {
                this.long_time = CommonUtil.dateToStampTwo(date);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        }

        // Checks run in a fixed order (borrower, settlement, date, business type, account,
        // amount), and the first failure toasts and stops. Department, count and reason are not
        // checked.
        if (worker_id == 0)
        {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent789));  //请选择借款人
            return;
        }
        if (pay_id == 0)
        {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent733));  //请选择结算方式
            return;
        }
        if (time == 0)
        {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent800));  //请选择时间
            return;
        }
        if (TextUtils.isEmpty(business_type))
        {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent796));  //请填写业务类型
            return;
        }
        if (TextUtils.isEmpty(loan_account))
        {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent797));  //请填写借款科目
            return;
        }
        if (TextUtils.isEmpty(loan_amount))
        {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.textContent798));  //请填写借款金额
            return;
        }
        httpCommit();
    }


    /**
     * 部门 弹窗
     */
    private void show_department_popup()

    {
        //隐藏软键盘
        CommonUtil.hintKbTwo(this);
        // Lists MyApplication.DepartmentData in a dialog. Each row's check state is recomputed
        // from department_id as it is drawn, so the tick always follows the current choice.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_popup);
        listView.setAdapter(new CommonAdaper<JxcDepartmentBean.DataBean>(BorrowActivity.this, MyApplication.DepartmentData, R.layout.item_dialog_kaoqin_type)
        {
            @Override
            public void convert(ViewHolder holder, JxcDepartmentBean.DataBean model, int pos)
            {

                holder.setText(R.id.type_name, model.getDepartment_name());
                if (department_id == model.getDepartment_id())
                {
                    model.setIsChecked(1);
                } else
                {
                    model.setIsChecked(0);
                }
                if (model.getIsChecked() == 1)
                {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else
                {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }


        });

        dialog = new Dialog(BorrowActivity.this, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Choosing a row dismisses the dialog, then stores the department id and name for
                // submission and shows the name in dark text.
                if (dialog != null)
                {
                    dialog.dismiss();
                    JxcDepartmentBean.DataBean dataBean = (JxcDepartmentBean.DataBean) parent.getAdapter().getItem(position);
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
     * 结算方式 弹窗
     */
    private void show_jieSuanType_popup()

    {
        //隐藏软键盘
        CommonUtil.hintKbTwo(this);
        // Same as the department dialog, but over MyApplication.jieSuanTypeData, with the check
        // state driven by pay_id.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_popup, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_popup);
        listView.setAdapter(new CommonAdaper<JieSuanTypeBean.DataBean>(BorrowActivity.this, MyApplication.jieSuanTypeData, R.layout.item_dialog_kaoqin_type)
        {
            @Override
            public void convert(ViewHolder holder, JieSuanTypeBean.DataBean model, int pos)
            {
                holder.setText(R.id.type_name, model.getPay_name());
                if (pay_id == model.getPay_id())
                {
                    model.setIsChecked(1);
                } else
                {
                    model.setIsChecked(0);
                }
                if (model.getIsChecked() == 1)
                {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else
                {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }


        });

        dialog = new Dialog(BorrowActivity.this, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only pay_id is stored. The name goes straight into the view and is not sent on
                // submit.
                if (dialog != null)
                {
                    dialog.dismiss();
                    JieSuanTypeBean.DataBean dataBean = (JieSuanTypeBean.DataBean) parent.getAdapter().getItem(position);
                    pay_id = dataBean.getPay_id();
                    String pay_name = dataBean.getPay_name();
                    dataBean.setIsChecked(1);
                    tvJieSuanType.setText(pay_name);
                    tvJieSuanType.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so a pending camera result still finds its file path.
        outState.putString("imgPath", imgPath);
    }

    /**
     * Handles three request codes: the gallery selector, the camera (request 88) and the borrower
     * picker. Each photo result appends to list_path, rebuilds the grid adapter on that same list
     * and updates the count label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        /**
         * 选择图片
         */
        if (requestCode == REQUEST_CODE)
        {
            if (resultCode == RESULT_OK)
            {
                //获取选择器返回的数据
                mResults = data.getStringArrayListExtra("selector_results");
                //将所有图片添加到数组集合里
                for (String path : mResults)
                {
                    list_path.add(path);
                }
                adapter_photo = new GridViewPhotosAdapter(list_path, this);
                adapter_photo.setCallback(BorrowActivity.this);
                gvPhoto.setAdapter(adapter_photo);

                tvImgCount.setText(list_path.size() + "");
            }
        }
        /**
         * 调用相机返回
         */
        else if (requestCode == 88)
        {
            if (resultCode == RESULT_OK)
            {
                //打开图片文件
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                //压缩图片获取文件
                File fileImg = BitmapUtil.file_compressImage(bitmap);

                //将获取到的路径放入到集合
                list_path.add(fileImg.getAbsolutePath());

                adapter_photo = new GridViewPhotosAdapter(list_path, this);
                adapter_photo.setCallback(this);
                gvPhoto.setAdapter(adapter_photo);

                tvImgCount.setText(list_path.size() + "");
            }
        } else if (requestCode == REQUEST_CODE_PERSON)
        {
            if (resultCode == RESULT_OK)
            {
                // worker_id is overwritten even when it is 0, but the labels are updated only when
                // a real borrower came back.
                SelectBaoXiaoPersonBean.DataBean dataBean = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");
                worker_id = dataBean.getWorker_id();
                worker_real_name = dataBean.getWorker_real_name();
                worker_receivable_amount = dataBean.getWorker_receivable_amount();
                if (worker_id != 0)
                {
                    borrower.setText(worker_real_name);
                    borrower.setTextColor(getResources().getColor(R.color.textColor1));
                    tvShouldReceiveMoney.setText(worker_receivable_amount);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 选择图片
     */
    private void select_picture()
    {
        // The selector's limit is the remaining room: with 4 photos already, MAX of 10 allows 6
        // more. Images under 100000 bytes are hidden and the in-selector camera is off.
        Intent intent = new Intent(mActivity, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);

        // show camera or not
        intent.putExtra("selector_show_camera", false);

        startActivityForResult(intent, REQUEST_CODE);
    }


    private void showPopopwindow()
    {
        //隐藏软键盘
        CommonUtil.hintKbTwo(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // Full width, wrapped height and focusable. Being focusable lets a touch outside the sheet
        // dismiss it, which then runs the dismiss listener.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow的View
        mPopWindow.setContentView(contentView);

        tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) contentView.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Every way of closing the sheet restores full window opacity, including the back key and
        // outside touches.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss()
            {
                //在dismiss中恢复透明度
                backgroundAlpha(1f);
            }
        });
        // 显示在屏幕底部
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * @param bgAlpha 设置背景颜色变暗
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the whole window's alpha, where 0.5 dims behind the sheet and 1 restores it. The
        // value must stay within 0 to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 刷新界面图片添加删除
     */
    @Override
    public void refreshUI()
    {
        // Called back by GridViewPhotosAdapter after a photo is added or deleted. The adapter
        // shares list_path, so notifying it and re-reading the list size keep the grid and the
        // label in step.
        if (adapter_photo != null)
        {
            adapter_photo.notifyDataSetChanged();
            tvImgCount.setText(list_path.size() + "");
        }
    }

}
