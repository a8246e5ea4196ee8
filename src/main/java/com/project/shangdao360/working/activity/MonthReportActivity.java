/*
 * Gathers a five-section work report, photos, the current location and a list of chosen
 * recipients, then posts them all as one multipart form. At startup the screen registers a
 * broadcast receiver for recipients and starts a location client whose listener fills lat, lng and
 * addrStr and posts handler message 0 to update the address label. Photos come from a bottom popup
 * that leads to the camera or a gallery picker, and onActivityResult appends them to list_path. On
 * submit the text and recipient ids are stored in fields, a worker thread compresses every photo
 * into map, and handler message 1 then runs httpCommit, which reads all of that shared state, so
 * those steps must run in this order.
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.project.shangdao360.R;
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

/**
 * Implements GridViewPhotosAdapter.Callback so the photo adapter can call refreshUI when the
 * grid's contents change.
 */
public class MonthReportActivity extends BaseActivity implements View.OnClickListener,GridViewPhotosAdapter.Callback {
    private LinearLayout iv_back;
    private EditText et_one, et_two, et_three, et_four, et_five;
    private RelativeLayout rl_camera;
    private NoScrollGridView gv_photo;
    private TextView tv_nowLocation;
    private ImageView iv_refresh;
    private RelativeLayout rl_refresh;
    private NoScrollGridView gv_selectManager;
    private Button btn_commit;
    private PopupWindow mPopWindow;
    /**
     * Request code for the gallery picker; camera results come back under request code 88 instead,
     * and onActivityResult tells the two apart by these values.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Replaced wholesale by each gallery result, then copied into list_path, so it only ever holds
     * the most recent batch.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Upper bound on photos; the gallery picker is limited to MAX minus the photos already chosen,
     * while the rl_camera click checks a literal 10.
     */
    private int MAX = 10;
    private GridViewPhotosAdapter adapter;
    private GridViewSelectManagerAdapter adapter2;
    private TextView tv_camera, tv_selectPicture, tv_cancel;
    /**
     * Path the camera writes to; it is saved in onSaveInstanceState and restored in onCreate so
     * the camera result can still be decoded if the activity was recreated while the camera was in
     * front.
     */
    private String imgPath;
    private File file;//上传的文件
    /**
     * Every chosen photo, holding gallery paths as picked and camera shots as already-compressed
     * files; it feeds both the grid adapter and the compression loop at submit.
     */
    List<String> list_path = new ArrayList<>();
    private List<File> list_file;//选择图片的数组
    /**
     * File name to compressed file, sent under imgs[]; it is cleared at the start of each submit
     * so a retry does not resend the previous run's files, and two files with the same name keep
     * only the last.
     */
    private Map<String, File> map = new HashMap<String, File>();
    /**
     * Chosen recipients, replaced by each broadcast and read by submit to build json_ids.
     */
    private List<GridViewSelectManagerBean> list2;
    private String[] permission_location = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private LocationClient locationClient;
    private CustomPopWindow mPopWindow_commit;
    private RotateAnimation animation;
    private BaiduMap baiduMap;
    private String one,two,three,four,five;
    private double lat;
    private double lng;
    private String addrStr;
    /**
     * JSON array of recipient user ids, for example two recipients with ids 12 and 40 give
     * "[12,40]"; it is only reassigned when list2 is non-empty.
     */
    private String json_ids;
    /**
     * Created on the main thread, so both messages are handled there: 0 updates the address label
     * after a location fix, 1 sends the report once the worker thread has compressed the photos.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // When city, district and street are all null, Java string concatenation yields
                // exactly "nullnullnull", so the label is blanked instead of showing that text.
                if ("nullnullnull".equals(addrStr)) {
                    tv_nowLocation.setText("");
                } else {
                    tv_nowLocation.setText(addrStr);
                }
                // Stops the spinning refresh icon started by the rl_refresh click; it is null when
                // location was started only from initView.
                if (animation != null) {
                    animation.cancel();
                }
            }
            if (msg.what == 1) {//请求网络
                httpCommit();
            }
        }
    };

    /*上传报告*/
    private void httpCommit() {
        // Team id read from SharedPreferences, with 0 when none is stored.
        int team_id = SPUtils.getInt(MonthReportActivity.this,"team_id",0);
        PostFormBuilder builder = OkHttpUtils.post().url("https://oa.report-server.example/api/work_report/add");
        builder.addParams("team_id", team_id + "");
        builder.addParams("type_id", "3");
        builder.addParams("to_user_ids", json_ids);
        builder.addParams("content_complete", one);
        builder.addParams("content_sum", two);
        builder.addParams("content_plan", three);
        builder.addParams("content_need_help", four);
        builder.addParams("content_remark", five);
        builder.addParams("address_lng", String.valueOf(lng));
        builder.addParams("address_lat", String.valueOf(lat));
        builder.addParams("address", addrStr);
        // The field is initialized at construction and only ever cleared, so files are always
        // attached here; with no photos the map is simply empty.
        if (map != null) {
            builder.addFiles("imgs[]", map);
        }
        // Both callbacks close the progress popup, undim the window and re-enable the submit
        // button, except after a successful submit, where the activity finishes.
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(MonthReportActivity.this, "连接超时");
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    Gson gson = new Gson();
                    DayReportCommitSuccessBean dayReportCommitBean = gson.fromJson(response, DayReportCommitSuccessBean.class);
                    int status = dayReportCommitBean.getStatus();
                    String msg = dayReportCommitBean.getMsg();
                    // A status of 1 is treated as success and closes the screen; any other status
                    // shows the server's msg text and leaves the form intact for another attempt.
                    if (status == 1) {
                        ToastUtils.showToast(MonthReportActivity.this, "提交成功");
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        finish();
                    } else {//其它
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        ToastUtils.showToast(MonthReportActivity.this, msg);
                    }
                    btn_commit.setText("提交");
                    btn_commit.setClickable(true);
                } catch (Exception e) {
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    btn_commit.setText("提交");
                    btn_commit.setClickable(true);
                }
            }
        });
    }
    //接收选择审批人的广播
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                List<GridViewSelectManagerBean> list = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                // Cleared and refilled in place, so list2 stays the same object that submit later
                // reads.
                list2.clear();
                for (int i = 0; i < list.size(); i++) {
                    list2.add(list.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    /**
     * Each fix stores the coordinates and address text, updates the label through the handler,
     * then centers the map at zoom 18 and adds a marker; earlier markers are never removed, so
     * repeated fixes add one marker each.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            LatLng ll = new LatLng(lat, lng);
            addrStr = location.getCity() + location.getDistrict() + location.getStreet();
            handler.sendEmptyMessage(0);
            MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLngZoom(ll, 18.0f);
            baiduMap.animateMapStatus(u1);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
            OverlayOptions option = new MarkerOptions().position(ll).icon(descriptor);
            baiduMap.addOverlay(option);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path so a camera result that arrives after recreation can
        // still be decoded.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_month_report);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_camera://选择图片
                // With 10 photos already chosen no picker is offered.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(this, "最多选择10张照片");
                } else {
                    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    // Storage and camera permissions are needed before the popup opens; when they
                    // are already granted the popup opens at once, otherwise only after the grant
                    // callback.
                    if (!MPermissionUtils.checkPermissions(this, permission)) {
                        MPermissionUtils.requestPermissionsResult(this, 1003, permission
                                , new MPermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        showPopopwindow();
                                        backgroundAlpha(0.5f);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        ToastUtils.showToast(MonthReportActivity.this, "请到授权管理打开权限");
                                    }
                                });
                    } else {
                        showPopopwindow();
                        backgroundAlpha(0.5f);
                    }
                }
                break;
            case R.id.tv_camera://拍照
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                // takeCamera returns the path the photo will be written to; the result comes back
                // to onActivityResult under request code 88.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture://选择图片
                // The picker is launched before the popup closes; both run within this click.
                select_picture();
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_cancel://取消
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
            // Spins the refresh icon forever at 500 ms per turn and restarts location; the spin is
            // cancelled in handleMessage when the next address arrives.
            case R.id.rl_refresh://刷新地址
                if (!MPermissionUtils.checkPermissions(this, permission_location)) {
                    MPermissionUtils.requestPermissionsResult(this, 1002, permission_location
                            , new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    animation = new RotateAnimation(0f, 360f,
                                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    animation.setDuration(500);
                                    animation.setRepeatCount(Animation.INFINITE);
                                    animation.setInterpolator(new LinearInterpolator());
                                    iv_refresh.startAnimation(animation);
                                    initLocation();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.showToast(MonthReportActivity.this, "请到授权管理打开权限");
                                }
                            });
                } else {
                    animation = new RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setInterpolator(new LinearInterpolator());
                    iv_refresh.startAnimation(animation);
                    initLocation();
                }
                break;
            case R.id.btn_commit://提交
                submit();
                break;
        }
    }

    //从相册选择照片
    private void select_picture() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // Limits the picker to the remaining slots, for example 3 photos already chosen leaves a
        // limit of 10 - 3 = 7.
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        intent.putExtra("selector_min_image_size", 100000);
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
        if (requestCode == REQUEST_CODE) {//相册
            if (resultCode == RESULT_OK) {
                // Appended to any earlier photos, so several gallery trips accumulate in
                // list_path.
                mResults = data.getStringArrayListExtra("selector_results");
                for (String v : mResults) {
                    list_path.add(v);
                }
            }
        } else if (requestCode == 88 && resultCode == RESULT_OK) {//相机
            // Decodes the full camera photo from imgPath, compresses it to a new file and keeps
            // that file's path rather than the original.
            Bitmap bm = BitmapFactory.decodeFile(imgPath);
            File file = BitmapUtil.file_compressImage(bm);
            list_path.add(file.getAbsolutePath());
        }
        // The adapter is rebuilt after every result, including cancelled ones, so the grid always
        // reflects list_path; adapter stays null until the first result arrives.
        adapter = new GridViewPhotosAdapter(list_path, this);
        adapter.setCallback(this);
        gv_photo.setAdapter(adapter);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //选择拍照或相册的弹窗
    private void showPopopwindow() {
        View contentview = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // Focusable, so touching outside or pressing back dismisses it and triggers the dismiss
        // listener below.
        mPopWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentview);
        tv_camera = contentview.findViewById(R.id.tv_camera);
        tv_selectPicture = contentview.findViewById(R.id.tv_selectPicture);
        tv_cancel = contentview.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // 设置PopupWindow退出监听
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(contentview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5f dims it behind a popup, 1f restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //初始化控件
    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        et_one = findViewById(R.id.et_one);
        et_two = findViewById(R.id.et_two);
        et_three = findViewById(R.id.et_three);
        et_four = findViewById(R.id.et_four);
        et_five = findViewById(R.id.et_five);
        rl_camera = findViewById(R.id.rl_camera);
        gv_photo = findViewById(R.id.gv_photo);
        rl_refresh = findViewById(R.id.rl_refresh);
        gv_selectManager = findViewById(R.id.gv_selectManager);
        btn_commit = findViewById(R.id.btn_commit);
        iv_back.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        rl_refresh.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        EditTextHintTextSize.setHintTextSize(et_one,"请输入内容(500字以内)",15);
        EditTextHintTextSize.setHintTextSize(et_two,"请输入内容(500字以内)",15);
        EditTextHintTextSize.setHintTextSize(et_three,"请输入内容(500字以内)",15);
        EditTextHintTextSize.setHintTextSize(et_four,"请输入内容(500字以内)",15);
        EditTextHintTextSize.setHintTextSize(et_five,"请输入内容(500字以内)",15);
        tv_nowLocation = findViewById(R.id.tv_nowLocation);
        iv_refresh = findViewById(R.id.iv_refresh);
        // Location is started here unconditionally and may be started again below; initLocation
        // stops any previous client first, so only one client stays registered.
        initLocation();//设置定位参数
        //注册监听
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");//选择管理者
        // Registered for the whole life of the screen and unregistered in onDestroy.
        registerReceiver(mReceiver, filter);
        tv_nowLocation = findViewById(R.id.tv_nowLocation);
        iv_refresh = findViewById(R.id.iv_refresh);
        if (!MPermissionUtils.checkPermissions(this, permission_location)) {
            MPermissionUtils.requestPermissionsResult(this, 1002, permission_location
                    , new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            initLocation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(MonthReportActivity.this, "请到授权管理打开权限");
                        }
                    });
        } else {
            initLocation();
        }
    }

    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        // Configures the recipient adapter with the value 205 before it is attached to the grid.
        adapter2.setEa_type_code(205);
        gv_selectManager.setAdapter(adapter2);
    }

    //初始化定位
    private void initLocation() {
        // The map comes from a new MapView that is never added to the layout; each call replaces
        // the previous map.
        baiduMap = new MapView(this).getMap();
        //定位初始化
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(myListener);
        setLocationOption();//设置定位参数
        locationClient.start();
        //关闭地图的定位图层
        baiduMap.setMyLocationEnabled(false);
    }

    //设置定位参数,包括定位模式（仅设备（Gps）、仅网络、混合）、返回坐标类型、是否打开GPS,设置完成之后切记要重新设置客户端client
    private void setLocationOption() {
        // Must run after locationClient is assigned and before start(), since the options are
        // applied to that client at the end.
        LocationClientOption option = new LocationClientOption();
        //设置是否打开GPS
        option.setOpenGps(true);
        //可选，设置定位模式,默认高精度LocationMode.Hight_Accuracy：高精度 Battery_Saving：低功耗 Device_Sensors：仅 使用设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标  bd09ll：百度经 纬度坐标；bd09：百度墨竹 坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(true);
        //修改了放回坐标类型之后需要从新设置client
        locationClient.setLocOption(option);
    }

    //提交
    private void submit() {
        one = et_one.getText().toString().trim();
        two = et_two.getText().toString().trim();
        three = et_three.getText().toString().trim();
        four = et_four.getText().toString().trim();
        five = et_five.getText().toString().trim();
        // Only the first section is required; the other four may be sent empty.
        if (TextUtils.isEmpty(one)){
            Toast.makeText(this,"请输入已完成工作",Toast.LENGTH_SHORT).show();
            return;
        }
        List<Integer> list = new ArrayList<>();
        // Collects the user id of every chosen recipient; with none chosen, json_ids keeps any
        // earlier value, but the check below returns before it is used.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list.add(list2.get(i).getUser_id());
            }
            Gson gson = new Gson();
            json_ids = gson.toJson(list);
        }
        if(list.size()==0){
            Toast.makeText(this,"请选择审批人",Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button blocks a second submit until one of the network callbacks
        // re-enables it.
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        http_commit();
    }

    //显示正在提交的弹窗
    private void showPopopwindow_commit() {
        View contentview = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        //处理popWindow 显示内容
        handlePopupWindow_commit(contentview);
    }

    private void handlePopupWindow_commit(View contentview) {
        // Outside touches cannot close this progress popup; it only closes when the network
        // callbacks dismiss it.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this).setView(contentview)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentview, Gravity.CENTER, 0, 0);
    }

    private void http_commit() {
        // The progress popup and dimming are shown on the main thread before the worker thread
        // starts compressing.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        new Thread() {
            @Override
            public void run() {
                super.run();
                //清除上次提交时压缩的图片
                map.clear();
                //先去压缩图片
                if (list_path.size() > 0) {
                    // For each photo: decode the file, shrink it with BitmapUtil.comp, write it to
                    // a new file, then key it by file name in map for the upload.
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        Bitmap bm = BitmapFactory.decodeFile(list_path.get(i));
                        Bitmap comp = BitmapUtil.comp(bm);
                        file = BitmapUtil.file_compressImage(comp);
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // Message 1 makes httpCommit run on the main thread after every photo in
                    // list_path has been compressed into map.
                    handler.sendEmptyMessage(1);//请求网络
                }else{
                    // With no photos there is nothing to compress, so the request is built
                    // straight from this worker thread.
                    httpCommit();
                }
            }
        }.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location, unregisters the recipient receiver, then calls CommonUtil.clearSP for
        // this context.
        locationClient.stop();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(MonthReportActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location is not restarted when the screen returns; it restarts only through
        // initLocation, from the refresh button or initView.
        locationClient.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here as well as in onStop means location stops as soon as the screen leaves the
        // foreground.
        locationClient.stop();
    }

    @Override
    public void refreshUI() {
        // Called back by the photo adapter; it redraws the grid from the adapter's current list.
        adapter.notifyDataSetChanged();//刷新适配器
    }
}
