/*
 * Collects a weekly report made of five text fields, up to ten photos from the camera or a gallery
 * picker, approvers delivered by a "com.select.manager" broadcast, and the current position from
 * the Baidu location client, then posts everything as one multipart form. Photo paths build up in
 * list_path through onActivityResult, and location fixes update lat, lng and addrStr, which reach
 * the screen through handler message 0. On submit the text is validated and the approver ids are
 * turned into json_ids. http_commit then compresses the photos on a worker thread into map, and
 * httpCommit sends the form, either through handler message 1 or directly when there are no
 * photos.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
 * 写周报界面
 */

public class WeekReportActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {
    private LinearLayout iv_back;
    private RelativeLayout rl_camera;
    private NoScrollGridView gv_photo;
    private RelativeLayout rl_refresh;
    private NoScrollGridView gv_selectManager;
    private Button btn_commit;
    private GridViewPhotosAdapter adapter;
    private GridViewSelectManagerAdapter adapter2;
    private PopupWindow mPopWindow;
    private TextView tv_camera, tv_selectPicture, tv_cancel;

    /**
     * Request code for the gallery selector; onActivityResult matches it to tell picker results
     * apart from camera results, which use 88.
     */
    private static final int REQUEST_CODE = 732;
    //已选择的图片
    private ArrayList<String> mResults = new ArrayList<>();
    //图片路径集合
    List<String> list_path = new ArrayList<>();
    /**
     * Trimmed text of these five fields is copied into one through five by submit and read later
     * by httpCommit; only the first field is required.
     */
    private EditText et_one, et_two, et_three, et_four, et_five;
    private String one, two, three, four, five;
    private TextView tv_nowLocation;
    private ImageView iv_refresh;
    /**
     * Endless spin on iv_refresh while a location refresh is pending; the handler cancels it when
     * the next fix arrives.
     */
    private RotateAnimation animation;
    /**
     * Modal "submitting" popup; every branch of the upload callback dismisses it and restores the
     * window alpha.
     */
    private CustomPopWindow mPopWindow_commit;
    /**
     * Map taken from a MapView created in code and never added to the layout; only used to
     * recentre and to add markers when fixes arrive.
     */
    private BaiduMap baiduMap;
    //百度位置相关
    private LocationClient locationClient;
    /**
     * Coordinates of the last fix, 0.0 until the first callback; httpCommit sends whatever values
     * are present at that moment.
     */
    private double lat, lng;
    private String addrStr;
    //选择经理列表
    private List<GridViewSelectManagerBean> list2;
    private File file;
    /**
     * Compressed upload files keyed by file name and sent as "imgs[]"; a later file with the same
     * name replaces the earlier entry.
     */
    private Map<String, File> map = new HashMap<String, File>();
    /**
     * 相机路径
     */
    String imgPath;
    //允许的最大值
    private int MAX = 10;// 最大值是 10
    /**
     * JSON array of approver user ids, for example "[5,9]"; only set when list2 is non-empty.
     */
    private String json_ids;
    private List<File> list_file;

