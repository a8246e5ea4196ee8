/*
 * Collects a daily work report and posts it as a multipart form with photos, chosen approvers and
 * the device's current location. Baidu location callbacks fill lat, lng and addrStr and post
 * message 0 to the handler, which shows the address and stops the refresh spin. Photos come from
 * the album picker or the camera through onActivityResult into list_path. Approvers arrive by
 * broadcast into list2. Submitting validates the text, compresses photos on a worker thread, then
 * runs httpCommit, which re-enables the button and clears the waiting dialog in both callbacks.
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

public class DayReportActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {

    /**
     * Request code for the album picker; the camera result instead comes back under 0x58, the code
     * passed to BitmapUtil.takeCamera.
     */
    private static final int REQUEST_CODE = 732;
    private LinearLayout iv_back;
    private EditText et_one, et_two, et_three, et_four;
    private RelativeLayout rl_camera, rl_refresh;
    private NoScrollGridView gv_photo, gv_selectManager;
    private TextView tv_dayReport;
    private Button btn_commit;
    private TextView tv_camera, tv_cancel, tv_selectPicture;
    private PopupWindow mPopWindow;
    private LocationClient locationClient = null;
    private BaiduMap baiduMap;
    /**
     * Paths returned by the last album pick; they are copied into list_path, which is the list
     * that persists.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Absolute paths of every photo picked so far, from the album or as compressed camera files;
     * it backs the photo grid and is capped at MAX.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * Upload parts keyed by file name; cleared and rebuilt from list_path on each submit so a
     * retry never sends stale files.
     */
    private Map<String, File> map = new HashMap<>();
    private List<File> list_file;

    private GridViewPhotosAdapter adapter;
    private GridViewSelectManagerAdapter adapter2;
    private List<GridViewSelectManagerBean> list2;


    private TextView tv_nowLocation;
    private ImageView iv_refresh;
    private RotateAnimation animation;
    /**
     * Stay 0.0 until the first location callback, so a report sent before any fix carries 0.0
     * coordinates.
     */
    private double lat, lng;
    private String addrStr;
    /**
     * Photo cap; select_picture asks the picker for only the remaining slots, and onClick blocks
     * the camera button once list_path reaches 10.
     */
    private int MAX = 10;
    private String[] permission_location = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    /**
     * Trimmed text of the four fields, captured in submit and read later by httpCommit, possibly
     * on another thread.
     */
    private String one, two, three, four;
    /**
     * JSON array of approver user ids built in submit, such as "[5,9]" for two approvers.
     */
    private String json_ids;
    private File file;
    /**
     * Camera output path; saved and restored across recreation because the camera result may
     * arrive after the activity is rebuilt.
     */
    private String imgPath;

    private CustomPopWindow mPopWindow_commit;

    /**
     * Routes work back to the main thread: what 0 refreshes the location label, and what 1 starts
     * the upload once the worker thread has compressed the photos.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Java turns each null into "null" when concatenating, so this matches a fix where
                // city, district and street were all null; the label is then left blank rather
                // than showing that text.
                if (("null" + "null" + "null").equals(addrStr)) {
                    tv_nowLocation.setText("");
                } else {
                    tv_nowLocation.setText(addrStr);
                }
                // Null when the location was started from onCreate rather than the refresh button,
                // since only the refresh path creates the animation.
                if (animation != null) {
                    animation.cancel();
                }
            }

            if (msg.what == 1) {
                httpCommit();
            }
        }
    };

    /**
     * Builds and sends the report form; team_id comes from shared preferences with 0 as the
     * default, and type_id is always "1".
     */
    private void httpCommit() {
        int team_id = SPUtils.getInt(DayReportActivity.this, "team_id", 0);
        PostFormBuilder post = OkHttpUtils.post()
                .url("https://oa.example/api/work_report/add")
                .addParams("team_id", team_id + "")
                .addParams("type_id", "1")
                .addParams("to_user_ids", json_ids)
                .addParams("content_complete", one)
                .addParams("content_uncomplete", two)
                .addParams("content_need_help", three)
                .addParams("content_remark", four)
                .addParams("address_lng", String.valueOf(lng))
                .addParams("address_lat", String.valueOf(lat))
                .addParams("address", addrStr);
        // map is assigned at declaration and never reassigned, so the image parts are always
        // attached, even when empty.
        if (map != null) {
            post.addFiles("imgs[]", map);
        }
        post.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failure: close the waiting dialog, undim the window and unlock
                        // the button so the user can retry.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(DayReportActivity.this, "连接超时");
                        btn_commit.setText("提交");
                        btn_commit.setClickable(true);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("日报提交结果" + response);
                        Gson gson = new Gson();
                        // Only a status of 1 counts as success; any other status shows the
                        // server's msg and keeps the form open with its contents.
                        DayReportCommitSuccessBean bean = gson.fromJson(response, DayReportCommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(DayReportActivity.this, "提交成功");
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            finish();
                        } else {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            ToastUtils.showToast(DayReportActivity.this, msg);
                        }
                        // Reached in both branches, so the button is restored even after a
                        // rejected submit.
                        btn_commit.setText("提交");
                        btn_commit.setClickable(true);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path before the views are built, so a pending camera result can
        // still find its file.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_day_report);
        initView();
        initData();
    }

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
        EditTextHintTextSize.setHintTextSize(et_one, "请输入内容(500字以内)", 15);
        EditTextHintTextSize.setHintTextSize(et_two, "请输入内容(500字以内)", 15);
        EditTextHintTextSize.setHintTextSize(et_three, "请输入内容(500字以内)", 15);
        EditTextHintTextSize.setHintTextSize(et_four, "请输入内容(500字以内)", 15);
        iv_back.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        rl_refresh.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Location starts here unconditionally and again below once permission is confirmed;
        // initLocation tears down the previous client, so the second call replaces the first.
        initLocation();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        // Receives the approver list chosen on another screen; it is unregistered in onDestroy.
        registerReceiver(mReceiver, intentFilter);
        if (MPermissionUtils.checkPermissions(DayReportActivity.this, permission_location)) {
            initLocation();
        } else {
            // Request code 1002 is shared with the refresh button's location request.
            MPermissionUtils.requestPermissionsResult(DayReportActivity.this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(DayReportActivity.this, "请到授权管理打开权限");
                }
            });
        }
    }

    /**
     * list2 is handed to adapter2 by reference, and the receiver refills that same list in place.
     */
    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(205);
        gv_selectManager.setAdapter(adapter2);
    }

    /**
     * Stops and unregisters any earlier client first, so repeated refreshes never stack listeners
     * or leave two clients running.
     */
    private void initLocation() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        // The MapView is never attached to the layout; its map only receives the camera move and
        // the marker in the listener.
        MapView mapView = new MapView(this);
        baiduMap = mapView.getMap();
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        locationClient.start();
        baiduMap.setMyLocationEnabled(false);
    }

    /**
     * Requests high-accuracy fixes in bd09ll coordinates with a street address, which the listener
     * needs to build addrStr.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //设置打开Gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//百度经纬度坐标系
        option.setIsNeedAddress(true);//需要地址
        option.setNeedDeviceDirect(true);//获取设备方向
        locationClient.setLocOption(option);//将参数设置到定位对象
    }

    /**
     * Replaces, rather than appends to, the approver list with the list carried in the
     * "listSelectManage" extra, then redraws the grid.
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

    // 定义一个百度的定位监听器
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            // Coordinates are stored before the handler message so that a later submit sends the
            // latest fix.
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            LatLng latLng = new LatLng(lat, lng);
            String city = bdLocation.getCity();
            String district = bdLocation.getDistrict();
            String street = bdLocation.getStreet();
            // Address is city, district and street joined with no separator; any null part becomes
            // the text "null".
            addrStr = city + district + street;
            // The label update goes through the handler instead of touching the view directly
            // here.
            handler.sendEmptyMessage(0);
            // 设置定位的中心点位置
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
            // Each fix adds another marker; earlier markers are not removed.
            baiduMap.animateMapStatus(msu);
            // 需要自定义定位图标， 这里实例化一个BitmapDescriptor
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.location_icon);
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap);

            // 在指定地点添加覆盖物
            baiduMap.addOverlay(options);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    /**
     * Bottom sheet offering camera, album or cancel; it is focusable, so taps outside close it and
     * the dismiss listener undims the window.
     */
    private void showPopopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
                backgroundAlpha(1.0f);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Waiting dialog shown during upload; outside taps cannot close it, so only httpCommit's
     * callbacks dismiss it.
     */
    private void showPopopwindow_commit() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);

                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window; 0.5 dims it behind the popups and 1.0 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_camera:
                // Only exactly 10 is blocked here; the album picker limits itself through MAX
                // minus the current count.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(this, "最多选择10张照片");
                    return;
                } else {
                    String[] permission = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    if (MPermissionUtils.checkPermissions(DayReportActivity.this, permission)) {
                        showPopopwindow();
                        backgroundAlpha(0.5f);
                    } else {

                        // Request code 1003 marks the storage and camera request; on grant the
                        // bottom sheet opens exactly as in the granted branch.
                        MPermissionUtils.requestPermissionsResult(DayReportActivity.this, 1003, permission, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                showPopopwindow();
                                backgroundAlpha(0.5f);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.showToast(DayReportActivity.this, "请到授权管理打开权限");
                            }
                        });

                    }
                }
                break;
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                // The returned path is where the photo will be written; it is kept for
                // onActivityResult, which decodes it when the camera returns.
                imgPath = BitmapUtil.takeCamera(this, 0x58);
                break;
            case R.id.tv_selectPicture:
                // The picker is launched before the sheet is dismissed; either order leaves the
                // window undimmed.
                select_picture();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.rl_refresh:
                if (MPermissionUtils.checkPermissions(DayReportActivity.this, permission_location)) {
                    // Spins the refresh icon endlessly, 500 ms per turn, until the handler cancels
                    // it after the next fix arrives.
                    animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setRepeatCount(-1);//无限循环
                    animation.setInterpolator(new LinearInterpolator());//线性
                    iv_refresh.startAnimation(animation);
                    initLocation();
                } else {
                    MPermissionUtils.requestPermissionsResult(DayReportActivity.this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(500);
                            animation.setRepeatCount(-1);//无限循环
                            animation.setInterpolator(new LinearInterpolator());//线性
                            iv_refresh.startAnimation(animation);
                            initLocation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(DayReportActivity.this, "请到授权管理打开权限");
                        }
                    });
                }
                break;
            case R.id.btn_commit:
                submit();
                break;
            default:
                break;
        }
    }

    private void select_picture() {
        Intent intent = new Intent(DayReportActivity.this, ImagesSelectorActivity.class);
        // 最大图片选择数量
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // 最小图片大小
        intent.putExtra("selector_min_image_size", 100000);
        // 是否显示相机
        intent.putExtra("selector_show_camera", false);
        // 打开相册
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the camera result can locate its file.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 在onActivityResult中接受返回的数据
        if (requestCode == REQUEST_CODE) {
            // -1 is Activity.RESULT_OK; a cancelled pick adds nothing.
            if (resultCode == -1) {
                mResults = data.getStringArrayListExtra("selector_results");
                for (String path : mResults) {
                    list_path.add(path);
                }
            }

        } else if (requestCode == 0x58) {//调用相机
            if (resultCode == -1) {
                // The full camera image is decoded and compressed into a new file, and the
                // compressed file's path is stored, not the original.
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                File file = BitmapUtil.file_compressImage(bitmap);
                list_path.add(file.getAbsolutePath());
            }
        }
        // The grid adapter is rebuilt on every result, cancelled ones included, and registers this
        // activity as its Callback.
        adapter = new GridViewPhotosAdapter(list_path, this);
        adapter.setCallback(this);
        gv_photo.setAdapter(adapter);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Validates in order: the first field must be non-empty after trimming, then at least one
     * approver must be chosen; either failure shows a toast and sends nothing.
     */
    private void submit() {
        //获取edittext值
        one = et_one.getText().toString().trim();
        two = et_two.getText().toString().trim();
        three = et_three.getText().toString().trim();
        four = et_four.getText().toString().trim();

        if (TextUtils.isEmpty(one)) {
            Toast.makeText(this, "请输入已完成工作", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Integer> list_ids = new ArrayList<>();
        // Approver ids are serialized as a JSON array, so two approvers with ids 5 and 9 give
        // "[5,9]".
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list_ids.add(list2.get(i).getUser_id());
            }
            Gson gson = new Gson();
            json_ids = gson.toJson(list_ids);
        }
        // When list2 is empty, list_ids stays empty and the user is asked to pick an approver.
        if (list_ids.size() == 0) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is locked until a callback in httpCommit restores it, which blocks double
        // submits.
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        http_commit();
    }

    /**
     * Dims the screen under the waiting dialog, then does the photo work off the main thread.
     */
    private void http_commit() {
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Rebuilds the upload set from list_path on every attempt.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        // Each photo is decoded, shrunk by BitmapUtil.comp and written to a new
                        // file; map is keyed by that file's name.
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        bitmap = BitmapUtil.comp(bitmap);
                        file = BitmapUtil.file_compressImage(bitmap);
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }

                    // With photos, the upload is handed back to the main thread through message 1.
                    handler.sendEmptyMessage(1);
                } else {
                    // With no photos there is nothing to compress, so the upload is started
                    // straight from this worker thread.
                    httpCommit();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are stopped in onPause, onStop and here; only the refresh button starts
        // them again.
        locationClient.stop();
        unregisterReceiver(mReceiver);
        // Called after the receiver is unregistered, as the last step of teardown.
        CommonUtil.clearSP(this);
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
}
