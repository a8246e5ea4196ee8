/*
 * Builds and sends a leave request. The user picks a leave type from a list fetched from the
 * server, and opens SelectKaoQinTypeActivity, which returns the days, start and end times and
 * per-day details. The user also attaches photos from the camera or a gallery picker, and receives
 * approvers through a local broadcast. Callbacks and a worker thread post to handler: message 0
 * applies the chosen type, 1 shows the monthly submission count and 2 sends the form. submit()
 * validates in a fixed order and locks the button. http_commit() then compresses the photos and
 * httpCommit() posts everything; the button unlocks again only when a response or an error
 * arrives.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.adapter.PopLeaveTypeAdapter;
import com.project.shangdao360.working.bean.Afl_details_bean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.LeaveCommitSuccessBean;
import com.project.shangdao360.working.bean.LeaveCountSuccessBean;
import com.project.shangdao360.working.bean.PopLeaveTypeBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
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
 * 请假
 *
 */
public class LeaveActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {
    private static final int REQUEST_CODE = 732; // 请求码
    private static final int REQUEST_CODE_TYPE = 733; // 请求码
    @BindView(R.id.rl_select_kaoqin_type)
    RelativeLayout rlSelectKaoqinType;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    private LinearLayout iv_back;
    private PopupWindow mPopWindow, mPopWindowCamera;//选取照片来源PopupWindow
    private TextView tv_Type;
    private RelativeLayout rl_leaveType, rl_refresh, rl_select_startTime, rl_select_endTime;
    private TextView tv_start_time, tv_end_time;
    private TextView tv_long;
    private EditText tv_days;
    private EditText et_remark;
    private RelativeLayout rl_camera;
    private NoScrollGridView gv_photo;
    /**
     * Holds only the latest gallery selection; the full set of attached photos is list_path.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private NoScrollGridView gv_selectManager;
    /**
     * The same list instance is given to adapter2 in initData, is refilled by mReceiver and is
     * read by submit() to build json_ids, so it must be changed in place rather than replaced.
     */
    private List<GridViewSelectManagerBean> list2 = new ArrayList<>();
    private Button btn_commit;
    private PopupWindow mPopWindow_camera;
    private TextView tv_camera, tv_selectPicture, tv_cancel;
    private PopLeaveTypeAdapter adapter;
    private GridViewSelectManagerAdapter adapter2;

    /**
     * Caps attached photos: rl_camera refuses at 10 and select_picture asks the picker for at most
     * MAX minus the photos already attached.
     */
    private int MAX = 10;// 最大选择图片张数
    private GridViewPhotosAdapter adapter_photo;
    /**
     * Camera output path, set when the camera is launched and read back in onActivityResult; it is
     * saved in onSaveInstanceState so it survives the activity being recreated while the camera is
     * open.
     */
    private String imgPath;
    private String str_type, remark;
    private List<File> list_file;
    /**
     * Absolute paths of every attached photo, from both the picker and the camera; this is the
     * list the photo grid shows and http_commit compresses.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * File name to compressed file for upload. It is cleared and rebuilt on each send, so files
     * with equal names would keep only the last one.
     */
    private Map<String, File> map = new HashMap<>();
    private ListView lv;
    /**
     * This month's submission count from the server, shown on the submit button.
     */
    private int count;
    private String str_end_time;
    private String str_start_time;
    private View line;
    private ScrollView sv;

    /**
     * Set together with afl_type_name when a row in the leave-type popup is tapped, and sent as
     * afl_type_id.
     */
    private int afl_type_id;
    private String afl_type_name;
    /**
     * This field, the two time strings and the details list are filled only by the
     * SelectKaoQinTypeActivity result.
     */
    private double days;
    private CustomPopWindow mPopWindow_commit;
    /**
     * JSON array of approver user ids, for example approvers 5 and 8 give "[5,8]".
     */
    private String json_ids;
    private List<Afl_details_bean> list_afl_details;
    /**
     * Serialized list_afl_details. It is sent with the form and also handed back to
     * SelectKaoQinTypeActivity when that screen is reopened.
     */
    private String json_afl_details;