    /**
     * 定位权限
     */
    private String[] permission_location = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imgPath is restored before anything else, so a camera result delivered after the
        // activity was recreated can still find the file path saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_week_report);
        // initView must run first because initData attaches its adapter to gv_selectManager, which
        // initView looks up.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_camera:
                // Photo entry is blocked once list_path holds ten paths; the gallery picker is
                // capped separately by the remaining capacity.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(WeekReportActivity.this, "最多选择" + MAX + "张照片");
                    return;
                }
                // 动态请求权限
                String[] permission3 = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                // Storage and camera permissions are needed before the chooser popup appears; once
                // granted, or if already held, the popup is shown and the window is dimmed to half
                // alpha.
                if (!MPermissionUtils.checkPermissions(this, permission3)) {
                    MPermissionUtils.requestPermissionsResult(this, 1003, permission3, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            showPopopwindow();
                            backgroundAlpha(0.5f);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(WeekReportActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    showPopopwindow();
                    backgroundAlpha(0.5f);
                }
                break;
            case R.id.tv_camera:
                // Alpha is restored here as well as in the popup's dismiss listener, so a
                // programmatic dismiss and a tap outside both end with an undimmed window.
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                // takeCamera returns the path the photo will be written to; request code 88 is
                // matched in onActivityResult, which decodes that path.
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
            case R.id.rl_refresh:
                // Each refresh starts a linear 500 ms rotation repeated without end, then restarts
                // location; the spin stops only when handler message 0 cancels it.
                if (!MPermissionUtils.checkPermissions(this, permission_location)) {
                    MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(500);
                            animation.setRepeatCount(-1);//不停地旋转
                            animation.setInterpolator(new LinearInterpolator());
                            iv_refresh.startAnimation(animation);
                            initLocation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(WeekReportActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setRepeatCount(-1);//不停地旋转
                    animation.setInterpolator(new LinearInterpolator());
                    iv_refresh.startAnimation(animation);
                    initLocation();
                }
                break;
            case R.id.btn_commit:
                submit();
                break;
        }
    }

    /**
     * 图片选择
     */
    private void select_picture() {
        Intent i = new Intent(this, ImagesSelectorActivity.class);
        // The picker is limited to the remaining slots, for example three photos already chosen
        // leaves 10 − 3 = 7.
        i.putExtra("selector_max_image_number", MAX - list_path.size());
        i.putExtra("selector_min_image_size", 100000);
        // The picker's own camera tile is turned off because the popup offers a separate camera
        // entry handled with request code 88.
        i.putExtra("selector_show_camera", false);
        startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that the camera result can be matched to its file after the activity is
        // recreated.
        outState.putString("imgPath", imgPath);
    }

    /**
     * 拿到选择的图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get select image list
                mResults = data.getStringArrayListExtra("selector_results");
                for (String s : mResults) {
                    list_path.add(s);
                }
            }
        } else if (requestCode == 88 && resultCode == RESULT_OK) {
            // 进行相机拍照处理
            Bitmap bm = BitmapFactory.decodeFile(imgPath); // 根据路径获取图片
            // The camera photo is decoded from imgPath and written out again through
            // file_compressImage, and the path of that new file is what goes into list_path.
            File file = BitmapUtil.file_compressImage(bm);
            list_path.add(file.getAbsolutePath());
        }
        // The photo adapter is rebuilt from list_path after every result, including cancelled
        // ones, so the grid always shows the full current list.
        adapter = new GridViewPhotosAdapter(list_path, this);
        adapter.setCallback(this);
        gv_photo.setAdapter(adapter);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示popwindow
     */
    private void showPopopwindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // The popup is focusable, so back and outside taps dismiss it; it is inflated anew on
        // every call, and its three text views route to onClick through this listener.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popView);
        tv_camera = popView.findViewById(R.id.tv_camera);
        tv_selectPicture = popView.findViewById(R.id.tv_selectPicture);
        tv_cancel = popView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha; callers pair 0.5 when a popup opens with 1
        // when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        et_one = findViewById(R.id.et_one);
        et_two = findViewById(R.id.et_two);
        et_three = findViewById(R.id.et_three);
        et_four = findViewById(R.id.et_four);
        et_five = findViewById(R.id.et_five);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = findViewById(R.id.gv_photo);
        rl_refresh = (RelativeLayout) findViewById(R.id.rl_refresh);
        gv_selectManager = findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        iv_back.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        rl_refresh.setOnClickListener(this);
        btn_commit.setOnClickListener(this);

        EditTextHintTextSize.setHintTextSize(et_one, "请输入内容(500字以内)", 15);
        EditTextHintTextSize.setHintTextSize(et_two, "请输入内容(500字以内)", 15);
        EditTextHintTextSize.setHintTextSize(et_three, "请输入内容(500字以内)", 15);
        EditTextHintTextSize.setHintTextSize(et_four, "请输入内容(500字以内)", 15);
        EditTextHintTextSize.setHintTextSize(et_five, "请输入内容(500字以内)", 15);

        // Location starts before the permission check and may start again after it; initLocation
        // stops and replaces any earlier client, so repeated calls never leave two listeners
        // registered.
        initLocation();

        //广播传递过来选择的部门经理
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // Registered here and unregistered in onDestroy; onReceive fills list2 and adapter2, which
        // initData creates right after this method returns.
        registerReceiver(mReceiver, filter);

        tv_nowLocation = findViewById(R.id.tv_nowLocation);
        iv_refresh = findViewById(R.id.iv_refresh);
        //申请定位权限
        if (!MPermissionUtils.checkPermissions(this, permission_location)) {
            MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(WeekReportActivity.this, "请到授权管理打开权限");
                }
            });
        } else {
            initLocation();
        }
    }

    private void initData() {
        // The receiver clears and refills this same list object in place, so the adapter and
        // submit both see the latest selection.
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(205);
        gv_selectManager.setAdapter(adapter2);
    }

    private void initLocation() {
        // Created only once; later refreshes reuse the same map, so markers from earlier fixes
        // stay on it.
        if (baiduMap == null) {
            baiduMap = new MapView(this).getMap();
        }
        //声明LocationClient类实例并配置定位参数
        if (locationClient != null) {
            // The old client's listener is removed and the client stopped before the new one is
            // created, so only one client delivers fixes to myListener.
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        //启动定位
        locationClient.start();
        baiduMap.setMyLocationEnabled(false);
    }

    /**
     * 设置定位参数
     */
    private void setLocationOption() {
        // Requests GPS, high-accuracy mode, bd09ll coordinates and address details; without
        // setIsNeedAddress the city, district and street read in onReceiveLocation would not be
        // filled.
        LocationClientOption option = new LocationClientOption();
        //打开GPS
        option.setOpenGps(true);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        //设置是否需要方向
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    //百度地图监听，接受位置返回数据
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

        /**
         * 接收位置信息
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Runs on each fix: it stores the coordinates and address for upload, hands the text
            // update to the handler, then recentres the map at zoom 18 and adds a marker.
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            LatLng ll = new LatLng(lat, lng);

            // When city, district and street are all null, Java string concatenation yields
            // "nullnullnull", the value the handler checks for.
            addrStr = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet();

            //发送空数据
            handler.sendEmptyMessage(0);

            //2.设置当前位置在地图中心
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(ll, 18.0f);
            baiduMap.animateMapStatus(update);
            //3.在地图上添加一个定位图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
            //4、 创建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions().position(ll).icon(bitmapDescriptor);
            baiduMap.addOverlay(option);

        }
    };


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // An address made only of nulls is shown as empty text instead of the literal
                // string.
                if ("nullnullnull".equals(addrStr)) {
                    tv_nowLocation.setText("");
                } else {
                    tv_nowLocation.setText(addrStr);
                }
                if (animation != null) {
                    animation.cancel();
                }
            }
            if (msg.what == 1) {
                httpCommit();
            }
        }
    };

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                // The broadcast's list replaces the current selection completely instead of adding
                // to it.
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

    @Override
    public void refreshUI() {
        // Called back by GridViewPhotosAdapter; it redraws the grid from the list_path list the
        // adapter was built with.
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交
     */
    private void submit() {
        // Field values are captured here on the main thread because httpCommit may later run on
        // the compression thread.
        one = et_one.getText().toString().trim();
        two = et_two.getText().toString().trim();
        three = et_three.getText().toString().trim();
        four = et_four.getText().toString().trim();
        five = et_five.getText().toString().trim();
        if (TextUtils.isEmpty(one)) {
            Toast.makeText(this, "请输入已完成工作", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Integer> list = new ArrayList<>();
        // For example, approvers with user ids 5 and 9 produce json_ids "[5,9]"; with no approvers
        // json_ids keeps any earlier value, but the check below stops submission first.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list.add(list2.get(i).getUser_id());
            }
            Gson gson = new Gson();
            String json = gson.toJson(list);
            json_ids = json;
        }
        if (list.size() == 0) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled to block double submission; only the upload callbacks turn it
        // back on.
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        http_commit();
    }

    /**
     * 显示提交中弹框
     */
    private void showPopopwindow_commit() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // Outside touches are disabled so the user cannot dismiss the popup while the upload is
        // running.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    /**
     * 提交
     */
    private void http_commit() {
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        //子线程压缩图片
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The map is emptied on every submit so a retry after a failed upload rebuilds its
                // files from list_path.
                map.clear();
                //再压缩图片
                //压缩完成后，加入到文件中进行提交
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();

                    for (int i = 0; i < list_path.size(); i++) {
                        // Each path is decoded, shrunk with comp, then written through
                        // file_compressImage; three paths give three files in map.
                        Bitmap bm = BitmapFactory.decodeFile(list_path.get(i)); // 根据路径获取图片
                        Bitmap bitmap = BitmapUtil.comp(bm);
                        file = BitmapUtil.file_compressImage(bitmap);
                        // 封装新的文件，对文件进行进一步压缩
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    //进行提交
                    handler.sendEmptyMessage(1);
                } else {
                    //进行提交
                    httpCommit();
                }
            }
        }.start();

    }

    /**
     * 提交
     */
    private void httpCommit() {
        // team_id comes from SPUtils and defaults to 0 when none is stored; empty optional text
        // fields are sent as empty strings.
        int team_id = SPUtils.getInt(WeekReportActivity.this, "team_id", 0);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://oa.report-app.example/api/work_report/add")
                .addParams("team_id", team_id + "")
                .addParams("type_id", "2")//周报类型为2
                .addParams("to_user_ids", json_ids)
                .addParams("content_complete", one)
                .addParams("content_sum", two)//没有传空，有就正常
                .addParams("content_plan", three)
                .addParams("content_need_help", four)
                .addParams("content_remark", five)
                .addParams("address_lng", String.valueOf(lng))
                .addParams("address_lat", String.valueOf(lat))
                .addParams("address", addrStr);
        if (map != null) {
            builder.addFiles("imgs[]", map);
        }
        // Network failure and unparseable responses both close the popup and re-enable the button;
        // only status 1 finishes the activity, and any other status shows the server's msg.
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(WeekReportActivity.this, "连接超时");
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                try {
                    Gson gson = new Gson();
                    DayReportCommitSuccessBean bean = gson.fromJson(s, DayReportCommitSuccessBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (status == 1) {
                        ToastUtils.showToast(WeekReportActivity.this, "提交成功");
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        finish();
                    } else {
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        ToastUtils.showToast(WeekReportActivity.this, msg);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出是关闭定位
        locationClient.stop();
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location also stops when the screen is left; it does not restart by itself, only the
        // refresh button or a new initLocation call starts it again.
        locationClient.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause as well ends location updates as soon as another window takes the
        // foreground, including the camera and the gallery picker.
        locationClient.stop();
    }
}
