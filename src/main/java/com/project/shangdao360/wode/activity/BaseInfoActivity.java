/*
 * Shows an employee's basic-information form, either read-only for review (state 0) or editable
 * for a first or renewed submission. initView picks the mode from the um_status extra, which
 * isFromJpush forces to 2, and in mode 0 loads the saved record through http_initData. The two
 * ID-card photos come from the camera or an image selector and return through onActivityResult;
 * imgClick says which slot a result belongs to, and putPath keeps list_path in up-then-down order.
 * submit validates the fields, httpCommit compresses the photos on a worker thread and signals
 * handler, and handler calls http_commit on the main thread to post the form with the files.
 * Managers are chosen elsewhere and arrive through the receiver registered in initView and
 * unregistered in onDestroy.
 */
package com.project.shangdao360.wode.activity;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.wode.bean.BaseInfoBean;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.squareup.picasso.Picasso;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//基本信息
public class BaseInfoActivity extends BaseActivity {

    /**
     * These fields are not private because BaseInfoActivity$$ViewBinder writes them during
     * ButterKnife.bind.
     */
    LinearLayout ivBack;
    TextView tvEnterDate;
    TextView name;
    TextView etPhone1;
    EditText etPhone2;
    EditText etPhone3;
    TextView entryTime;
    TextView deparment;
    EditText etNowPlace;
    EditText idcardNumber;
    ImageView umIdcardPhotoup;
    ImageView umIdcardPhotodown;
    EditText etBankName;
    EditText etAccountNumber;
    EditText etAccountName;
    EditText etWeixinAccount;
    EditText etZhifubaoAccount;
    NoScrollGridView gvSelectManager;
    Button btnCommit;
    RelativeLayout activityAddClient;
    RelativeLayout rlEnterDate;
    private PopupWindow mPopWindowCamera;
    /**
     * Request code for the image selector; the camera uses 88, and onActivityResult branches on
     * the two codes.
     */
    private static final int REQUEST_CODE = 733;
    private int MAX = 1;//选择图片个数
    /**
     * Last list returned by the selector, also passed back to it as the initial selection,
     * whichever slot is being filled.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * putPath rebuilds this from pathUp and pathDown, so it holds zero to two paths, the upper
     * photo first; submit goes ahead only when it holds two.
     */
    private List<String> list_path = new ArrayList<>();
    private String pathUp;//身份证照片上的路径
    private String pathDown;//身份证照片下的路径
    /**
     * Set before the permission check and the popup, and read when the result comes back, so each
     * result goes to the slot tapped last.
     */
    private int imgClick = 0;//0代表点击无效,1代表点击照片上图片,2代表点击照片下图片
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the path survives if the activity
     * is recreated while the camera is open.
     */
    String imgPath;//拍照返回的路径
    RelativeLayout llBottom;//这是底部的布局里有【资料上传】和【选择管理者】模块，如果是待审核就隐藏
    LinearLayout llSelectManager;//选择管理者的布局，如果是待审核就隐藏
    /**
     * Cleared and refilled on every http_commit, so repeated submits send exactly two numbers.
     */
    List<String> phones_list = new ArrayList<>();//提交时传过去的手机号
    /**
     * submit fills phone2 through zhifubaoAccount and http_commit reads them after compression, so
     * the request carries the values from the moment of the tap, not later edits.
     */
    private String phone2;
    private String phone3;
    private String enter_time;
    private String nowPlace;
    private String idcard_number;
    private String bankName;
    private String accountNumber;
    private String accountName;
    private String weixinAccount;
    private String zhifubaoAccount;
    /**
     * Compressed photo files keyed by file name; the worker thread in httpCommit clears and fills
     * this map, and http_commit uploads it.
     */
    private Map<String, File> map = new HashMap<>();
    /**
     * JSON array of the chosen managers' user ids, for example ids 7 and 12 give "[7,12]"; set
     * only when list2 is non-empty.
     */
    private String json_ids;
    /**
     * 0 is read-only review, 2 is rejected, 3 is empty; http_initData overwrites it from the
     * server, but the enabled state set in initView stays as it was.
     */
    private int um_status;
    /**
     * The same list instance is held by adapter2 and refilled by mReceiver, so the grid shows
     * whatever this list holds.
     */
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * Emergency numbers parsed from the server string in http_initData.
     */
    private String[] split;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // imgPath is restored before the layout is built, so a camera result that arrives
            // after recreation can still find the photo file.
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_base_info);
        // Binding must come before initView and initData, which read the bound fields.
        ButterKnife.bind(this);
        initPageView();
        initView();
        initData();

    }

    /*初始化视图*/
    private void initView() {

        //设置hint提示的字体大小
        EditTextHintTextSize.setHintTextSize(etPhone2,getResources().getString(R.string.textContent516),15);//紧急联系人手机号码1
        EditTextHintTextSize.setHintTextSize(etPhone3,getResources().getString(R.string.textContent517),15);//紧急联系人手机号码2
        EditTextHintTextSize.setHintTextSize(etNowPlace,getResources().getString(R.string.textContent518),15);//现居地址
        EditTextHintTextSize.setHintTextSize(idcardNumber,getResources().getString(R.string.textContent519),15);//身份证号码
        EditTextHintTextSize.setHintTextSize(etBankName,getResources().getString(R.string.textContent511),15);//银行名称
        EditTextHintTextSize.setHintTextSize(etAccountNumber,getResources().getString(R.string.textContent512),15);//银行账号
        EditTextHintTextSize.setHintTextSize(etAccountName,getResources().getString(R.string.textContent513),15);//开户人姓名
        EditTextHintTextSize.setHintTextSize(etWeixinAccount,getResources().getString(R.string.textContent514),15);//微信
        EditTextHintTextSize.setHintTextSize(etZhifubaoAccount,getResources().getString(R.string.textContent515),15);//支付宝


        //注册广播，接收选择完管理者的返回
        IntentFilter intentFilter = new IntentFilter();
        // The action string must match the one onReceive checks and the one the manager picker
        // broadcasts.
        intentFilter.addAction("com.select.manager");
        // Registered once per activity instance and unregistered in onDestroy.
        registerReceiver(mReceiver, intentFilter);

        // The name comes from the intent, while the mobile number and department come from
        // SPUtils; modes 2 and 3 fill the form from these, mode 0 from the server.
        String userName = getIntent().getStringExtra("user_name");
        String mobile = SPUtils.getString(this, "mobile", "");
        String departmentName = SPUtils.getString(this, "department_name", "");

        // A missing extra gives 0, which opens the form read-only.
        um_status = getIntent().getIntExtra("um_status", 0);

        boolean isFromJpush = getIntent().getBooleanExtra("isFromJpush", false);//isFromJpush为true代表从极光来，处理待审核

        // A push entry always opens the rejected, editable mode, whatever status was passed.
        if (isFromJpush) {//isFromJpush为true代表从极光来，处理待审核
            um_status = 2;
        }
        // Case 1, and any value outside 0 to 3, leaves the form as laid out: editable and empty,
        // with no data loaded.
        switch (um_status) {
            case 0://0表示待审核，只显示信息，不可编辑
                etPhone2.setEnabled(false);
                etPhone3.setEnabled(false);
                // These setClickable(false) calls come after ButterKnife.bind set the listeners;
                // setting a listener makes a view clickable, so the reverse order would undo them.
                rlEnterDate.setClickable(false);
                llBottom.setVisibility(View.GONE);
                etNowPlace.setEnabled(false);
                idcardNumber.setEnabled(false);
                etBankName.setEnabled(false);
                etAccountNumber.setEnabled(false);
                etAccountName.setEnabled(false);
                etWeixinAccount.setEnabled(false);
                etZhifubaoAccount.setEnabled(false);
                umIdcardPhotoup.setClickable(false);
                umIdcardPhotodown.setClickable(false);
                llSelectManager.setVisibility(View.GONE);

                //进来显示的是待审核基本信息
                //1、获取基本信息接口
                //2、填充定义好的视图

                http_initData();
                break;
            case 1:
                break;
            case 2://2表示被打回
                //可以重新编辑，并提交
                name.setText(userName);
                etPhone1.setText(mobile);
                deparment.setText(departmentName);
                // Only the label changes; the button still routes to submit through onClick.
                btnCommit.setText("已被打回，请重新提交");
                break;
            case 3://3表示空信息，需要填基本信息
                name.setText(userName);
                etPhone1.setText(mobile);
                deparment.setText(departmentName);
                break;
        }
    }

    /*获取待审核的基本信息*/
    private void http_initData() {
        // The loading view stays up until onError or onResponse calls setNormalView.
        setLoadLoadingView();
        // team_id defaults to 0 when nothing is stored, and is sent as a string.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/User_Message/index")
                .addParams("team_id", "" + team_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the form is shown again with no data and no toast.
                        LogErrorUtil.error(e,BaseInfoActivity.this);
                        setNormalView();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e("基本信息" + s);
                        BaseInfoBean baseInfoBean = new Gson().fromJson(s, BaseInfoBean.class);
                        int status = baseInfoBean.getStatus();
                        String msg = baseInfoBean.getMsg();
                        // The normal view is restored before the status check, so the loader also
                        // disappears when the server rejects the request.
                        setNormalView();//请求完毕后隐藏loadView,显示原始试图
                        if (status == 1) {
                            BaseInfoBean.DataBean data = baseInfoBean.getData();
                            if (data != null) {
                                String um_bank_username = data.getUm_bank_username();
                                String um_bankname = data.getUm_bankname();
                                String department_name = data.getDepartment_name();
                                String um_address = data.getUm_address();
                                int entry_time = data.getEntry_time();
                                String mobile = data.getMobile();
                                String um_banknumber = data.getUm_banknumber();
                                String user_name = data.getUser_name();
                                String um_idcard_photoup = data.getUm_idcard_photoup();//身份证照片上
                                String um_idcard_photodown = data.getUm_idcard_photodown();//身份证照片下
                                String um_wx_username = data.getUm_wx_username();//微信
                                String um_zfb_username = data.getUm_zfb_username();//支付宝
                                String um_emergency_phone = data.getUm_emergency_phone();//紧急联系人的电话号码
                                String um_idcard_number = data.getUm_idcard_number();//身份证号码
                                // This updates the field only; the enabled and visible state
                                // chosen in initView is not recomputed.
                                um_status = data.getUm_status();

                                if ((um_emergency_phone != null) && (um_emergency_phone.length() > 0)) {
                                    // stored as the JSON array submitted, e.g. ["139...","138..."]
                                    split = um_emergency_phone.replaceAll("[\\\\\\[\\]\"]", "").split(",");
                                    etPhone2.setText(split[0]);
                                    etPhone3.setText(split[1]);
                                }

                                //填充视图
                                name.setText(user_name);
                                etPhone1.setText(mobile);
                                // The server's int entry time is turned into text by
                                // DateFormat.changeDateTwo.
                                entryTime.setText(DateFormat.changeDateTwo(entry_time));
                                // Switching to textColor1 marks the date as a real value, the same
                                // colour selectTime uses.
                                entryTime.setTextColor(getResources().getColor(R.color.textColor1));//设置颜色
                                deparment.setText(department_name);
                                etNowPlace.setText(um_address);
                                idcardNumber.setText(um_idcard_number);
                                etBankName.setText(um_bankname);
                                etAccountNumber.setText(um_banknumber);
                                etAccountName.setText(um_bank_username);
                                etWeixinAccount.setText(um_wx_username);
                                etZhifubaoAccount.setText(um_zfb_username);
                                // The stored image name is appended to a fixed base path;
                                // placeholder and error use the same default drawable, so a
                                // missing photo shows the blank card.
                                Picasso.with(BaseInfoActivity.this)
                                        .load("http://file.example/php-oa/images/" + um_idcard_photoup)
                                        .placeholder(R.mipmap.um_idcard_photoup)
                                        .error(R.mipmap.um_idcard_photoup)
                                        .into(umIdcardPhotoup);
                                Picasso.with(BaseInfoActivity.this)
                                        .load("http://file.example/php-oa/images/" + um_idcard_photodown)
                                        .placeholder(R.mipmap.um_idcard_photodown)
                                        .error(R.mipmap.um_idcard_photodown)
                                        .into(umIdcardPhotodown);//设置图标
                            }
                        } else {
                            // On any status other than 1 the server's message is shown and the
                            // fields stay empty.
                            ToastUtils.showToast(BaseInfoActivity.this, msg);
                        }
                    }
                });

    }

    private void initData() {
        // list2 is created here and shared with adapter2, so mReceiver can refill it in place and
        // notify the adapter.
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);//设置gridview数据
    }

    /**
     * Called by the ViewBinder listeners for the five clickable views; it tells them apart by id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_enter_date://进入工作日期
                // The keyboard is hidden first so it does not cover the date picker.
                hintKeyboard();
                selectTime();//选择时间
                break;
            case R.id.um_idcard_photoup://身份证照片上
                // imgClick is set before the permission check, so the photo that comes back later
                // lands in this slot.
                imgClick = 1;
                checkPermissionAndShowPop();
                break;
            case R.id.um_idcard_photodown://身份证照片下
                imgClick = 2;
                checkPermissionAndShowPop();
                break;
            case R.id.btn_commit://提交
                submit();
                break;

        }
    }

    /*点击提交第一步*/
    private void submit() {
        // The form is copied into fields here because http_commit runs later, after compression on
        // another thread.
        phone2 = etPhone2.getText().toString().trim();
        phone3 = etPhone3.getText().toString().trim();
        // This value is not trimmed, because it is compared with the placeholder text
        // textContent510 to see whether a date was picked.
        enter_time = entryTime.getText().toString();
        nowPlace = etNowPlace.getText().toString().trim();
        idcard_number = idcardNumber.getText().toString().trim();
        bankName = etBankName.getText().toString().trim();
        accountNumber = etAccountNumber.getText().toString().trim();
        accountName = etAccountName.getText().toString().trim();
        weixinAccount = etWeixinAccount.getText().toString().trim();
        zhifubaoAccount = etZhifubaoAccount.getText().toString().trim();

        // The checks run in form order and the first failure shows its hint as a toast and stops;
        // bank, WeChat and Alipay fields are optional.
        if (TextUtils.isEmpty(phone2)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent516));
            return;
        }
        if (TextUtils.isEmpty(phone3)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent517));
            return;
        }
        if (enter_time.equals(getResources().getString(R.string.textContent510))) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent510));
            return;
        }
        if (TextUtils.isEmpty(nowPlace)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent518));
            return;
        }
        if (TextUtils.isEmpty(idcard_number)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent519));
            return;
        }
        // Both ID photos are required: list_path reaches two entries only after both pathUp and
        // pathDown are set.
        if (list_path.size() < 2) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent629));
            return;
        }
        //审核人
        List<Integer> list1 = new ArrayList<>();
        // Selected managers are turned into a JSON id array, e.g. two managers with ids 7 and 12
        // give "[7,12]".
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list1.add(list2.get(i).getUser_id());
            }
            json_ids = new Gson().toJson(list1);//选择管理者的ids
        }
        // Because this check stops submission when no manager is chosen, json_ids is always set
        // before httpCommit runs.
        if (list1.size() == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent631));
            return;
        }

        //1、压缩图片,用map存放照片的File集合
        //2、再上传信息
        httpCommit();
    }

    /*在子线程中压缩图片，完成后通知提交*/
    private void httpCommit() {
        // The dialog stays open until a callback in http_commit closes it.
        CommitDialgUtil.showCommitDialog(this);
        // Decoding and compressing full-size bitmaps happens off the main thread; only the
        // finished map is used afterwards.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (list_path.size() > 0) {
                    // The map is cleared so a second submit does not also upload files from the
                    // first one.
                    map.clear();
                    for (int i = 0; i < list_path.size(); i++) {
                        Bitmap beforeBitmap = BitmapFactory.decodeFile(list_path.get(i));
                        Bitmap bitmap = BitmapUtil.comp(beforeBitmap);
                        File file = BitmapUtil.file_compressImage(bitmap);
                        // Each compressed file is stored under its own name.
                        map.put(file.getName(), file);
                    }
                    // The message sends control back to the main thread, where handler calls
                    // http_commit.
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    /*提交用户信息*/
    private void http_commit() {
        // Order is phone2 then phone3, giving a JSON array like ["a","b"], the format
        // http_initData parses back.
        phones_list.clear();
        phones_list.add(phone2);
        phones_list.add(phone3);
        String phones_json = new Gson().toJson(phones_list);//紧急联系人手机号
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/User_Message/submit")
                .addParams("team_id", "" + team_id)
                .addParams("um_emergency_phone", phones_json)
                .addParams("entry_time", enter_time)
                .addParams("um_address", nowPlace)
                .addParams("um_idcard_number", idcard_number)
                .addFiles("imgs[]", map)
                .addParams("um_bankname", bankName)
                .addParams("um_banknumber", accountNumber)
                .addParams("um_bank_username", accountName)
                .addParams("um_wx_username", weixinAccount)
                .addParams("um_zfb_username", zhifubaoAccount)
                .addParams("to_user_ids", json_ids)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On error only the dialog is closed; the page and its data stay, so the
                        // user can submit again.
                        LogErrorUtil.error(e,BaseInfoActivity.this);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        CommitSuccessBean commitSuccessBean = new Gson().fromJson(s, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {//1表示成功
                            ToastUtils.showToast(BaseInfoActivity.this, msg);
                            // The page closes only on status 1; otherwise the server's message is
                            // shown and the form stays editable.
                            finish();//如果提交成功直接finish掉页面
                        } else {
                            ToastUtils.showToast(BaseInfoActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * The handler is created with the activity on the main thread, so handleMessage, and with it
     * http_commit, runs there; only message 0 starts the upload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                http_commit();
            }
        }
    };

    /*先判断权限，再弹出popupwindow*/
    private void checkPermissionAndShowPop() {
        // Storage and camera permissions are both required before either the camera or the gallery
        // option is offered.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"};
        boolean b = MPermissionUtils.checkPermissions(this, perms);
        if (!b) {
            // The same popup and dimming follow when permission is granted later; a denial only
            // shows a toast.
            MPermissionUtils.requestPermissionsResult(BaseInfoActivity.this, 1003, perms, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    showPopopwindowCamera();
                    // The window is dimmed to half while the popup is open; every way of closing
                    // it restores full opacity.
                    backgroundAlpha(0.5f);
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(BaseInfoActivity.this, "请到授权管理打开权限");
                }
            });
        } else {
            showPopopwindowCamera();
            backgroundAlpha(0.5f);
        }
    }

    /*选择时间*/
    private void selectTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Any picked date replaces the placeholder text, which is what submit checks for.
                entryTime.setText(getTime(date));//将选择时间放到右边
                entryTime.setTextSize(15);//设置文字大小
                entryTime.setTextColor(getResources().getColor(R.color.textColor1));//设置颜色
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

        pvTime.show();
    }

    /*将时间转化成yyyy-MM-dd格式的字符串*/
    private String getTime(Date date) {
        // The result is a four-digit year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//将时间转换的格式
        return sdf.format(date);
    }

    /*显示popupwindow*/
    private void showPopopwindowCamera() {

        // 加载popupWindow的布局文件
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // The last constructor argument makes the popup focusable.
        mPopWindowCamera = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindowCamera.setContentView(contentView);
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_selectPicture = (TextView) contentView.findViewById(R.id.tv_selectPicture);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        //拍照按钮
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                // takeCamera returns the path for the photo, and the photo comes back to
                // onActivityResult with request code 88.
                imgPath = BitmapUtil.takeCamera(mActivity, 88);
            }
        });
        //选择图片按钮
        tv_selectPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector's result comes back to onActivityResult under REQUEST_CODE.
                select_picture();
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
            }
        });
        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
            }
        });
        // 设置pop关闭监听，用于改变背景透明度
        mPopWindowCamera.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The popup is anchored to the bottom of the screen at full width.
        mPopWindowCamera.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);   //设置layout在PopupWindow中显示的位置
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Changing the window's alpha fades the whole activity; 0.5f is used while the popup is
        // shown and 1f restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without it a recreated activity would lose the
        // camera file path.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // With MAX set to 1 the list holds at most one path, so the loop runs at most
                // once.
                mResults = data.getStringArrayListExtra("selector_results");
                for (String p : mResults) {
                    // The path is recorded before the preview loads, so the slot chosen by
                    // imgClick also holds the file that will be uploaded.
                    putPath(p);
                    if (imgClick == 1) {
                        Picasso.with(this)
                                .load(new File(p))
                                .resize(300, 172)
                                .centerCrop()
                                .into(umIdcardPhotoup);
                    }
                    if (imgClick == 2) {
                        Picasso.with(this)
                                .load(new File(p))
                                .resize(300, 172)
                                .centerCrop()
                                .into(umIdcardPhotodown);
                    }

                }
            }
        } else if (requestCode == 88) {//拍照
            if (resultCode == RESULT_OK) {
                // The camera file is decoded and compressed here, and the compressed file, not the
                // raw one, is shown and recorded for upload.
                Bitmap beforeBitmap = BitmapFactory.decodeFile(imgPath);
                File file = BitmapUtil.file_compressImage(beforeBitmap);
                if (imgClick == 1) {
                    Picasso.with(this)
                            .load(file)
                            .resize(300, 172)
                            .centerCrop()
                            .into(umIdcardPhotoup);
                }
                if (imgClick == 2) {
                    Picasso.with(this)
                            .load(file)
                            .resize(300, 172)
                            .centerCrop()
                            .into(umIdcardPhotodown);
                }
                putPath(file.getAbsolutePath());
            }
        }

        // super is called last, after both branches.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*按点击的位置保存照片路径，上下各一张*/
    private void putPath(String p) {
        // Each slot keeps only its latest photo; with imgClick 0 neither path changes, but the
        // list is still rebuilt.
        if (imgClick == 1) {
            pathUp = p;
        }
        if (imgClick == 2) {
            pathDown = p;
        }
        // The list is rebuilt from the slots instead of appended to, so its size counts filled
        // slots: the upper photo alone gives 1, adding the lower gives 2, and choosing the upper
        // again stays at 2.
        list_path.clear();
        if (pathUp != null) {
            list_path.add(pathUp);
        }
        if (pathDown != null) {
            list_path.add(pathDown);
        }
    }

    /*选择图片*/
    private void select_picture() {
        // mResults is shared between the two slots, so the selector opens with the last chosen
        // photo preselected.
        Intent intent = new Intent(BaseInfoActivity.this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }

    /*隐藏软键盘*/
    private void hintKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every condition must hold before hiding: the manager must be active and a focused view
        // with a window token must exist.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /*广播接收器*/
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                // The broadcast carries the whole selection as a serializable list.
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                // list2 is cleared before refilling, so a new selection replaces the earlier one
                // instead of adding to it.
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                // setList2 is given the same list instance the adapter already holds, then the
                // grid is redrawn.
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }

        }
    };

}