    /**
     * Constructed on the main thread without an explicit Looper, so messages from network
     * callbacks or the upload thread are handled on the main thread, where views may be touched.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mPopWindow.dismiss();
                tv_Type.setText(afl_type_name);
                tv_Type.setTextSize(15);
                tv_Type.setTextColor(getResources().getColor(R.color.textColor1));
            } else if (msg.what == 1) {
                btn_commit.setText("提交(本月第" + count + "次提交)");
            } else if (msg.what == 2) {
                httpCommit();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path saved in onSaveInstanceState, so a photo taken before
        // recreation can still be decoded in onActivityResult.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_leave);
        //绑定
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after the views exist because its response rewrites btn_commit's label.
        http_getCount();
    }

    /**
     * 获取请假次数
     */
    private void http_getCount() {
        // Reads the team id from preferences, with 0 when none has been stored; httpCommit reads
        // it the same way.
        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post()
                .url("https://api.company.example/api/askfor_leave/afltimes")
                .addParams("team_id", "" + team_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, LeaveActivity.this);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        Gson gson = new Gson();
                        LeaveCountSuccessBean leaveCountSuccessBean = gson.fromJson(s, LeaveCountSuccessBean.class);
                        int status = leaveCountSuccessBean.getStatus();
                        // Only status 1 updates the count; other statuses and parse results leave
                        // the button label unchanged.
                        if (status == 1) {
                            count = leaveCountSuccessBean.getData();
                            handler.sendEmptyMessage(1);
                        }
                    }
                });
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_Type = findViewById(R.id.tv_Type);
        rl_leaveType = findViewById(R.id.rl_leaveType);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_long = findViewById(R.id.tv_long);
        tv_days = findViewById(R.id.tv_days);
        MoneyTextWatcher watcher = new MoneyTextWatcher(tv_days);
        //1指能输入一位小数
        watcher.setDigits(1);
        tv_days.addTextChangedListener(watcher);
        et_remark = findViewById(R.id.et_remark);
        rl_camera = findViewById(R.id.rl_camera);
        gv_photo = findViewById(R.id.gv_photo);
        rl_refresh = findViewById(R.id.rl_refresh);
        gv_selectManager = findViewById(R.id.gv_selectManager);
        btn_commit = findViewById(R.id.btn_commit);
        line = (View) findViewById(R.id.line);
        iv_back.setOnClickListener(this);
        rl_leaveType.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // This is a ButterKnife field, so it is non-null only because bind ran first in onCreate.
        rlSelectKaoqinType.setOnClickListener(this);
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入请假事由", 15);
        rl_select_startTime = findViewById(R.id.rl_select_startTime);
        rl_select_startTime.setOnClickListener(this);
        rl_select_endTime = findViewById(R.id.rl_select_endTime);
        rl_select_endTime.setOnClickListener(this);
        sv = (ScrollView) findViewById(R.id.sv);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only broadcasts
        // sent inside this app reach it; older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the receiver would outlive the
        // activity.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }

    private void initData() {
        // adapter2 shares list2, so the receiver's in-place updates show up after
        // notifyDataSetChanged.
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(202);
        gv_selectManager.setAdapter(adapter2);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                // A missing extra leaves the current approvers untouched; otherwise the broadcast
                // list fully replaces them.
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                if (listSelectManage == null) {
                    return;
                }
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
     * Removes one approver from four preference entries: entries with a matching user_id are
     * dropped from two JSON arrays, and entries whose text contains the manager name are dropped
     * from two lists split on "、". The remainder is written back as a JSON array, or as an empty
     * string when nothing is left.
     */
    private void del_init_sp(GridViewSelectManagerBean obj) {
        String json = SPUtils.getString(mActivity, "AddressBookList_idSelect", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = gson.fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList = Arrays.asList(usersBeans);
            List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList2 = new ArrayList<>(usersBeanList);
            for (int i = 0; i < usersBeanList2.size(); i++) {
                if (obj.getUser_id() == usersBeanList2.get(i).getUser_id()) {
                    usersBeanList2.remove(i);
                }
            }
            String json3 = new Gson().toJson(usersBeanList2);
            SPUtils.putString(mActivity, "AddressBookList_idSelect", json3);
        }
        String json2 = SPUtils.getString(mActivity, "DepartmentList_idSelect", "");
        if (!TextUtils.isEmpty(json2)) {
            Gson gson2 = new Gson();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans2 = gson2.fromJson(json2, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList3 = Arrays.asList(usersBeans2);
            List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList4 = new ArrayList<>(usersBeanList3);
            for (int i = 0; i < usersBeanList4.size(); i++) {
                if (obj.getUser_id() == usersBeanList4.get(i).getUser_id()) {
                    usersBeanList4.remove(i);
                }
            }
            String json4 = new Gson().toJson(usersBeanList4);
            SPUtils.putString(mActivity, "DepartmentList_idSelect", json4);
        }
        String persons = SPUtils.getString(mActivity, "AddressBookPersons", "");
        if (!TextUtils.isEmpty(persons)) {
            // The stored text is split on "、", for example "A、B" gives ["A","B"], but it is
            // written back below as JSON.
            String[] stringArray = persons.split("、");
            List<String> stringList1 = Arrays.asList(stringArray);
            List<String> stringList2 = new ArrayList<>(stringList1);
            if (stringList2.size() > 0) {
                for (int i = 0; i < stringList2.size(); i++) {
                    if (stringList2.get(i).contains(obj.getManager_name())) {
                        stringList2.remove(i);
                    }
                }
                String json1 = new Gson().toJson(stringList2);
                // An emptied list serializes to "[]", which is stored as an empty string so the
                // isEmpty checks treat it as absent.
                if ("[]".equals(json1)) {
                    SPUtils.putString(mActivity, "AddressBookPersons", "");
                } else {
                    SPUtils.putString(mActivity, "AddressBookPersons", json1);
                }
            }
        }
        String persons2 = SPUtils.getString(mActivity, "DepartmentPersons", "");
        if (!TextUtils.isEmpty(persons2)) {
            String[] stringArray2 = persons2.split("、");
            List<String> stringList3 = Arrays.asList(stringArray2);
            List<String> stringList4 = new ArrayList<>(stringList3);
            if (stringList4.size() > 0) {
                for (int i = 0; i < stringList4.size(); i++) {
                    if (stringList4.get(i).contains(obj.getManager_name())) {
                        stringList4.remove(i);
                    }
                }
                String json1 = new Gson().toJson(stringList4);
                if ("[]".equals(json1)) {
                    SPUtils.putString(mActivity, "DepartmentPersons", "");
                } else {
                    SPUtils.putString(mActivity, "DepartmentPersons", json1);
                }
            }
        }
    }

    /**
     * type 1 edits the start-time label and type 2 the end-time label; the same picker both reads
     * that label for its initial value and writes the chosen time back.
     */
    private void selectTime(final int type) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (type == 1) {
                    tv_start_time.setText(LeaveActivity.this.getTime(date));
                    tv_start_time.setTextSize(15);
                    tv_start_time.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (type == 2) {
                    tv_end_time.setText(LeaveActivity.this.getTime(date));
                    tv_end_time.setTextSize(15);
                    tv_end_time.setTextColor(getResources().getColor(R.color.textColor1));
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        // A label still showing its placeholder, or empty, opens the picker at the current time;
        // otherwise its text is parsed with the same pattern getTime writes.
        if (type == 1) {
            String str_content = tv_start_time.getText().toString();
            if ("".equals(str_content) || "请选择开始时间".equals(str_content)) {
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(str_content, "yyyy-MM-dd HH:mm"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }
        if (type == 2) {
            String str_content = tv_end_time.getText().toString();
            if ("".equals(str_content) || "请选择结束时间".equals(str_content)) {
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormat.stringToDate(str_content, "yyyy-MM-dd HH:mm"));
                pvTime.setDate(calendar);
            }
            pvTime.show();
        }
    }

    /**
     * Formats with the device's default locale and time zone, to the same pattern selectTime
     * parses.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_leaveType:
                showPopopwindow();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_camera:
                // With 10 paths attached the sheet is not shown at all, so neither the camera nor
                // the picker can add an eleventh.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(LeaveActivity.this, "最多选择10张照片");
                    return;
                }
                String[] permissions = new String[]{

                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                // All three permissions are needed before the source sheet opens; request code
                // 1003 is used only by MPermissionUtils for this request.
                boolean hasPermissions = MPermissionUtils.checkPermissions(this, permissions);
                if (hasPermissions) {
                    showPopopwindowCamera();
                    backgroundAlpha(0.5f);
                } else {
                    MPermissionUtils.requestPermissionsResult(this, 1003, permissions, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            showPopopwindowCamera();
                            backgroundAlpha(0.5f);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(LeaveActivity.this, "请到授权管理打开权限");
                        }
                    });
                }
                break;
            case R.id.tv_camera:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                // Request code 88 links this launch to the camera branch of onActivityResult; the
                // returned path is kept in imgPath until then.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture:
                select_picture();
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_cancel:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.rl_select_startTime:
                selectTime(1);
                break;
            case R.id.rl_select_endTime:
                selectTime(2);
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.rl_select_kaoqin_type:
                // Passes any previous details back so the type screen receives them; its result
                // arrives under REQUEST_CODE_TYPE.
                Intent intent = new Intent(this, SelectKaoQinTypeActivity.class);
                intent.putExtra("json_afl_details", json_afl_details);
                startActivityForResult(intent, REQUEST_CODE_TYPE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a process or configuration change during the camera launch does not lose the
        // photo's path.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own branch; a cancelled result adds nothing, but the grid
        // below is rebuilt in every case.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // mResults keeps the selector's last result; the picker opens with nothing ticked
                // on the next pick.
                mResults = data.getStringArrayListExtra("selector_results");
                for (String path : mResults) {
                    list_path.add(path);
                }
            }
        } else if (requestCode == 88) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera image is decoded from imgPath and recompressed, and only the
                // compressed file's path is attached.
                Bitmap b = BitmapFactory.decodeFile(imgPath); // 把图片变成Bitmap
                File imgFile = BitmapUtil.file_compressImage(b);
                list_path.add(imgFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_TYPE) {
            if (resultCode == Activity.RESULT_OK) {
                // These extras are cast directly, so the type screen must return days as a double
                // and the times as strings.
                days = (double) data.getExtras().get("days");
                str_start_time = (String) data.getExtras().get("str_start_time");
                str_end_time = (String) data.getExtras().get("str_end_time");
                list_afl_details = (List<Afl_details_bean>) data.getExtras().get("list_afl_details");
                json_afl_details = new Gson().toJson(list_afl_details);

                // A double is shown as Java prints it, for example 1.5 gives "1.5" and 2.0 gives
                // "2.0"; the user may then edit it, and httpCommit sends that text.
                tv_days.setText(days + "");
                tvStartDate.setText(str_start_time);
                tvEndDate.setText(str_end_time);
            }
        }
        // The photo grid gets a fresh adapter over list_path after every result, and registering
        // this activity as its callback lets refreshUI redraw it later.
        adapter_photo = new GridViewPhotosAdapter(list_path, this);
        adapter_photo.setCallback(this);
        gv_photo.setAdapter(adapter_photo);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void select_picture() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // 最大图片选择数量
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // 最小图片大小选择限制
        intent.putExtra("selector_min_image_size", 100000);
        // 不显示相机
        intent.putExtra("selector_show_camera", false);
        // 开始图片选择活动
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择请假类型pop
     */
    private void showPopopwindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_leave_type, null);
        //创建弹窗
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        lv = (ListView) contentView.findViewById(R.id.lv);
        // The type list loads asynchronously; the popup opens straight away and its ListView stays
        // empty until the response sets an adapter.
        initLeaveTypeData();
        List<PopLeaveTypeBean> list5 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PopLeaveTypeBean PopLeaveTypeBean = new PopLeaveTypeBean();
            list5.add(PopLeaveTypeBean);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row's icon before the popup is dismissed through message 0.
                view.findViewById(R.id.iv_icon).setBackgroundResource(R.mipmap.leave_selected);
                PopLeaveTypeBean.DataBean dataBean = (PopLeaveTypeBean.DataBean) parent.getAdapter()
                        .getItem(position);
                afl_type_name = dataBean.getAfl_type_name();
                afl_type_id = dataBean.getAfl_type_id();
                // Message 0 dismisses the popup and shows afl_type_name; submit later rejects the
                // form while the label still shows its placeholder.
                handler.sendEmptyMessage(0);
            }
        });
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //pop窗口点击消失掉
        mPopWindow.setOutsideTouchable(true);
        //获取焦点
        mPopWindow.setFocusable(true);
        // The dismiss listener restores full window alpha, undoing the dimming onClick applies
        // after this returns.
        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void initLeaveTypeData() {
        OkHttpUtils.post()
                .url("https://api.company.example/api/askfor_leave/afltype")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        Gson gson = new Gson();
                        PopLeaveTypeBean popLeaveTypeBean = gson.fromJson(s, PopLeaveTypeBean.class);
                        int status = popLeaveTypeBean.getStatus();
                        String msg = popLeaveTypeBean.getMsg();
                        List<PopLeaveTypeBean.DataBean> data = popLeaveTypeBean.getData();
                        if (status == 1) {
                            // An empty list with status 1 leaves the popup without rows; a non-1
                            // status shows the server's message instead.
                            if (data.size() > 0) {
                                adapter = new PopLeaveTypeAdapter(data, LeaveActivity.this);
                                lv.setAdapter(adapter);
                            }
                        } else {
                            ToastUtils.showToast(LeaveActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * 选择拍照pop
     */
    private void showPopopwindowCamera() {
        //设置contentView
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // The camera, gallery and cancel entries route their clicks back through onClick, which
        // dismisses this sheet in each case.
        mPopWindowCamera = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindowCamera.setContentView(popView);
        tv_camera = (TextView) popView.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) popView.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mPopWindowCamera.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindowCamera.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 窗口透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha: 0.5f dims it behind a popup and 1f restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void submit() {
        str_type = tv_Type.getText().toString();
        // Checks run in this order and stop at the first failure: leave type, type-screen result,
        // reason text, then approvers.
        if ("请选择请假类型".equals(str_type)) {
            Toast.makeText(this, "请选择请假类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // list_afl_details is null until SelectKaoQinTypeActivity returns RESULT_OK, which also
        // supplies the times httpCommit sends.
        if (list_afl_details == null) {
            Toast.makeText(this, "请选择考勤类型", Toast.LENGTH_SHORT).show();
            return;
        }
        remark = et_remark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(this, "请输入请假事由", Toast.LENGTH_SHORT).show();
            return;
        }
        //审批人传用户ids,拼接成字符串传过去
        List<Integer> list_ids = new ArrayList<>();
        // json_ids is assigned only when approvers exist; with none, the empty list_ids check
        // below stops the submission.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                int user_id = list2.get(i).getUser_id();
                list_ids.add(user_id);
            }
            Gson gson = new Gson();
            json_ids = gson.toJson(list_ids);
        }
        if (list_ids.size() == 0) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button blocks a second submission until httpCommit's callbacks re-enable
        // it.
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        http_commit();
    }

    private void showPopopwindow_commit() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // Outside taps do not close this popup, so it stays up until the response or error handler
        // dismisses it.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void http_commit() {
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        // Photo decoding and compression run off the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Cleared on each attempt, so a retry after a failure does not resend earlier
                // files.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        Bitmap bitmap2 = BitmapUtil.comp(bitmap);
                        File file = BitmapUtil.file_compressImage(bitmap2);
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // With photos, the send is handed to the main thread through message 2 once
                    // every file is ready.
                    handler.sendEmptyMessage(2);
                } else {
                    // With no photos, httpCommit is called directly from this worker thread.
                    httpCommit();
                }
            }
        }.start();
    }

    /**
     * Sends the whole leave request as one form. The start and end times and
     * json_afl_details come only from the SelectKaoQinTypeActivity result, and json_ids comes from
     * submit(). That is why this must only run after submit() has passed its checks. afl_days is
     * the days field's text, which the type screen fills and the user may edit.
     */
    private void httpCommit() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://api.company.example/api/askfor_leave/askleave")
                .addParams("team_id", "" + team_id)
                .addParams("afl_type_id", "" + afl_type_id)
                .addParams("afl_contents", remark)
                .addParams("afl_start_time", str_start_time)
                .addParams("afl_end_time", str_end_time)
                .addParams("to_user_ids", json_ids)
                .addParams("afl_details", json_afl_details)
                .addParams("afl_days", tv_days.getText().toString());
        if (map != null) {
            postFormBuilder.addFiles("imgs[]", map);
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure closes the progress popup, restores the window and re-enables
                // the button so the user can retry.
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
                ToastUtils.showToast(LeaveActivity.this, "连接超时");
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
                LogErrorUtil.error(e, LeaveActivity.this);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("请假结果" + s);
                try {
                    Gson gson = new Gson();
                    LeaveCommitSuccessBean leaveCommitSuccessBean = gson.fromJson(s, LeaveCommitSuccessBean.class);
                    int status = leaveCommitSuccessBean.getStatus();
                    String msg = leaveCommitSuccessBean.getMsg();
                    // Only status 1 closes the screen; any other status shows the server's message
                    // and leaves the form filled for another try.
                    if (status == 1) {
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        ToastUtils.showToast(LeaveActivity.this, "提交成功");
                        finish();
                    } else {
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        ToastUtils.showToast(LeaveActivity.this, msg);
                    }
                    // This runs in both status branches, so the button is restored even after
                    // finish() has been called.
                    btn_commit.setText("提交");
                    btn_commit.setClickable(true);
                } catch (Exception e) {
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    // A reply that cannot be parsed into LeaveCommitSuccessBean lands here, and
                    // the button is restored just as on error.
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                    btn_commit.setText("提交");
                    btn_commit.setClickable(true);
                }
            }
        });
    }

    @Override
    public void refreshUI() {
        // The photo adapter calls this through the callback registered in onActivityResult, and it
        // redraws the grid over list_path.
        adapter_photo.notifyDataSetChanged();
    }
}
