/*
 * Records a follow-up visit to a customer: the user picks a customer, a visit type, a result,
 * approvers and up to 10 photos, while the location client fills in the current address.
 * Submitting checks the fields in a fixed order, then a worker thread compresses every chosen
 * photo into a file map and posts a multipart form through the handler's message 1. The chosen
 * customer arrives through shared preferences read in onResume, and the approvers arrive through a
 * broadcast receiver registered in initView and unregistered in onDestroy. Every popup dims the
 * window through backgroundAlpha and restores it when dismissed.
 */
package com.project.shangdao360.working.activity;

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
 * Implements OnClickListener so that every click, including clicks on views inside the popups,
 * goes through the id switch in onClick. The GridViewPhotosAdapter.Callback lets the photo adapter
 * call refreshUI.
 */
public class AddAfterBaifangRecordActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback {

    private LinearLayout iv_back;
    private TextView tv_baifang;
    private RelativeLayout rl_contacts;
    private TextView tv_baifangType;
    private RelativeLayout rl_jiantou;
    private EditText et_remark;
    private RelativeLayout rl_camera;
    private NoScrollGridView gv_photo;
    private TextView tv_site;
    private ImageView iv_refresh;
    private TextView tv_location;
    private RelativeLayout rl_refresh;
    private RelativeLayout rl_leaveType;
    private NoScrollGridView gv_selectManager;
    private Button btn_commit;
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    private RotateAnimation animation;
    private String addrStr;
    private EditText et_result;
    private RelativeLayout rl_type;
    private TextView baifangType;
    private EditText et_type;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow_qita;
    private RelativeLayout rl_one;
    private RelativeLayout rl_two;
    private RelativeLayout rl_three;
    private RelativeLayout rl_four;
    private LinearLayout ll_cancel_zhiwu;
    private TextView tv_sure_zhiwu;
    private String customer_name;
    private TextView et_name;
    private PopupWindow mPopWindowCamera;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    /**
     * Marks results that come back from the image selector. The camera uses the separate request
     * code 0x58.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Replaced by the selector's result list each time the selector returns with RESULT_OK.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Photo cap. select_picture passes the remaining slots, MAX - list_path.size(), so with 3
     * photos already chosen the selector allows 7.
     */
    private int MAX = 10;
    /**
     * Path the camera writes its photo to. It is saved in onSaveInstanceState and restored in
     * onCreate, so the camera result still finds the file if the activity is recreated while the
     * camera is open.
     */
    private String imgPath;
    private GridViewPhotosAdapter adapter_photo;
    private List<File> list_file;
    /**
     * Defaults to 0 when the intent has no extra. onResume overwrites it when preferences hold a
     * selected contact.
     */
    private int customer_id;
    /**
     * Paths of all chosen photos: selector originals and compressed camera files. This list is the
     * photo adapter's data and the input to compression.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * Compressed upload files keyed by file name. It is cleared at the start of each compression
     * run and sent as the imgs[] form parts.
     */
    private Map<String, File> map = new HashMap<>();
    /**
     * Approvers currently selected. The broadcast replaces the whole list, and submit reads a user
     * id from each entry.
     */
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;
    private CustomPopWindow mPopWindow_commit;
    // 0: 定位完成，刷新地址；1: 图片压缩完成，开始提交
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // animation stays null until the refresh button has been tapped, hence the null check
            // before stopping the spin.
            if (msg.what == 0) {
                tv_location.setText(addrStr);
                if (animation != null) {
                    animation.cancel();
                }
            }
            // Sent by the compression thread once every photo is in map.
            if (msg.what == 1) {
                httpCommit();
            }
        }
    };
    /**
     * Last longitude from the location listener. It is 0.0 before any fix and is sent to the
     * server as a string.
     */
    private double lng;
    /**
     * Last latitude, with the same 0.0 default as lng.
     */
    private double lat;
    /**
     * Copied from tv_location in submit and sent as the address field.
     */
    private String address;
    /**
     * When true, initView presets the visit type to a phone visit.
     */
    boolean isFromPhone = false;
    /**
     * Visit type label captured in submit and read later by httpCommit.
     */
    private String type;
    /**
     * Trimmed visit result captured in submit and read by httpCommit.
     */
    private String result;
    /**
     * Permissions checked before starting location, both here and on the refresh button.
     */
    private String[] permission_location = {"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path so that onActivityResult can decode it after
        // recreation.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        // The layout must be set before initView, which looks up its views.
        this.setContentView(R.layout.activity_add_after_baifang_record);
        initView();
        initData();
    }

    /**
     * Starts with an empty approver grid. The adapter is given 207 as its type code.
     */
    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(207);
        gv_selectManager.setAdapter(adapter2);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Intent extras decide the initial visit type and customer.
        isFromPhone = getIntent().getBooleanExtra("isFromPhone",false);
        customer_id = getIntent().getIntExtra("customer_id", 0);
        customer_name = getIntent().getStringExtra("customer_name");
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_baifang = (TextView) findViewById(R.id.tv_baifang);
        et_name = (TextView) findViewById(R.id.et_name);
        rl_contacts = (RelativeLayout) findViewById(R.id.rl_contacts);
        tv_baifangType = (TextView) findViewById(R.id.tv_baifangType);
        rl_jiantou = (RelativeLayout) findViewById(R.id.rl_jiantou);
        et_remark = (EditText) findViewById(R.id.et_remark);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        tv_site = (TextView) findViewById(R.id.tv_site);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        tv_location = (TextView) findViewById(R.id.tv_location);
        rl_refresh = (RelativeLayout) findViewById(R.id.rl_refresh);
        rl_leaveType = (RelativeLayout) findViewById(R.id.rl_leaveType);
        gv_selectManager = (NoScrollGridView) findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        et_result = (EditText) findViewById(R.id.et_result);
        baifangType = (TextView) findViewById(R.id.baifangType);

        // Presetting the label to a real type means submit will not reject it as the "please
        // choose a visit type" placeholder. The color change marks the label as chosen.
        if (isFromPhone){
            baifangType.setText("电话拜访");
            baifangType.setTextColor(getResources().getColor(R.color.textColor1));
        }

        iv_back.setOnClickListener(this);
        rl_contacts.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        rl_refresh.setOnClickListener(this);

        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        rl_type.setOnClickListener(this);

        // Shrinks the hint text of both inputs to size 15.
        EditTextHintTextSize.setHintTextSize(et_result, "请输入拜访结果", 15);
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入备注信息", 15);

        et_name.setText(customer_name);
        // Listens for selection broadcasts. On API 33 and above it is registered as not exported,
        // so only broadcasts from this app reach it.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.select.manager");
        mFilter.addAction("com.select.custom");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, mFilter);
        }
        // Starts locating at once. The later call in the permission branch goes through
        // initLocation again, which stops and replaces this client.
        initLocation();

        // If location permission is missing, it is requested, and locating restarts from the
        // granted callback.
        if (!MPermissionUtils.checkPermissions(this,permission_location)){
            MPermissionUtils.requestPermissionsResult(this,1002,permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }
                  @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(AddAfterBaifangRecordActivity.this,"请到授权管理打开权限");
                }
            });
        }else {
            initLocation();
        }
    }

    /**
     * Builds the form from the fields that submit captured (type, result, json_ids, address) plus
     * the coordinates. The team id comes from preferences, and the remark is read at send time, so
     * submit must run first.
     */
    private void httpCommit() {
       // Falls back to 0 when no team id is stored.
       int team_id = SPUtils.getInt(this, "team_id", 0);
       String follow_remark = et_remark.getText().toString().trim();
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://oa.crm.example/api/customer/createfollow")
                .addParams("team_id", team_id + "")
                .addParams("customer_id", customer_id + "")
                .addParams("follow_type", type)
                .addParams("follow_feedback", result)
                .addParams("to_user_ids", json_ids)
                .addParams("address_lng", String.valueOf(lng))
                .addParams("address_lat", String.valueOf(lat))
                .addParams("address", address)
                .addParams("follow_remark", follow_remark);
        if (map != null) {
            // After the clear in http_commit, an empty map adds no image parts.
            postFormBuilder.addFiles("imgs[]", map);
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network error the progress popup closes, the window brightens and the
                // button is re-enabled, so the user can retry.
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(AddAfterBaifangRecordActivity.this, "连接超时");
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }

            @Override
            public void onResponse(Call call, String response) {
                SignSuccessBean signSuccessBean;
                LogUtil.e("提交图片返回结果" + response);
                // The reply is parsed into status and message. Status 1 means the record was
                // saved.
                signSuccessBean = new Gson().fromJson(response, SignSuccessBean.class);
                int status = signSuccessBean.getStatus();
                String msg = signSuccessBean.getMsg();
                if (status == 1) {
                    ToastUtils.showToast(AddAfterBaifangRecordActivity.this, msg);
                    // Clears the selected-contact preferences so that the next time this screen
                    // opens, onResume does not pick up this customer.
                    SPUtils.putString(AddAfterBaifangRecordActivity.this, "USER_NAME", "");
                    SPUtils.putString(AddAfterBaifangRecordActivity.this, "USER_PHONE", "");
                    SPUtils.putInt(AddAfterBaifangRecordActivity.this, "USER_ID", 0);
                    ToastUtils.showToast(AddAfterBaifangRecordActivity.this, "提交成功");
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    finish();
                } else {
                    // On a non-success status the screen stays open with the server's message
                    // shown.
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    ToastUtils.showToast(AddAfterBaifangRecordActivity.this, msg);
                }
                // Both branches restore the submit button that submit disabled.
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }
        });
    }

    private void initLocation() {
        // Each call stops any previous client, then creates and starts a new one with its own
        // listener registration. It is called from the permission paths in initView and from the
        // refresh button.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        // Uses the application context, so the client does not hold a reference to this activity.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        locationClient.start();
        // This MapView is created here and never added to the layout. Its map is only used by the
        // listener to move the camera and add a marker.
        MapView mapView = new MapView(this);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(false);
    }

    private void setLocationOption() {
        // GPS on, high-accuracy mode, and address lookup enabled so that getCity, getDistrict and
        // getStreet are filled in. Coordinates are reported in the bd09ll type.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    /**
     * Receives each location fix from locationClient.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            LatLng cenpt = new LatLng(lat, lng);
            // City, district and street are joined with no separator. Any null part appears as the
            // text "null" in the address.
            addrStr = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet();
            // The label is updated through the handler rather than directly, so the write happens
            // on the main thread and the refresh spin stops.
            handler.sendEmptyMessage(0);

            // Centers the map on the fix at zoom level 18.
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(cenpt, 18);
            baiduMap.animateMapStatus(status);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
            MarkerOptions option = new MarkerOptions().position(cenpt).icon(bitmap);

            // Each fix adds one more marker overlay.
            baiduMap.addOverlay(option);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    /**
     * Visit-type chooser. Its four rows are handled in onClick under rl_One through rl_four.
     */
    private void showPopopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_baifang, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        rl_one = (RelativeLayout) view.findViewById(R.id.rl_One);
        rl_two = (RelativeLayout) view.findViewById(R.id.rl_Two);
        rl_three = (RelativeLayout) view.findViewById(R.id.rl_Three);
        rl_four = (RelativeLayout) view.findViewById(R.id.rl_four);

        rl_one.setOnClickListener(this);
        rl_two.setOnClickListener(this);
        rl_three.setOnClickListener(this);
        rl_four.setOnClickListener(this);

        // The background drawable and outside touch let a tap outside close the popup. The dismiss
        // listener then undoes the dimming.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind a popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String name = SPUtils.getString(this, "USER_NAME", "");
        if (!TextUtils.isEmpty(name)) {
            customer_name = name;
            customer_id = SPUtils.getInt(this, "USER_ID", 0);
            et_name.setText(customer_name);
        }
    }

    /**
     * Handles approver selections carried as a serializable list. A missing list leaves the
     * current approvers unchanged.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                if (listSelectManage == null) {
                    return;
                }
                // The current approvers are replaced rather than appended, and the adapter is then
                // told to redraw.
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
     * JSON array of approver ids built in submit; for example, users 3 and 7 give "[3,7]".
     */
    private String json_ids;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the selected-contact preferences before leaving, so they do not carry over to
            // the next record.
            case R.id.iv_back:
                SPUtils.putString(this, "USER_NAME", "");
                SPUtils.putString(this, "USER_PHONE", "");
                SPUtils.putInt(this, "USER_ID", 0);
                finish();
                break;
            case R.id.rl_contacts:
                // The extra tells ContactsActivity which screen opened it.
                Intent intent = new Intent(this, ContactsActivity.class);
                intent.putExtra("isFrom_AddAfterBaifangRecordActivity", true);
                startActivity(intent);
                break;
            case R.id.rl_camera:
                // Blocks adding photos once 10 are chosen.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(this, "最多选择10张照片");
                    return;
                }
                // Storage and camera permissions are needed both for taking a photo and for
                // picking one.
                String[] permission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"};
                if (!MPermissionUtils.checkPermissions(this, permission)) {
                    MPermissionUtils.requestPermissionsResult(this, 1003, permission, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            showPopopwindowCamera();
                            backgroundAlpha(0.5f);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(AddAfterBaifangRecordActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    showPopopwindowCamera();
                    backgroundAlpha(0.5f);
                }
                break;
            case R.id.rl_refresh:
                if (!MPermissionUtils.checkPermissions(this, permission_location)) {
                    MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Spins the refresh icon around its center, one turn per 500 ms,
                            // repeating forever at a linear speed, until message 0 cancels it when
                            // a fix arrives.
                            animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(500);
                            animation.setRepeatCount(-1);
                            animation.setInterpolator(new LinearInterpolator());
                            iv_refresh.startAnimation(animation);
                            initLocation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(AddAfterBaifangRecordActivity.this, "请到授权管理打开权限");
                        }
                    });

                } else {
                    // Same spin as in the permission-granted branch, followed by a fresh location
                    // request.
                    animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    animation.setRepeatCount(-1);
                    animation.setInterpolator(new LinearInterpolator());
                    iv_refresh.startAnimation(animation);
                    initLocation();
                }
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.rl_type:
                showPopopwindow();
                backgroundAlpha(0.5f);
                break;
            // Each fixed option closes the chooser, restores brightness and writes its label,
            // which submit later sends as follow_type.
            case R.id.rl_One:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                baifangType.setText("当面拜访");
                baifangType.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            case R.id.rl_Two:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                baifangType.setText("电话拜访");
                baifangType.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            case R.id.rl_Three:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                baifangType.setText("网聊、短信拜访");
                baifangType.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            // "Other" swaps the chooser for a text-entry popup and keeps the window dimmed.
            case R.id.rl_four:
                mPopWindow.dismiss();
                backgroundAlpha(0.5f);
                showPopopwindow_qita();
                break;
            case R.id.ll_cancel_zhiwu:
                mPopWindow_qita.dismiss();
                backgroundAlpha(1f);
                break;
            // Uses the trimmed typed text as the visit type label.
            case R.id.tv_sure_zhiwu:
                mPopWindow_qita.dismiss();
                backgroundAlpha(1f);
                baifangType.setText(et_type.getText().toString().trim());
                baifangType.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            case R.id.tv_camera:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                // Launches the camera under request code 0x58 and keeps the target path for
                // onActivityResult.
                imgPath = BitmapUtil.takeCamera(this, 0x58);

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
        }
    }

    /**
     * Reuses a generic text-input layout with its title changed to ask for the visit method.
     */
    private void showPopopwindow_qita() {
        View view = LayoutInflater.from(this).inflate(R.layout.input_zhiwei, null);
        mPopWindow_qita = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_qita.setContentView(view);

        ll_cancel_zhiwu = (LinearLayout) view.findViewById(R.id.ll_cancel_zhiwu);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("输入拜访方式");
        tv_sure_zhiwu = (TextView) view.findViewById(R.id.tv_sure_zhiwu);

        et_type = (EditText) view.findViewById(R.id.et_zhiwei);

        ll_cancel_zhiwu.setOnClickListener(this);
        tv_sure_zhiwu.setOnClickListener(this);

        mPopWindow_qita.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Limits the selector to the remaining photo slots and passes a minimum image size of 100000.
     * The selector's own camera button is hidden.
     */
    private void select_picture() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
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
        // Selector paths are appended. A cancelled selector adds nothing.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mResults = data.getStringArrayListExtra("selector_results");
                for (String path : mResults) {
                    list_path.add(path);
                }
            }
        } else if (requestCode == 0x58 && resultCode == -1) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            File file = BitmapUtil.file_compressImage(bitmap);
            list_path.add(file.getAbsolutePath());
        }
        // The adapter is rebuilt after every result, even a cancelled one, so the grid shows the
        // current list_path with the callback attached.
        adapter_photo = new GridViewPhotosAdapter(list_path, AddAfterBaifangRecordActivity.this);
        adapter_photo.setCallback(AddAfterBaifangRecordActivity.this);
        gv_photo.setAdapter(adapter_photo);
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Photo-source sheet shown full width at the bottom. Its three rows are handled in onClick.
     */
    private void showPopopwindowCamera() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindowCamera = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindowCamera.setContentView(view);
        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        mPopWindowCamera.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        mPopWindowCamera.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks fields in order, and each failed check shows a toast and returns before the button is
     * disabled.
     */
    private void submit() {
        // The label still holding its placeholder text means no customer has been chosen.
        if ("请选择客户".equals(et_name.getText().toString())) {
            Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
            return;
        }

        type = baifangType.getText().toString();

        if ("请选择拜访方式".equals(type)) {
            Toast.makeText(this, "请选择拜访方式", Toast.LENGTH_SHORT).show();
            return;
        }

        result = et_result.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "请输入拜访结果", Toast.LENGTH_SHORT).show();
            return;
        }

        // Empty until the first location fix has written the label.
        address = tv_location.getText().toString();
        if (TextUtils.isEmpty(address)){
            Toast.makeText(this,"请重新定位",Toast.LENGTH_SHORT).show();
            return;
        }

        // Collects approver ids for json_ids. With no approvers, json_ids is not rebuilt and the
        // empty list stops submission with a toast.
        List<Integer> list = new ArrayList<>();
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list.add(list2.get(i).getUser_id());
            }
            Gson gson = new Gson();
            json_ids = gson.toJson(list);
        }
        if (list.size() == 0) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
        } else {
            // Disabling the button stops a second submit until the request callback re-enables it.
            btn_commit.setText("正在提交");
            btn_commit.setClickable(false);
            http_commit();
        }
    }

    /**
     * Shows the progress popup and dims the window, then compresses the photos off the main
     * thread.
     */
    private void http_commit() {
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        // 在子线程中压缩图片，完成后再提交
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Clearing the map means a retry rebuilds the uploads from the current list_path.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        // Each photo is decoded, scaled by comp and written out by
                        // file_compressImage. The resulting file goes into map under its name.
                        Bitmap bitmap = BitmapFactory.decodeFile(list_path.get(i));
                        File file = BitmapUtil.file_compressImage(BitmapUtil.comp(bitmap));
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // With photos, the request is posted to the main thread through message 1.
                    // With none, httpCommit is called directly from this worker thread.
                    handler.sendEmptyMessage(1);
                } else {
                    httpCommit();
                }
            }
        }.start();

    }

    /**
     * 显示正在提交的弹窗
     */
    private void showPopopwindow_commit() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // Outside touches cannot close this popup, so it stays up until the request callback
        // dismisses it.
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

    @Override
    public void refreshUI() {
        adapter_photo.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver, stops the location client, and clears shared preferences
        // through CommonUtil.clearSP.
        super.onDestroy();
        unregisterReceiver(mReceiver);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        CommonUtil.clearSP(this);
    }


}
