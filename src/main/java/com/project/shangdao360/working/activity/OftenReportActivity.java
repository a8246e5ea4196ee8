/*
 * Collects a field-visit report (customer name, phone and address, four text fields, up to ten
 * photos, the current location and a list of approvers) and posts it as one multipart form. A
 * LocationClient listener stores lat, lng and addrStr and posts message 0 to the handler, which
 * shows the address. Approvers arrive through a "com.select.manager" broadcast into list2, and
 * photo paths arrive through onActivityResult into list_path. submit validates the inputs and
 * builds json_ids, then http_commit compresses the photos on a worker thread into map before
 * httpCommit sends everything. The commit button stays disabled and a modal popup stays up until
 * the response or error callback restores them.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.ContactsActivity;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.DayReportCommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

// 常报
public class OftenReportActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {

    private LinearLayout iv_back;
    private EditText et_one, et_two, et_three, et_four;
    private RelativeLayout rl_camera;
    private NoScrollGridView gv_photo;
    private RelativeLayout rl_refresh;
    private NoScrollGridView gv_selectManager;
    private Button btn_commit;
    private TextView tv_nowLocation;
    private ImageView iv_refresh;
    private RotateAnimation animation;
    /**
     * JSON array of approver user ids, built by submit from list2, for example [12,15], and sent
     * as to_user_ids; it is only reassigned when list2 is non-empty.
     */
    private String json_ids;
    private PopupWindow mPopWindow;
    private TextView tv_camera, tv_selectPicture, tv_cancel;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * addrStr, lat and lng are written by myListener and read by the handler and httpCommit; lat
     * and lng stay 0.0 until the first fix arrives.
     */
    private String addrStr;
    private double lat;
    private double lng;
    private EditText et_name;
    private EditText et_client_phone;
    private EditText et_client_address;
    private RelativeLayout rl_contacts;

    /**
     * Separates the image selector's result from the camera request, which uses 88, in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 732;
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Absolute paths of every chosen photo, in the order they were added; the same list object is
     * handed to GridViewPhotosAdapter, so additions show up once the adapter is rebuilt or
     * notified.
     */
    private List<String> list_path = new ArrayList<>();
    private List<File> list_file;
    /**
     * File name to compressed file, rebuilt on every submit and uploaded as imgs[]; two files with
     * the same name would keep only the last one.
     */
    private Map<String, File> map = new HashMap<>();
    private File file;
    /**
     * Photo cap: select_picture asks the selector for MAX minus the photos already held.
     */
    private int MAX = 10;

    /**
     * These fields and one..four are snapshots taken by submit so that httpCommit sends exactly
     * what was validated.
     */
    private String customer_name;
    private String customer_mobile;
    private String customer_address;

    private String one, two, three, four;

    /**
     * Selected approvers; the receiver refills this same list object, so adapter2 and submit
     * always see the current selection.
     */
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;
    private GridViewPhotosAdapter adapter;
    private CustomPopWindow mPopWindow_commit;
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread; message 0 means a location fix is ready and message 1 means photo compression has
     * finished.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 also ends the refresh spinner that rl_refresh starts with an infinite
            // repeat count.
            if (msg.what == 0) {
                // 城市、区、街道都为空时不显示地址
                if ("nullnullnull".equals(addrStr)) {
                    tv_nowLocation.setText("");
                } else {
                    tv_nowLocation.setText(addrStr);
                }
                if (animation != null)
                    animation.cancel();
            }
            // The worker thread in http_commit posts this once every photo is compressed, so the
            // request is started from the main thread.
            if (msg.what == 1) {
                httpCommit();
            }
        }
    };

    /**
     * Path of the camera output; it is kept in onSaveInstanceState so the result can still be
     * decoded if the activity is recreated while the camera is in front.
     */
    String imgPath;

    private String[] permission_location = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Sends the report as a POST form: ids from SharedPreferences, the validated text snapshots,
     * json_ids, the last location and the compressed files in map. Both callbacks close the commit
     * popup, undim the window and re-enable the button so the user can try again.
     */
    private void httpCommit() {
        // Missing preference values default to 0 and are sent as the string "0".
        int test_departId = SPUtils.getInt(this, "team_id", 0);
        int user_id = SPUtils.getInt(this, "USER_ID", 0);

        // Coordinates are sent as decimal strings; before any fix they are "0.0".
        PostFormBuilder builder = OkHttpUtils.post().url("https://oa.example/api/work_report/add")
                .addParams("team_id", test_departId + "")
                .addParams("type_id", "4")
                .addParams("to_user_ids", json_ids)
                .addParams("content_complete", one)
                .addParams("content_uncomplete", two)
                .addParams("content_need_help", three)
                .addParams("content_remark", four)
                .addParams("address_lng", String.valueOf(lng))
                .addParams("address_lat", String.valueOf(lat))
                .addParams("address", addrStr)
                .addParams("customer_id", user_id + "")
                .addParams("customer_name", customer_name)
                .addParams("customer_mobile", customer_mobile)
                .addParams("customer_address", customer_address);
        // map is cleared but never nulled in this code, so with no photos an empty file map is
        // added.
        if (map != null)
            builder.addFiles("imgs[]", map);
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failure: the inputs stay untouched and the button goes back to
                        // its normal label, so resubmitting only needs another tap.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(OftenReportActivity.this, "连接超时");
                        btn_commit.setText("提交");
                        btn_commit.setClickable(true);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("时时报提交结果"+response);
                        Gson gson = new Gson();
                        // The reply is parsed into DayReportCommitSuccessBean; status 1 means the
                        // report was accepted and any other value shows the server's msg.
                        DayReportCommitSuccessBean dayReportCommitSuccessBean  = gson.fromJson(response, DayReportCommitSuccessBean.class);
                        int status = dayReportCommitSuccessBean.getStatus();
                        String msg = dayReportCommitSuccessBean.getMsg();
                        if (status == 1){
                            ToastUtils.showToast(OftenReportActivity.this, "提交成功");
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            // The screen closes only on success; on failure the user stays on the
                            // form with everything still filled in.
                            finish();
                        }else {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            ToastUtils.showToast(OftenReportActivity.this, msg);
                        }
                        // Runs on both branches, so the button is always re-enabled after a
                        // response.
                        btn_commit.setText("提交");
                        btn_commit.setClickable(true);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imgPath is restored before anything else so a camera result delivered after recreation
        // can still find its file.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_often_report);
        // initView must run first because initData attaches its adapter to gv_selectManager, which
        // initView looks up.
        initView();
        initData();
    }

    /**
     * Binds the views and click handlers, starts location and registers the approver receiver.
     */
    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        et_one = (EditText) findViewById(R.id.et_one);
        et_two = (EditText) findViewById(R.id.et_two);
        et_three = (EditText) findViewById(R.id.et_three);
        et_four = (EditText) findViewById(R.id.et_four);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        rl_refresh = (RelativeLayout) findViewById(R.id.rl_refresh);
        gv_selectManager = (NoScrollGridView) findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        tv_nowLocation = (TextView) findViewById(R.id.tv_nowLocation);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        et_name = (EditText) findViewById(R.id.et_name);
        et_client_phone = (EditText) findViewById(R.id.et_client_phone);
        et_client_address = (EditText) findViewById(R.id.et_client_address);
        // Each hint is set through EditTextHintTextSize with size 15.
        EditTextHintTextSize.setHintTextSize(et_name, getResources().getString(R.string.textContent276), 15 );
        EditTextHintTextSize.setHintTextSize(et_client_phone, getResources().getString(R.string.textContent487), 15 );
        EditTextHintTextSize.setHintTextSize(et_client_address, getResources().getString(R.string.textContent488), 15 );
        EditTextHintTextSize.setHintTextSize(et_one, getResources().getString(R.string.textContent489), 15 );
        EditTextHintTextSize.setHintTextSize(et_two, getResources().getString(R.string.textContent489), 15 );
        EditTextHintTextSize.setHintTextSize(et_three, getResources().getString(R.string.textContent489), 15 );
        EditTextHintTextSize.setHintTextSize(et_four, getResources().getString(R.string.textContent489), 15 );
        iv_back.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        rl_refresh.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Location starts here without waiting for the permission check; initLocation stops any
        // earlier client first, so the repeated calls below replace it rather than adding a second
        // one.
        initLocation();
        //  接收广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mReceiver, filter);

        // 定位权限
        if (!MPermissionUtils.checkPermissions(this, permission_location)) {
            // If permission is missing, location is restarted only when it is granted; a denial
            // just shows a toast.
            MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(OftenReportActivity.this, "请到授权管理打开权限");
                }
            });
        } else {
            initLocation();
        }
        rl_contacts = (RelativeLayout) findViewById(R.id.rl_contacts);
        rl_contacts.setOnClickListener(this);
    }

    /**
     * The approver grid's adapter wraps list2 itself, which lets the broadcast receiver update the
     * grid in place.
     */
    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(205);
        gv_selectManager.setAdapter(adapter2);
    }

    /**
     * The MapView is built in code only to get baiduMap, which myListener centres and marks on
     * each fix.
     */
    private void initLocation() {
        // 初始化百度地图
        MapView mapView = new MapView(this);
        baiduMap = mapView.getMap();
        // Stops the previous client so that only one client keeps delivering fixes to myListener.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        // The listener is registered before start so the first fix is not missed.
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        locationClient.start();
        baiduMap.setMyLocationEnabled(false);
    }

    /**
     * Requests high-accuracy GPS fixes in bd09ll coordinates, with address details included.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 设置坐标系统
        // Without address details, getCity, getDistrict and getStreet would have nothing to fill
        // addrStr.
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    /**
     * Bottom sheet with camera, gallery and cancel; the focusable flag lets outside taps and Back
     * dismiss it, and the dismiss listener then undims the window.
     */
    private void showPopopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 控制屏幕透明度 当PopupWindow消失的时候，将透明度值重新设为1表示完全不透明
                backgroundAlpha(1.0f);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Modal "submitting" popup that outside touches cannot close; only the httpCommit callbacks
     * dismiss it.
     */
    private void showPopopwindow_commit() {
        // 利用layoutInflater获得View
        View view_commit = LayoutInflater.from(this).inflate(
                R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view_commit).enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                }).create();
        mPopWindow_commit.showAtLocation(view_commit, Gravity.CENTER, 0, 0);
    }

    /**
     * 0.5 dims the window behind a popup and 1.0 restores it; every dim in this class has a
     * matching restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 创建一个布局对象
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp); // 将布局设置给窗口
    }

    /**
     * Runs on every return to the screen, for example after ContactsActivity, and overwrites the
     * name and phone fields with the stored USER_NAME and USER_PHONE.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!"".equals(SPUtils.getString(this, "USER_NAME", ""))){
            et_name.setText(SPUtils.getString(this, "USER_NAME", ""));
            et_name.setTextColor(getResources().getColor(R.color.textColor1));
            String phone = SPUtils.getString(this, "USER_PHONE", "");
            if ( !"".equals(phone))
            {
                // Only the first of several comma-separated numbers is used, so "111,222" fills
                // the field with "111".
                String[] split = phone.split(",");
                et_client_phone.setText(split[0]);
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_camera:
                // Ten photos blocks further picking; below that, select_picture limits how many
                // more can be chosen.
                if (list_path.size() == 10){
                    ToastUtils.showToast(this, "最多选择10张照片");
                } else {
                    // The camera and gallery need storage and camera permissions; request code
                    // 1003 keeps this separate from the location request 1002.
                    String[] permission_photo = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    if (!MPermissionUtils.checkPermissions(this, permission_photo)) {
                        MPermissionUtils.requestPermissionsResult(this, 1003, permission_photo, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                showPopopwindow();
                                backgroundAlpha(0.5f);
                            }
                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.showToast(OftenReportActivity.this, "请到授权管理打开权限");
                            }
                        });
                    } else {
                        showPopopwindow();
                        backgroundAlpha(0.5f);
                    }
                }
                break;
            case R.id.rl_refresh:
                if (!MPermissionUtils.checkPermissions(this, permission_location)) {
                    MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The spinner repeats until the handler cancels it when the next fix
                            // arrives.
                            animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(500);//设置动画持续时间
                            animation.setRepeatCount(Animation.INFINITE);
                            animation.setInterpolator(new LinearInterpolator());
                            iv_refresh.startAnimation(animation);
                            initLocation();
                        }
                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(OftenReportActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    animation = new RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);//设置动画持续时间
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setInterpolator(new LinearInterpolator());
                    iv_refresh.startAnimation(animation);
                    initLocation();
                }
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                // 调用系统拍照
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture:
                // The selector is launched before the sheet closes; the result is appended later
                // in onActivityResult.
                select_picture();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.rl_contacts:
                // The isFromSign extra is passed to ContactsActivity; onResume reloads the
                // customer fields from preferences when this screen returns.
                Intent intent = new Intent(this, ContactsActivity.class);
                intent.putExtra("isFromSign", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the image selector for the remaining capacity: with 3 photos held, MAX 10 gives 7; it
     * passes 100000 as the minimum image size and turns off the selector's own camera.
     */
    private void select_picture() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // 最大可选择图片数量
        int i = MAX - list_path.size();
        intent.putExtra("selector_max_image_number", i);
        // 最小图片的大小
        intent.putExtra("selector_min_image_size", 100000);
        // 是否显示拍摄图片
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
            // -1 is the value of RESULT_OK; selected paths are added after the existing ones.
            if (resultCode == -1) { // RESULT_OK
                mResults = data.getStringArrayListExtra("selector_results");
                for (String result : mResults) {
                    list_path.add(result);
                }
            }
        }
        if (requestCode == 88) { // 拍照
            if (resultCode == RESULT_OK) {
                // The full-size camera image is decoded from imgPath and compressed to a new file,
                // whose path is added in place of the original.
                Bitmap bitmap_camera = BitmapFactory.decodeFile(imgPath);
                File file = BitmapUtil.file_compressImage(bitmap_camera);
                list_path.add(file.getAbsolutePath());
            }
        }
        // The photo grid adapter is rebuilt after every result, including cancelled ones, so
        // refreshUI only works after at least one result has arrived.
        adapter = new GridViewPhotosAdapter(list_path, this);
        adapter.setCallback(this);
        gv_photo.setAdapter(adapter);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads and trims every input, stops at the first missing required field with a toast, then
     * collects approver ids; et_two, et_three and et_four may be empty.
     */
    private void submit() {
        customer_name = et_name.getText().toString().trim();
        customer_mobile = et_client_phone.getText().toString().trim();
        customer_address = et_client_address.getText().toString().trim();
        one = et_one.getText().toString().trim();
        two = et_two.getText().toString().trim();
        three = et_three.getText().toString().trim();
        four = et_four.getText().toString().trim();

        // 判断
        if (TextUtils.isEmpty(customer_name)){
            Toast.makeText(this, "请输入拜访客户", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(customer_mobile)){
            Toast.makeText(this, "请输入电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(customer_address)){
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(one)){
            Toast.makeText(this, "请输入已完成工作", Toast.LENGTH_SHORT).show();
            return;
        }
        // Approver ids are collected in list2 order and serialized as a JSON array.
        List<Integer> listIds = new ArrayList<>();
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                listIds.add(list2.get(i).getUser_id());
            }
            Gson gson = new Gson();
            json_ids = gson.toJson(listIds);
        }
        // At least one approver is required; with none, json_ids is not rebuilt and nothing is
        // sent.
        if (listIds.size() == 0){
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before the request starts so repeated taps cannot send duplicate
        // reports.
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        http_commit();
    }
    /**
     * Shows the modal popup on the main thread, then decodes and compresses every photo on a
     * worker thread so that bitmap work stays off the UI thread.
     */
    private void http_commit() {
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // map is emptied first so a retry after a failed submit uploads only the current
                // list, not leftovers from the last attempt.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        // Each path is decoded, compressed with comp and then written to a file by
                        // file_compressImage; map is keyed by that file's name.
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        Bitmap comp = BitmapUtil.comp(bitmap);
                        file = BitmapUtil.file_compressImage(comp);
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // With photos, control goes back to the main thread through message 1; with
                    // none, httpCommit is called directly from the worker thread.
                    handler.sendEmptyMessage(1);
                } else {
                    httpCommit();
                }
            }
        }.start();
    }

    /**
     * Stops location, removes the receiver registered in initView and calls CommonUtil.clearSP on
     * the way out.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(OftenReportActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        locationClient.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationClient.stop();
    }

    @Override
    public void refreshUI() {
        adapter.notifyDataSetChanged();
    }
    //  管理员列表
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

    // 百度地图
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            LatLng latLng = new LatLng(lat, lng);

            // Concatenating null parts yields the text "null"; when all three are null the result
            // is "nullnullnull", which the handler shows as blank.
            addrStr = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet();

            // 跳转到Handler中
            handler.sendEmptyMessage(0);

            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng,
                    18.0f);
            baiduMap.animateMapStatus(msu);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.location_icon);
            MarkerOptions options = new MarkerOptions().position(latLng)
                    .icon(bitmap);
            // A new marker is added on every fix, and earlier markers are not removed here.
            baiduMap.addOverlay(options);
        }

        // Hotspot connection messages are ignored.
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };
}
