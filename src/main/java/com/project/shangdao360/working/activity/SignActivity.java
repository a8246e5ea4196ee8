/*
 * Records an outside sign-in: it finds the device with the Baidu location SDK, lets the user
 * attach photos from the camera or gallery, choose a customer and approvers, and posts everything
 * as one multipart form. Location fixes reach myListener, which hands the address to the handler
 * as message 0. submit checks the form, then http_commit compresses the photos on a worker thread
 * and sends message 1 to start the upload. The chosen customer is read from shared preferences
 * under USER_NAME, USER_PHONE and USER_ID, and approvers arrive through the com.select.manager
 * broadcast into list2.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.SignSuccessBean;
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

/**
 * Implements GridViewPhotosAdapter.Callback so the photo adapter can call refreshUI after a
 * picture is removed.
 */
public class SignActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {

    private LinearLayout iv_back;
    private TextView tv_location;
    private RelativeLayout rl_refresh, rl_leaveType, rl_camera, rl_contacts;
    private TextView tv_baifang, et_name;
    private EditText et_remark;
    private NoScrollGridView gv_photo, gv_selectManager;
    private Button btn_commit;
    private ImageView iv_refresh;
    private TextView tv_camera, tv_selectPicture, tv_cancel, tv_site;
    /**
     * Last batch of paths returned by the gallery selector; it is replaced on each result and then
     * copied into list_path.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Request code for the gallery selector; the camera uses 88, which is passed to
     * BitmapUtil.takeCamera and checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 732;

    private LocationClient locationClient;
    private RotateAnimation animation;
    /**
     * City, district and street of the latest fix joined with no separators; lat and lng stay 0.0
     * until the first fix arrives.
     */
    private String addrStr;
    private double lat, lng;
    private BaiduMap baiduMap;
    /**
     * Photo cap; select_picture asks the selector for MAX minus the photos already held, so 3 held
     * allows up to 7 more.
     */
    private int MAX = 10;
    /**
     * Every attached photo path in order; a new photo adapter is built on this list after each
     * picker or camera result.
     */
    private List<String> list_path = new ArrayList<>();
    private List<File> list_file;
    /**
     * Upload files keyed by file name, filled on the worker thread in http_commit and read by
     * httpCommit; two files with the same name keep only the later one.
     */
    private Map<String, File> map = new HashMap<>();
    private GridViewPhotosAdapter adapter_photo;
    private String[] permission_location = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Path the camera writes to; it is saved across recreation so the camera result can still be
     * decoded.
     */
    private String imgPath;
    private CustomPopWindow mPopWindow_commit;
    /**
     * Approvers currently chosen; the broadcast receiver refills it, and their user ids become
     * json_ids at submit.
     */
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * json_ids holds the approver ids as a JSON array, e.g. [5,9]; address is the location label
     * text captured at submit.
     */
    private String json_ids,address;
    private PopupWindow mPopWindow,mPopWindowCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be recreated while the camera app is in front, and the request 88
        // result decodes this path.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_sign);

