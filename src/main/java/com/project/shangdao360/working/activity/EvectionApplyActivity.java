/*
 * Collects a multi-leg business-trip application and posts it, with optional photos, as one
 * multipart form. Each leg is an EvectionApplyBean row. Adapter callbacks set position and open a
 * time picker that writes into both the row view and the bean. A new row is appended only after
 * the last one passes isNull, up to ten. Approvers arrive by a "com.select.manager" broadcast into
 * list2, and pictures come from the camera or a selector into list_path, also capped at ten.
 * submit validates, then a worker thread compresses the pictures into map before httpCommit sends
 * everything.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.EvectionApplyAdapter;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.EvectionApplyBean;
import com.project.shangdao360.working.bean.EvectionApplyCommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the callback target of the row and photo adapters and as the click listener for the
 * back, add-row, camera, popup entry and commit views.
 */
public class EvectionApplyActivity extends BaseActivity implements View.OnClickListener, EvectionApplyAdapter.Callback, GridViewPhotosAdapter.Callback {
    private LinearLayout iv_back;
    private RelativeLayout rl_addNew;
    private NoScrollListview lv;
    /**
     * Starts with one placeholder row from initView; isNull and submit both treat its last element
     * as the row currently being edited.
     */
    private List<EvectionApplyBean> list;
    private EvectionApplyAdapter adapter;
    private GridViewPhotosAdapter adapter_photo;
    /**
     * Most recently appended row; its placeholder time texts are the markers that the validation
     * code compares against.
     */
    private EvectionApplyBean bean;
    private EditText et_remark;
    private RelativeLayout rl_camera;
    private NoScrollGridView gv_photo;
    private PopupWindow mPopWindow;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    /**
     * Request code that matches the image selector's result in onActivityResult; the camera
     * capture uses 88 instead.
     */
    private static final int REQUEST_CODE = 0x2DC;
    /**
     * Photo cap; select_picture asks the selector only for the remaining slots, e.g. 7 already
     * chosen leaves 3.
     */
    private int MAX = 10;
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Holds both selector paths and compressed camera files; http_commit reads it later on a
     * worker thread.
     */
    private List<String> list_path = new ArrayList<>();//存放选择图片的地址
    /**
     * Camera output path, set when the capture starts and restored from saved state, because
     * onActivityResult needs it after the camera returns.
     */
    String imgPath;
    private NoScrollGridView gv_selectManager;
    /**
     * Chosen approvers, replaced wholesale by each broadcast; submit turns their user ids into
     * json_ids.
     */
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * Row index whose time is being picked, set by the adapter callbacks right before selectTime
     * runs.
     */
    private int position;
    private String remark;
    private CustomPopWindow mPopWindow_commit;
    /**
     * File name mapped to compressed file, cleared at the start of every http_commit; two files
     * with the same name leave only the last one.
     */
    private Map<String, File> map = new HashMap<>();
    private List<File> list_file;
    private Button btn_commit;//提交
    /**
     * JSON array of approver ids, e.g. [12,40]; only rewritten when list2 is non-empty.
     */
    private String json_ids;