        initView();
        initData();
    }

    /*初始化view*/
    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_location = (TextView) findViewById(R.id.tv_location);
        rl_refresh = (RelativeLayout) findViewById(R.id.rl_refresh);
        rl_leaveType = (RelativeLayout) findViewById(R.id.rl_leaveType);
        tv_baifang = (TextView) findViewById(R.id.tv_baifang);
        et_name = (TextView) findViewById(R.id.et_name);
        rl_contacts = (RelativeLayout) findViewById(R.id.rl_contacts);
        et_remark = (EditText) findViewById(R.id.et_remark);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        gv_selectManager= (NoScrollGridView) findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_back.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        rl_refresh.setOnClickListener(this);
        rl_contacts.setOnClickListener(this);

        //设置hint文字大小
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入备注信息", 15);

        initLocation();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        // The overload that takes RECEIVER_NOT_EXPORTED exists from API 33 and stops other apps'
        // broadcasts reaching mReceiver; older releases use the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter);
        }

        // When permission is already held, initLocation runs a second time here, and its restart
        // step replaces the client created just above.
        if (!MPermissionUtils.checkPermissions(SignActivity.this, permission_location)) {
            MPermissionUtils.requestPermissionsResult(SignActivity.this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(SignActivity.this, "请到授权管理打开权限");
                }
            });
        }
        else {
            initLocation();
        }
    }

    /*初始化审批人列表*/
    private void initData() {
        list2 = new ArrayList<>();
        // The adapter is built on list2 itself, which the receiver refills in place and passes
        // back through setList2.
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(201);
        gv_selectManager.setAdapter(adapter2);
    }

    /*初始化定位*/
    private void initLocation() {
        // Each call stops the previous client and makes a new one. Refresh uses this to restart
        // location after onPause/onStop have stopped it.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(this.getApplicationContext());
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        locationClient.start();

        // The MapView is created in code rather than found in the layout; baiduMap from it
        // receives the zoom and marker calls in myListener.
        MapView mapView = new MapView(this);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(false);
    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        // bd09ll requests Baidu's own latitude/longitude coordinates; these raw values go into
        // address_lat and address_lng.
        option.setCoorType("bd09ll");
        // Without address data getCity, getDistrict and getStreet return null, and the handler
        // then sees "nullnullnull".
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);

        locationClient.setLocOption(option);
    }


    /*选择图片，调用相机或者相册*/
    private void showPopopwindowCamera() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pop_camera, null);

        mPopWindowCamera = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindowCamera.setContentView(view);

        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // The dismiss listener restores full brightness however the menu closes; the menu's own
        // buttons also reset alpha directly.
        mPopWindowCamera.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        mPopWindowCamera.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing alpha on the window's attributes dims the whole activity: 0.5 while a popup
        // shows, 1.0 to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, so a customer name saved under USER_NAME while
        // ContactsActivity was in front shows up; the placeholder text it sets is what submit
        // compares against to detect no customer.
        if("".equals(SPUtils.getString(SignActivity.this,"USER_NAME",""))){
            et_name.setText("请选择客户");
            et_name.setTextColor(getResources().getColor(R.color.textColor3));
        }
        else {
            et_name.setText(SPUtils.getString(SignActivity.this,"USER_NAME",""));
            et_name.setTextColor(getResources().getColor(R.color.textColor1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                // Clears the three customer keys so the next sign-in starts with no customer
                // preselected.
                SPUtils.putString(SignActivity.this,"USER_NAME","");
                SPUtils.putString(SignActivity.this,"USER_PHONE","");
                SPUtils.putInt(SignActivity.this,"USER_ID",0);
                finish();
                break;
            case R.id.rl_refresh://刷新
                if (!MPermissionUtils.checkPermissions(SignActivity.this, permission_location)) {
                    MPermissionUtils.requestPermissionsResult(SignActivity.this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Spinner turns once per 500 ms and repeats until handler message 0
                            // cancels it when a fix arrives.
                            animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(500);
                            animation.setRepeatCount(Animation.INFINITE);
                            animation.setInterpolator(new LinearInterpolator());
                            iv_refresh.startAnimation(animation);

                            initLocation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(SignActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setInterpolator(new LinearInterpolator());
                    iv_refresh.startAnimation(animation);

                    initLocation();
                }
                break;
            case R.id.rl_camera:
                // The hard-coded 10 matches MAX; with 10 photos held the menu is not shown.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(SignActivity.this, "最多选择10张照片");
                } else {
                    //权限检测，如果无权限，则自动获取
                    String[] permissions = new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA};

                    if (!MPermissionUtils.checkPermissions(SignActivity.this, permissions)) {
                        MPermissionUtils.requestPermissionsResult(SignActivity.this, 1003, permissions, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                showPopopwindowCamera();
                                backgroundAlpha(0.5f);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.showToast(SignActivity.this, "请到授权管理打开权限");
                            }
                        });
                    } else {
                        showPopopwindowCamera();
                        backgroundAlpha(0.5f);
                    }
                }
                break;
            case R.id.tv_camera://相机
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                // takeCamera returns the path the picture will be written to; the result comes
                // back through onActivityResult with request code 88.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture://相册
                // select_picture computes the remaining slots from list_path at the moment of the
                // call.
                select_picture();
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_cancel:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.rl_contacts:
                Intent intent = new Intent(SignActivity.this, ContactsActivity.class);
                // isFromSign tells ContactsActivity it was opened from this sign-in screen.
                intent.putExtra("isFromSign", true);
                startActivity(intent);
                break;
            case R.id.btn_commit:
                submit();
                break;
        }
    }

    /*调用相册*/
    private void select_picture() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // min size of image which will be shown; to filter tiny images (mainly icons)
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

    /*处理相册和拍照回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The new selection is appended to list_path. The selector opens with nothing
                // ticked next time.
                mResults = data.getStringArrayListExtra("selector_results");

                for (String filePath : mResults) {
                    list_path.add(filePath);
                }
            }
        } else if (requestCode == 88 && resultCode == RESULT_OK) {//拍照
            // The camera picture is decoded from imgPath and compressed into a new file; that
            // file's path, not imgPath, goes into list_path.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            File file = BitmapUtil.file_compressImage(bitmap);
            list_path.add(file.getAbsolutePath());
        }

        // The adapter is rebuilt after every result, including cancelled or unrelated request
        // codes, so the grid always reflects list_path.
        adapter_photo = new GridViewPhotosAdapter(list_path, SignActivity.this);
        adapter_photo.setCallback(this);
        gv_photo.setAdapter(adapter_photo);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*提交*/
    private void submit() {
        // The label is filled only by the handler, so it is empty before the first fix or when
        // every address part was null.
        address = tv_location.getText().toString();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(SignActivity.this, "请重新定位", Toast.LENGTH_SHORT).show();
            return;
        }
        // The placeholder text set in onResume doubles as the marker for no customer chosen.
        if(("请选择客户").equals(et_name.getText().toString())){
            Toast.makeText(SignActivity.this, "请选择客户", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Integer> userIds = new ArrayList<>();
        // json_ids is assigned only when approvers exist; with none, the check below returns
        // before json_ids is used.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                userIds.add(list2.get(i).getUser_id());
            }
            json_ids = (new Gson()).toJson(userIds);
        }
        if (userIds.size() == 0) {
            Toast.makeText(SignActivity.this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled and relabelled until an upload callback restores it, so a second
        // tap cannot start a parallel upload.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        http_commit();
    }

    /*正在提交提示框*/
    private void showPopopwindow_commit() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(SignActivity.this);
        View view = inflater.inflate(R.layout.layout_now_commit, null);

        // Outside taps do not close this box; only the upload callbacks dismiss it.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(SignActivity.this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)//点击周围不关闭
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /*点击提交按钮后，压缩图片并请求网络*/
    private void http_commit() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Emptied first so a retry after a failed upload sends only files built from the
                // current list_path, not ones left from the earlier attempt.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    File file;
                    for (int i = 0; i < list_path.size(); i++) {
                        // Each photo is decoded, shrunk by BitmapUtil.comp and written to a new
                        // file by file_compressImage, which is why this loop runs off the main
                        // thread.
                        Bitmap bitmap = BitmapUtil.comp(BitmapFactory.decodeFile(list_path.get(i)));
                        file = BitmapUtil.file_compressImage(bitmap);
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // Message 1 goes to the handler, which calls httpCommit once all photos are
                    // compressed.
                    handler.sendEmptyMessage(1);
                } else {
                    httpCommit();
                }
            }
        }.start();
    }

    private void httpCommit() {
        // Team id and customer fields come from shared preferences; an unset customer gives id 0
        // and empty name and phone.
        int teamId= SPUtils.getInt(this, "team_id", 0);
        String remark = et_remark.getText().toString();
        int userId=SPUtils.getInt(this,"USER_ID",0);
        String userName=SPUtils.getString(this, "USER_NAME", "");
        String userPhone=SPUtils.getString(this,"USER_PHONE","");
        PostFormBuilder builder = OkHttpUtils.post().url("https://service.example/api/outside_sign/index")
                .addParams("team_id", teamId + "")
                .addParams("address_lng", String.valueOf(lng))
                .addParams("address_lat", String.valueOf(lat))
                .addParams("address", address)
                .addParams("to_user_ids", json_ids)
                .addParams("remark", remark)
                .addParams("customer_id",userId+"")
                .addParams("customer_name",userName)
                .addParams("customer_mobile",userPhone);

        // map is cleared at each submit, so it holds only the files compressed for this submit.
        if (map != null)
            builder.addFiles("imgs[]", map);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On failure the popup closes and the button is re-enabled so the user can retry
                // with the form still filled in.
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);

                LogUtil.e(e.getMessage());
                ToastUtils.showToast(SignActivity.this, "连接超时");

                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);

                Gson gson = new Gson();
                // Status 1 means success: the customer keys are cleared as on back and the screen
                // finishes; any other status shows the server message and keeps the form.
                SignSuccessBean signSuccessBean = gson.fromJson(response, SignSuccessBean.class);

                int status = signSuccessBean.getStatus();
                String msg = signSuccessBean.getMsg();
                if (status == 1) {
                    ToastUtils.showToast(SignActivity.this, msg);

                    SPUtils.putString(SignActivity.this,"USER_NAME", "");
                    SPUtils.putString(SignActivity.this,"USER_PHONE", "");
                    SPUtils.putInt(SignActivity.this,"USER_ID", 0);

                    ToastUtils.showToast(SignActivity.this, msg);
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    finish();
                } else {
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    ToastUtils.showToast(SignActivity.this, msg);
                }

                // Restores the button in both branches; on success the activity is already
                // finishing.
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }
        });
    }

    /*Handler*/
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // "nullnullnull" is what the concatenation in myListener yields when city,
                // district and street are all null; the label stays empty so submit asks the user
                // to relocate.
                if (addrStr.equals("nullnullnull")) {
                    tv_location.setText("");
                } else {
                    tv_location.setText(addrStr);
                }

                // Stops the refresh spinner on any fix, whether or not it came from a refresh tap.
                if (animation != null){
                    animation.cancel();
                }
            }

            if(msg.what==1){
                httpCommit();
            }
        }
    };

    /*广播接收器*/
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                // Copies the received approvers into list2 rather than replacing the reference,
                // because the adapter holds list2.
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

    /*销毁*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location and unregisters the receiver that initView registered, pairing the single
        // registration with this one removal.
        locationClient.stop();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(SignActivity.this);
    }

    /*停止定位*/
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

    /*删除图片后，更新GridView*/
    @Override
    public void refreshUI() {
        // adapter_photo is created in onActivityResult, the only path by which photos enter the
        // grid.
        adapter_photo.notifyDataSetChanged();
    }

    /*定位监听*/
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix overwrites lat and lng, so submit sends whichever fix arrived last.
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            LatLng latLng = new LatLng(lat, lng);
            addrStr = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet();
            // The label and spinner are updated through the handler rather than directly in this
            // callback.
            handler.sendEmptyMessage(0);

            // Zooms to level 18 on the fix and adds a marker each time, so repeated refreshes
            // leave several markers on baiduMap.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, 18f);
            baiduMap.animateMapStatus(msu);

            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
            MarkerOptions ooA = new MarkerOptions().position(latLng).icon(icon);
            baiduMap.addOverlay(ooA);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };
}