    /**
     * Created on the main thread, so message 0 from the compression thread runs httpCommit on the
     * UI thread, where the popup and button can be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                httpCommit();
            }
        }
    };

    /**
     * Sends every row as one JSON array, plus team_id (0 if none is saved), the approver ids, the
     * remark and the files in map under imgs[]. Both callbacks dismiss the progress popup, restore
     * the window alpha and re-enable the commit button, so the user can retry after an error or a
     * rejected reply.
     */
    private void httpCommit() {
        for (int x = 0; x < list.size(); x++) {
            LogUtil.e(list.get(x).getStart_time() + "--" + list.get(x).getEnd_time() + "--" + list.get(x).getTrip_to() + "---" + list.get(x).getDays());
        }
        int team_id = SPUtils.getInt(this, "team_id", 0);
        String bean_json = new Gson().toJson(list);
        //参数的名 参数的值
        PostFormBuilder url = OkHttpUtils.post().url("https://oa.app.example/api/business_trip/index")
                .addParams("team_id", team_id + "")
                .addParams("business_trip", bean_json)
                .addParams("to_user_ids", json_ids)
                .addParams("business_contents", remark);
        // Attaches the compressed pictures that http_commit put into map just before this request
        // was started.
        if (map != null) {
            //参数的名  文件的集合
            url.addFiles("imgs[]", map);
        }
        url.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                        ToastUtils.showToast(EvectionApplyActivity.this, "连接超时");
                        btn_commit.setText("提交");
                        btn_commit.setClickable(true);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // Only status 1 counts as success and closes the screen; any other status
                        // shows the server's msg and keeps the form open for editing.
                        EvectionApplyCommitSuccessBean commitSuccessBean = new Gson().fromJson(response, EvectionApplyCommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(EvectionApplyActivity.this, "提交成功");
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            finish();
                        } else {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            ToastUtils.showToast(EvectionApplyActivity.this, msg);
                        }
                        btn_commit.setText("提交");
                        btn_commit.setClickable(true);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path so that a capture started before the activity was recreated can
        // still be decoded in onActivityResult.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_evection_apply);
        initView();
        initData();
    }

    private void initData() {
        list2 = new ArrayList<>();
        //GridView选择管理的管理人
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        //区分是出差申请还是补卡申请
        adapter2.setEa_type_code(203);
        gv_selectManager.setAdapter(adapter2);
    }

    /**
     * Binds views and listeners, registers the approver receiver and seeds the trip list with one
     * row whose times hold the prompt texts that validation looks for.
     */
    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_addNew = (RelativeLayout) findViewById(R.id.rl_addNew);
        et_remark = (EditText) findViewById(R.id.et_remark);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        gv_selectManager = (NoScrollGridView) findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        iv_back.setOnClickListener(this);
        rl_addNew.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入出差事由", 15);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        //注册广播
        registerReceiver(mReceiver, filter);
        lv = (NoScrollListview) findViewById(R.id.lv);
        list = new ArrayList<>();
        bean = new EvectionApplyBean();
        // These prompt strings double as the not-chosen-yet markers that selectTime, isNull and
        // submit check for.
        bean.setStart_time("请选择开始时间");
        bean.setEnd_time("请选择结束时间");
        list.add(bean);
        adapter = new EvectionApplyAdapter(list, this);
        //相当于Activity和Holder的桥梁
        adapter.setCallback(this);
        lv.setAdapter(adapter);
    }

    /**
     * Receives the approver list picked on another screen; list2 is cleared first, so each
     * broadcast replaces the selection rather than adding to it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                list2.clear();
                for (int x = 0; x < listSelectManage.size(); x++) {
                    list2.add(listSelectManage.get(x));
                    //GridView更新选择的管理人
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView, so the receiver does not outlive the activity.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }

    /**
     * type 1 edits the start time and type 2 the end time of the row at position. The picker opens
     * on the row's stored time when one was chosen, otherwise on the current time.
     */
    private void selectTime(final int type) {
        TimePickerView build = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    // Looks up the row's on-screen view by the same index as the list and updates
                    // it directly instead of rebinding the adapter.
                    View childAt = lv.getChildAt(position);//得到第几个View
                    TextView tv_startTime = (TextView) childAt.findViewById(R.id.tv_startTime);
                    tv_startTime.setText(getTime(date));
                    tv_startTime.setTextSize(15);
                    // The bean stores the formatted text, which is what gets serialized and what
                    // the next picker parses back.
                    list.get(position).setStart_time(getTime(date));
                    tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
                } else if (type == 2) {
                    View childAt = lv.getChildAt(position);//得到第几个View
                    TextView tv_endTime = (TextView) childAt.findViewById(R.id.tv_endTime);
                    tv_endTime.setText(getTime(date));
                    tv_endTime.setTextSize(15);
                    list.get(position).setEnd_time(getTime(date));
                    tv_endTime.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
        if (type == 1) {
            String start_time = list.get(position).getStart_time();
            // Empty text or the placeholder means nothing has been chosen yet, so the picker
            // starts at the current time.
            if ("".equals(start_time) || "请选择开始时间".equals(start_time)) {
                build.setDate(Calendar.getInstance());
            } else {
                Calendar c = Calendar.getInstance();
                // Parses with the same pattern that getTime formats with, so a chosen value
                // round-trips into the picker.
                c.setTime(DateFormat.stringToDate(start_time, "yyyy-MM-dd HH:mm"));
                build.setDate(c);
            }
            build.show();
        }
        if (type == 2) {
            String end_time = list.get(position).getEnd_time();
            if ("".equals(end_time) || "请选择结束时间".equals(end_time)) {
                build.setDate(Calendar.getInstance());
            } else {
                Calendar c = Calendar.getInstance();
                c.setTime(DateFormat.stringToDate(end_time, "yyyy-MM-dd HH:mm"));
                build.setDate(c);
            }
            build.show();
        }
    }

    /**
     * Formats to minute precision, matching the fields the picker offers.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Builds the bottom popup with camera, gallery and cancel entries, each routed to onClick; any
     * dismissal restores full opacity after the caller's dimming.
     */
    private void showPopopwindow() {
        View popview = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); //显示弹出窗体
        mPopWindow.setContentView(popview);
        tv_camera = (TextView) popview.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) popview.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) popview.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度  0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window while a popup is up: callers pass 0.5 when showing one
        // and 1 when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Adds a row only if the current last row is complete.
            case R.id.rl_addNew:
                isNull();
                break;
            case R.id.rl_camera:
                // Uses the same cap of 10 from which select_picture derives the remaining count.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(EvectionApplyActivity.this, "最多选择10张照片");
                    return;
                }
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                // Prompts for permissions only when one is missing; both the granted path and the
                // already-held path open the picture popup with the window dimmed.
                if (!MPermissionUtils.checkPermissions(EvectionApplyActivity.this, permissions)) {
                    MPermissionUtils.requestPermissionsResult(EvectionApplyActivity.this, 1003, permissions, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            //授权成功！
                            showPopopwindow();
                            backgroundAlpha(0.5f);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(EvectionApplyActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    //有权限
                    showPopopwindow();
                    backgroundAlpha(0.5f);
                }
                break;
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                // Remembers where the camera will write its image; the result comes back with
                // request code 88.
                imgPath = BitmapUtil.takeCamera(EvectionApplyActivity.this, 88);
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
            case R.id.btn_commit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the image selector limited to the free slots. It hides images under the size threshold
     * and hides the selector's own camera entry, since the popup offers the camera separately.
     */
    private void select_picture() {
        Intent intent = new Intent(EvectionApplyActivity.this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);
        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Selector results are appended to any earlier picks rather than replacing them.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                mResults = data.getStringArrayListExtra("selector_results");
                for (String str : mResults) {
                    list_path.add(str);
                }
            }
        } else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                //Bitmap对象
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                File file = BitmapUtil.file_compressImage(bitmap);
                list_path.add(file.getAbsolutePath());
            }
        }
        // Runs for every result, including cancelled ones and other request codes, rebuilding the
        // photo adapter over list_path.
        adapter_photo = new GridViewPhotosAdapter(list_path, this);
        //相当于Activity和Holder的桥梁
        adapter_photo.setCallback(this);
        gv_photo.setAdapter(adapter_photo);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Validates the last row through its visible views rather than its bean, and only then appends
     * a fresh placeholder row. With 9 valid rows, adding makes 10 and hides the add button.
     */
    private void isNull() {
        // The last row's view is taken by child index, matching list.size() - 1.
        View childAt = lv.getChildAt(list.size() - 1);//得到第几个View
        TextView tv_startTime = (TextView) childAt.findViewById(R.id.tv_startTime);
        TextView tv_endTime = (TextView) childAt.findViewById(R.id.tv_endTime);
        EditText et_site = (EditText) childAt.findViewById(R.id.et_site);
        EditText et_days = (EditText) childAt.findViewById(R.id.et_days);
        if ("请选择开始时间".equals(tv_startTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择结束时间".equals(tv_endTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_site.getText().toString().trim())) {
            Toast.makeText(this, "请输入出差地点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_days.getText().toString().trim())) {
            Toast.makeText(this, "请输入天数", Toast.LENGTH_SHORT).show();
            return;
        }

        bean = new EvectionApplyBean();
        bean.setStart_time("请选择开始时间");
        bean.setEnd_time("请选择结束时间");
        list.add(bean);
        adapter.notifyDataSetChanged();
        if (list.size() == 10) {
            rl_addNew.setVisibility(View.GONE);
        } else {
            rl_addNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter callback: it re-renders both lists and shows the add button again once the row count
     * drops below 10, undoing the hide from isNull.
     */
    @Override//相当于Activity和Holder的桥梁
    public void refreshUI() {
        if (adapter_photo != null) {
            adapter_photo.notifyDataSetChanged();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (list.size() < 10) {
            rl_addNew.setVisibility(View.VISIBLE);
        }
    }

    //提交
    private void submit() {
        // Only the last row is checked here, because earlier rows had to pass isNull before a
        // newer row could be added. The checks run in order and stop at the first missing field.
        String start_time = list.get(list.size() - 1).getStart_time();
        String end_time = list.get(list.size() - 1).getEnd_time();
        String trip_to = list.get(list.size() - 1).getTrip_to();
        String days = list.get(list.size() - 1).getDays();
        remark = et_remark.getText().toString();
        if ("请选择开始时间".equals(start_time)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择结束时间".equals(end_time)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(trip_to)) {
            Toast.makeText(this, "请输入出差地点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(days)) {
            Toast.makeText(this, "请输入天数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(this, "请输入出差事由", Toast.LENGTH_SHORT).show();
            return;
        }

        //请选择审批人
        List<Integer> list_ids = new ArrayList<>();
        // Approver user ids become a JSON array; an empty list2 stops submission before json_ids
        // is used.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list_ids.add(Integer.valueOf(list2.get(i).getUser_id()));
            }
            Gson gson = new Gson();
            json_ids = gson.toJson(list_ids);
        }
        if (list_ids.size() == 0) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disables the button so the form is not sent twice; the callbacks in httpCommit re-enable
        // it.
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        //提交网络请求方法
        http_commit();
    }

    /**
     * Shows a centred progress popup that an outside touch cannot close; it stays open until a
     * callback in httpCommit dismisses it.
     */
    private void showPopopwindow_commit() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Compresses pictures off the UI thread, since decoding and compressing up to ten images takes
     * time.
     */
    private void http_commit() {
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Clears the files from a previous attempt, so a retry sends only the freshly
                // compressed set.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int x = 0; x < list_path.size(); x++) {
                        //BitmapUtil.comp(Bitmap image) 质量压缩
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(x));
                        // Each picture is decoded, quality-compressed by comp and written to a
                        // file; that file's name becomes its key in map.
                        File file = BitmapUtil.file_compressImage(BitmapUtil.comp(bitmap));
                        list_file.add(file);
                        //前面是文件名 后面是文件
                        map.put(file.getName(), file);
                    }
                    // Hands off to the handler so the request and its UI updates start from the
                    // main thread.
                    handler.sendEmptyMessage(0);
                } else {
                    // Without pictures, httpCommit is called directly from this worker thread.
                    httpCommit();
                }
            }
        }.start();
    }

    /**
     * Adapter callback for row p: it stores the index for the picker listener, opens the start
     * picker and hides the keyboard so the keyboard does not cover the picker.
     */
    @Override
    public void select_start_time(int p) {
        position = p;
        selectTime(1);
        hintKbTwo();
    }

    /**
     * Same as select_start_time, but for the end time of row p.
     */
    @Override
    public void select_end_time(int p) {
        position = p;
        selectTime(2);
        hintKbTwo();
    }

    //关闭键盘事件
    private void hintKbTwo() {
        // Hides the soft keyboard only when a focused view with a window token exists, since
        // hiding needs that token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
