/*
 * Runs the attendance clock-in screen: it fetches the user's sign settings, locates the device
 * with the Baidu location SDK, and lets the user submit a clock record with optional photos and a
 * remark. In onCreate, two requests start. One fetches the count of abnormal clock records; the
 * other fetches the company coordinates, allowed radius, router code and sign type. Location fixes
 * and server replies meet in one main-thread Handler through numbered messages and the flag1/flag2
 * pair. Only when both have arrived does it compare the device distance with the radius and enable
 * or grey the submit bar. Submission compresses photos on a worker thread, checks Wi-Fi when a
 * router code is set, then posts a multipart form.
 */
package com.project.shangdao360.working.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.message.bean.ClickCardExceptionBean;
import com.project.shangdao360.wode.activity.MyKaoqinActivity;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.adapter.KaoQinClickAdapter;
import com.project.shangdao360.working.bean.ClickCardSuccessBean;
import com.project.shangdao360.working.bean.KaoqinClockSuccessBean;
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
 * 考勤打卡
 */
public class KaoqinClockActivity extends BaseActivity implements View.OnClickListener, GridViewPhotosAdapter.Callback, KaoQinClickAdapter.CallBack {

    /**
     * Grid of chosen photos; its adapter is rebuilt from list_path after every activity result.
     */
    private NoScrollGridView gv_photo;
    private TextView tv_content;
    private TextView tv_click_time;
    private TextView tv_click_type;
    private RelativeLayout rl_lick_appeal;
    MyListView lv;
    private LinearLayout ll_bottom;
    private TextView tv_clickSuccess;
    private TextView tvTime;
    /**
     * Company latitude from the sign info reply; it is also the centre of the allowed circle.
     */
    private double address_lat;
    private double address_lng;
    private LinearLayout ll_beizhu;
    /**
     * First five characters of the server's setting_time. For example, "08:30:00" gives "08:30".
     * It stays null when setting_time is empty.
     */
    private String substring_time;
    /**
     * 1 labels the screen as a start-of-work clock and 2 as end-of-work. It is sent as sign_type
     * and is overwritten by transmit_params_and_clickCard.
     */
    private int sign_type;
    /**
     * Allowed radius parsed from the sign_range string. It is used as the circle radius and
     * compared with the integer part of the DistanceUtil distance.
     */
    private int int_sign_range;
    /**
     * Server code from the sign info; message 1 sets isClick1 to true for 1 and false for 2,
     * leaving it unchanged for other values.
     */
    private int code;
    /**
     * BSSID of the connected Wi-Fi, written as a side effect of isConnectKaoQinWIFI and hashed
     * before upload.
     */
    private String bssid;

    private EditText et_content;
    private EditText et_remark;

    /**
     * Server-side permission to clock (from code); the submit bar turns clickable only when this
     * and isClick2 are both true.
     */
    private boolean isClick1;
    /**
     * Location-side permission: true when inside the radius, or whenever router_code is non-empty.
     */
    private boolean isClick2;

    private int team_id;

    /**
     * flag1 becomes true after a location text is shown, flag2 after the sign info arrives; the
     * distance check in the handler waits for both.
     */
    private boolean flag1;
    private boolean flag2;

    /**
     * The text Java string concatenation yields when city, district and street are all null;
     * treated as "no address".
     */
    private String NULL = "nullnullnull";

    private ImageView iv_againLocation;// 重新定位

    /**
     * City + district + street of the latest fix. It is sent as the address, and the submit click
     * refuses to proceed while it is empty or equal to NULL.
     */
    private String now_position;// 当前位置信息

    private TextView tv_nowLocation, tv_time;

    private RelativeLayout rl_camera;

    private PopupWindow mPopWindow;
    private TextView tv_camera, tv_selectPicture, tv_cancel;

    private CustomPopWindow mPopWindow_commit;

    /**
     * Set by message 4 once a fix arrives. The relocate button restarts location only while it is
     * true and clears it, so repeated taps before the next fix do nothing.
     */
    private boolean flag = false;

    /**
     * Photo limit. The picker is asked for MAX minus the photos already held; for example, 3 held
     * gives 7.
     */
    private int MAX = 10;
    private ArrayList<String> mResults = new ArrayList<>();

    private LinearLayout iv_back; // 返回

    /**
     * Local paths of picked or captured photos. Both the grid and the upload loop read this list.
     */
    private List<String> list_path = new ArrayList<>();

    private GridViewPhotosAdapter adapter;

    /**
     * Request code for the multi-image picker; the camera uses 88, and onActivityResult tells them
     * apart by these values.
     */
    private final static int REQUEST_CODE = 732;

    private AlertDialog camera_dialog;

    /**
     * Path the camera writes to. It is saved in onSaveInstanceState and restored in onCreate so
     * the capture can still be read if the activity is recreated while the camera is open.
     */
    private String imgPath;

    /**
     * Upload parts keyed by compressed file name, sent as sign_imgs[]. It is cleared at the start
     * of each submission; two files with the same name would keep only the last.
     */
    private Map<String, File> map = new HashMap<>();

    private List<File> list_file;

    /**
     * ll is the device position from the latest fix; llCircle is the company centre set by
     * addRolling.
     */
    private LatLng ll;
    private LatLng llCircle;
    private double lat;
    private double lng;
    private MapView mapView;
    private LocationClient locationClient;
    /**
     * Company marker and circle are kept so the handler can add them again after baiduMap.clear().
     */
    private MarkerOptions company_options;
    private OverlayOptions ooCircle;
    private BaiduMap baiduMap;

    /**
     * router_code comes from the server; when it is non-empty, submission requires Wi-Fi and
     * router_bssid carries the MD5 of the BSSID, otherwise an empty string.
     */
    private String router_bssid;
    private String router_code;

    //打卡异常
    private Dialog dialog_card;
    private ScrollView sv;

    private String[] permission_location = {"android.permission.ACCESS_FINE_LOCATION"
            , "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Created on the main thread, so every branch here runs on the UI thread. Messages: 0 location
     * text, 1 sign info, 2 photos compressed, 3 relocate, 4 fix received, 5 Wi-Fi missing. After
     * each message, the range check and button state below are re-evaluated.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Hides the placeholder produced by three null address parts instead of showing
                // it.
                if (now_position.equals((NULL))) {
                    tv_nowLocation.setText("");
                } else {
                    tv_nowLocation.setText(now_position);
                }
                flag1 = true;
            } else if (msg.what == 1) {
                flag2 = true;
                tv_time.setText(substring_time);
                tv_click_time.setText(substring_time);
                if (sign_type == 1) {
                    tv_click_type.setText("上班打卡");
                    tvTime.setText("上班时间");
                } else if (sign_type == 2) {
                    tv_click_type.setText("下班打卡");
                    tvTime.setText("下班时间");
                }
                // Any code other than 1 or 2 leaves isClick1 as it was.
                if (code == 1) {
                    isClick1 = true;
                } else if (code == 2) {
                    isClick1 = false;
                }
            } else if (msg.what == 2) {
                // Posted by the worker thread after photo compression, so the Wi-Fi check and
                // request start from the UI thread.
                if (TextUtils.isEmpty(router_code)) {
                    router_bssid = "";
                    httpCommit();
                } else {
                    // Only the presence of a Wi-Fi connection is checked here; the MD5 of its
                    // BSSID is sent to the server as router_code.
                    if (isConnectKaoQinWIFI()) {
                        router_bssid = MD5Utils.getMD5Str(bssid);
                        httpCommit();
                    } else {
                        Toast.makeText(KaoqinClockActivity.this, getResources().getString(R.string.textContent483), Toast.LENGTH_LONG).show();
                        CommitDialgUtil.closeCommitDialog();
                    }
                }
            } else if (msg.what == 3) {
                initLocation();
            } else if (msg.what == 4) {
                flag = true;
            } else if (msg.what == 5) {
                Toast.makeText(KaoqinClockActivity.this, getResources().getString(R.string.textContent483), Toast.LENGTH_LONG).show();
                CommitDialgUtil.closeCommitDialog();
            }

            // Example: a distance of 120.6 becomes 120; with a range of 100, 120 < 100 is false,
            // so the plain me_location icon is used and isClick2 is false. A distance of 80 gives
            // the icon_alreadyinto marker and true.
            if (flag1 && flag2) {
                double distance = DistanceUtil.getDistance(ll, llCircle);
                LogUtil.e("两点间距离" + Double.toString(distance));
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_alreadyinto);
                BitmapDescriptor bitmap1 = BitmapDescriptorFactory
                        .fromResource(R.mipmap.me_location);
                if ((int) distance < int_sign_range) {
                    isClick2 = true;
                    MarkerOptions mMarkerA = new MarkerOptions().position(ll).icon(bitmap);
                    // clear() drops every overlay, including the marker and circle from
                    // addRolling, so both are added again before the device marker.
                    baiduMap.clear();
                    baiduMap.addOverlay(company_options);
                    baiduMap.addOverlay(ooCircle);
                    baiduMap.addOverlay(mMarkerA);
                } else {
                    isClick2 = false;
                    MarkerOptions mMarkerA = new MarkerOptions().position(ll).icon(bitmap1);
                    baiduMap.clear();
                    baiduMap.addOverlay(company_options);
                    baiduMap.addOverlay(ooCircle);
                    baiduMap.addOverlay(mMarkerA);
                    ll_bottom.setClickable(false);
                    ll_bottom.setBackground(getResources().getDrawable(R.drawable.shape_btn_unclickable));
                }
                // With a router code, being outside the circle does not block the button; the
                // Wi-Fi requirement is enforced at submission instead.
                if (!TextUtils.isEmpty(router_code)) {
                    isClick2 = true;
                }
            }

            // Recomputed after every message, so the bar's look follows the latest of both flags.
            if ((isClick1 && isClick2)) {
                ll_bottom.setClickable(true);
                ll_bottom.setBackground(getResources().getDrawable(R.drawable.shape_btn_clickable));
            } else {
                ll_bottom.setBackground(getResources().getDrawable(R.drawable.shape_btn_unclickable));
            }
        }
    };

    /**
     * Builds the clock form from the current fields: ssm_id, sign_type, coordinates, address,
     * hashed BSSID, remark and the compressed photos. It is called from the handler or directly
     * from the submission worker thread. It closes the commit dialog on every outcome; on status 1
     * it broadcasts com.Approved.finished and finishes.
     */
    private void httpCommit() {
        String sign_remark = et_remark.getText().toString();
        PostFormBuilder builder = OkHttpUtils.post()
                .url("https://oa.example/api/sign_new/sign")
                .addParams("ssm_id", ssm_id + "")
                .addParams("sign_type", sign_type + "")
                .addParams("address_lng", String.valueOf(lng))
                .addParams("address_lat", String.valueOf(lat))
                .addParams("address", now_position)
                .addParams("router_code", router_bssid)
                .addParams("sign_remark", sign_remark);
        if (map != null) {
            builder.addFiles("sign_imgs[]", map);
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, KaoqinClockActivity.this);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            // A reply that Gson cannot map lands in the catch block, which shows a
                            // data-format toast; the commit dialog is closed only if parsing got
                            // past this line.
                            ClickCardSuccessBean bean = new Gson().fromJson(response, ClickCardSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            CommitDialgUtil.closeCommitDialog();
                            if (status == 1) {
                                ToastUtils.showToast(KaoqinClockActivity.this, msg);
                                sendBroadcast(new Intent("com.Approved.finished"));
                                finish();
                            } else {
                                ToastUtils.showToast(KaoqinClockActivity.this, msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path before any result for request 88 is delivered.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_kaoqin_clock);
        ButterKnife.bind(this);
        initView();
        // Both requests run in parallel; neither waits for the other or for the first location
        // fix.
        http_click_card_exception();
        http_getData();
    }

    /**
     * Retry from the error view: it shows the loading state, restarts location and fetches sign
     * info again; the abnormal-record count is not fetched again.
     */
    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        initLocation();
        http_getData();
    }

    /**
     * 打卡异常
     */
    private void http_click_card_exception() {
        // Asks for the number of abnormal clock records; the dialog appears only when status is 1
        // and the count is non-zero.
        OkHttpUtils.post()
                .url("https://oa.example/api/sign_remind/sign_yctj")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("打卡异常" + response);
                        try {
                            ClickCardExceptionBean bean = new Gson().fromJson(response, ClickCardExceptionBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1) {
                                int ycsign_count = bean.getData().getYcsign_count();
                                if (ycsign_count != 0){
                                    showClickCardExceptionDialog(ycsign_count);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }

                    }
                });
    }

    /**
     * 打卡异常dialog
     */
    private void showClickCardExceptionDialog(int ycsign_count) {
        // The cancel area dismisses the dialog and tells the server to ignore the records; the
        // look button dismisses it and opens MyKaoqinActivity. Touching outside does not close it.
        View view_dialog = LayoutInflater.from(this).inflate(R.layout.click_card_exception_dialog, null);

        TextView tv_count = view_dialog.findViewById(R.id.tv_count);
        RelativeLayout rl_cancel = view_dialog.findViewById(R.id.rl_cancel);
        TextView tv_look = view_dialog.findViewById(R.id.tv_look);

        tv_count.setText(ycsign_count+"");
        dialog_card = new Dialog(this, R.style.MyDialog);

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_card != null){
                    dialog_card.dismiss();
                }
                http_ignore();
            }
        });
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_card != null){
                    dialog_card.dismiss();
                }
                IntentUtil.intent(mActivity, MyKaoqinActivity.class);
            }
        });

        dialog_card.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog_card != null){
                    dialog_card.dismiss();
                }
            }
        });

        dialog_card.setContentView(view_dialog);
        dialog_card.setCanceledOnTouchOutside(false);
        dialog_card.show();
    }

    /**
     * 忽略打卡异常
     */
    private void http_ignore() {
        // Fire-and-forget: a reply is only logged, and errors go to LogErrorUtil.
        OkHttpUtils.post()
                .url("https://oa.example/api/sign_remind/ignore_nosign")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("打卡忽略" + response);
                    }
                });
    }

    private void http_getData() {
        // Team from shared preferences, 0 if none is stored; sent as the only parameter.
        int team_id = SPUtils.getInt(KaoqinClockActivity.this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/sign_new/getUserSignInfo")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, KaoqinClockActivity.this);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("KaoqinClockActivity" + response);
                        try {
                            KaoqinClockSuccessBean bean = new Gson().fromJson(response, KaoqinClockSuccessBean.class);
                            KaoqinClockSuccessBean.DataBean data = bean.getData();
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1) {
                                if (data != null) {
                                    address_lat = data.getAddress_lat();
                                    address_lng = data.getAddress_lng();
                                    String sign_range = data.getSign_range();
                                    router_code = data.getRouter_code();
                                    // A non-numeric sign_range throws here, and the catch shows
                                    // the data-format toast without reaching setNormalView. It
                                    // must be parsed before addRolling, which uses it as the
                                    // circle radius.
                                    int_sign_range = Integer.valueOf(sign_range);

                                    // Draws the company marker and circle; baiduMap is already set
                                    // because initView runs initLocation before this reply can
                                    // arrive.
                                    addRolling(address_lat, address_lng);

                                    code = data.getCode();
                                    String setting_time = data.getSetting_time();
                                    if (!TextUtils.isEmpty(setting_time)) {
                                        substring_time = setting_time.substring(0, 5);
                                    }
                                    sign_type = data.getSign_type();

                                    int sign_time = data.getSign_time();
                                    // 0 means no clock today; otherwise the formatted time is
                                    // shown with the success text.
                                    if (sign_time != 0) {
                                        tv_clickSuccess.setText(DateFormat.changeDateFive(sign_time) + "  打卡成功!");
                                    }
                                    // Message 1 fills the labels and sets flag2, letting the range
                                    // check run once a fix also exists.
                                    handler.sendEmptyMessage(1);
                                }

                                List<KaoqinClockSuccessBean.DataBean.ModesBean> modes = bean.getData().getModes();
                                if (modes != null && modes.size() > 0) {
                                    // Each row gets this activity as its callback, so a row action
                                    // arrives at transmit_params_and_clickCard.
                                    KaoQinClickAdapter adapter = new KaoQinClickAdapter(modes, KaoqinClockActivity.this);
                                    adapter.setCallBack(KaoqinClockActivity.this);
                                    lv.setAdapter(adapter);
                                }

                            } else {
                                // On a non-1 status, location is restarted and the server message
                                // shown; flag2 stays unset, so no range check runs.
                                handler.sendEmptyMessage(3);
                                ToastUtils.showToast(KaoqinClockActivity.this, msg);
                            }
                            setNormalView();
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 添加定标和圈
     */
    private void addRolling(double address_lat, double address_lng) {
        // 公司坐标
        LatLng ll = new LatLng(address_lat, address_lng);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_company);
        // 构建MarkerOption，用于在地图上添加Marker
        company_options = new MarkerOptions().position(ll).icon(bitmap);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(company_options);

        // 圆心坐标
        llCircle = new LatLng(address_lat, address_lng);

        // 实例化画圆对象，设置必要参数，并添加到地图上
        ooCircle = new CircleOptions()
                .fillColor(Color.parseColor("#330d93f6")) // 填充颜色
                .center(llCircle) // 圆心
                .stroke(new Stroke(5, Color
                        .parseColor("#0d93f6"))) // 边框颜色
                // 半径
                .radius(int_sign_range);
        // Both overlays stay in fields because each later clear() removes them from the map.
        baiduMap.addOverlay(ooCircle);
    }

    /**
     * 判断wifi是否连接
     */
    private boolean isConnectKaoQinWIFI() {
        // Returns true when the Wi-Fi network reports connected and stores its BSSID in the bssid
        // field; which network it is, is not checked.
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean flag = false;

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (info.isConnected()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            bssid = wifiInfo.getBSSID();
            flag = true;
        }
        return flag;
    }

    /**
     * Binds views and listeners, shows the loading state, and starts location directly and again
     * once permission is known.
     */
    private void initView() {
        initPageView();
        setLoadLoadingView();

        team_id = SPUtils.getInt(this, "team_id", 0);

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        mapView = (MapView) findViewById(R.id.mapView);
        iv_againLocation = (ImageView) findViewById(R.id.iv_againLocation);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_nowLocation = (TextView) findViewById(R.id.tv_nowLocation);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tvTime = (TextView) findViewById(R.id.tvTime);
        lv = (MyListView) findViewById(R.id.lv); // today's clock types; no view binder looks it up

        iv_back.setOnClickListener(this);
        iv_againLocation.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        ll_bottom.setOnClickListener(this);

        // The bar starts disabled; only message handling can turn it clickable.
        ll_bottom.setClickable(false);

        tv_click_time = (TextView) findViewById(R.id.tv_click_time);
        tv_click_type = (TextView) findViewById(R.id.tv_click_type);

        rl_lick_appeal = (RelativeLayout) findViewById(R.id.rl_lick_appeal); // 打卡申诉
        tv_clickSuccess = (TextView) findViewById(R.id.tv_clickSuccess);

        rl_lick_appeal.setOnClickListener(this);

        et_remark = (EditText) findViewById(R.id.et_remark);
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入备注信息", 15);

        // initLocation stops and replaces any earlier client, so the second call below leaves a
        // single running client.
        initLocation();

        sv = (ScrollView) findViewById(R.id.sv);

        // While a finger is on the map, the ScrollView is told not to intercept so the map can
        // pan; ACTION_UP hands scrolling back. Returning false lets the map still handle the
        // event.
        mapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    sv.requestDisallowInterceptTouchEvent(false);
                } else {
                    sv.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


        // Permission results are delivered through MPermissionUtils with request code 1002; a
        // denial leaves the map without fixes and shows a hint.
        if (!MPermissionUtils.checkPermissions(this, permission_location)) {
            MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(KaoqinClockActivity.this, "请到授权管理打开权限");
                }
            });
        } else {
            initLocation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_againLocation:
                // Ignores taps until the previous restart has produced a fix (message 4).
                if (flag) {
                    flag = false;
                    initLocation();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_camera:
                // At exactly MAX photos, the dialog is not offered; the picker's own limit keeps
                // the count from going above it.
                if (list_path.size() == MAX) {
                    ToastUtils.showToast(this, "最多选择" + MAX + "张照片");
                } else {
                    String[] permission_camera = {"android.permission.READ_EXTERNAL_STORAGE"
                            , "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                    if (!MPermissionUtils.checkPermissions(this, permission_camera)) {
                        MPermissionUtils.requestPermissionsResult(this, 1003, permission_camera, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                show_dialog_camera();
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.showToast(KaoqinClockActivity.this, "请到授权管理打开权限");
                            }
                        });
                    } else {
                        show_dialog_camera();
                    }
                }
                break;
            case R.id.ll_bottom:
                // Submission needs a real address; the button being clickable is not enough on its
                // own.
                if (!NULL.equals(now_position) && !TextUtils.isEmpty(now_position)) {
                    http_click_card();// 图片一起上传
                } else {
                    ToastUtils.showToast(KaoqinClockActivity.this, "定位失败");
                }
                break;
            case R.id.tv_camera:
                close_dialog();
                // Starts the camera with request code 88 and keeps the returned path for
                // onActivityResult.
                imgPath = BitmapUtil.takeCamera(KaoqinClockActivity.this, 88);
                break;
            case R.id.tv_selectPicture:
                close_dialog();
                select_picture();
                break;
            case R.id.tv_cancel:
                close_dialog();
                break;
            case R.id.rl_lick_appeal: // 跳入到打卡申诉页面
                // Opens the appeal screen; the current screen stays open.
                ActivitySkipUtil.skipAnotherActivity(this, ClickAppealActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Used by all three dialog buttons before acting; it is safe to call before any dialog exists.
     */
    private void close_dialog() {
        if (camera_dialog != null) {
            camera_dialog.dismiss();
        }
    }

    /**
     * 提交的pop
     */
    private void showPopopwindow_commit() {
        // Centre popup that cannot be dismissed by outside touches; dismissing it restores full
        // window alpha.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);

        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)// 外是否可以点击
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
     * 去多选图片
     */
    private void select_picture() {

        // The remaining quota is passed, so the picker cannot push list_path past MAX.
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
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
        // Picker results are appended rather than replacing earlier paths, so camera shots and
        // picks accumulate.
        if (requestCode == REQUEST_CODE) {
            // get selected images from selector
            if (resultCode == RESULT_OK) {
                // mResults is replaced by the selector's result; the picker opens with nothing
                // ticked next time. Every returned path is appended to list_path.
                mResults = data.getStringArrayListExtra("selector_results");
                for (String path : mResults) {
                    list_path.add(path);
                }
            }

        } else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                // The captured file is decoded and compressed, and the compressed copy's path is
                // stored, not the raw capture.
                Bitmap bm = BitmapFactory.decodeFile(imgPath);
                File file = BitmapUtil.file_compressImage(bm);
                list_path.add(file.getAbsolutePath());
            }
        }
        // Runs for every result, including cancels and other request codes, so the grid always
        // mirrors list_path.
        adapter = new GridViewPhotosAdapter(list_path, this);
        adapter.setCallback(this);
        gv_photo.setAdapter(adapter);
        super
                .onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 照相和选择图片
     */
    private void showPopopwindow() {
        // Bottom popup variant of the photo chooser; its buttons share ids with the dialog, so
        // onClick serves both.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);

        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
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
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 拍照或选择图片的对话框
     */
    private void show_dialog_camera() {
        // Inflates the chooser and wires its three buttons to onClick, which closes camera_dialog
        // first.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        camera_dialog = new AlertDialog.Builder(this).create();
        camera_dialog.setCanceledOnTouchOutside(false);
        // The custom view is set after show(), since AlertDialog installs its own layout when
        // first shown; the window is then anchored to the bottom at full width.
        camera_dialog.show();
        camera_dialog.setContentView(view);

        Window window = camera_dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.white);
    }

    /**
     * 打卡(图片和内容)
     */
    private void http_click_card() {
        // The commit dialog is shown on the UI thread, then decoding and compression run on a
        // worker thread. With photos, message 2 moves the Wi-Fi check and request back to the UI
        // thread. Without photos, the check and request run from the worker, and only the failure
        // toast goes through message 5.
        CommitDialgUtil.showCommitDialog(this);
        new Thread() {
            public void run() {
                super.run();
                // Cleared first so a repeated submission does not resend files from an earlier
                // attempt.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        Bitmap bm = BitmapFactory.decodeFile(list_path.get(i));
                        // Each photo is scaled by comp, then written to a new file by
                        // file_compressImage; only those new files are uploaded.
                        Bitmap bitmap = BitmapUtil.comp(bm);
                        File file = BitmapUtil.file_compressImage(bitmap);
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // 通知handler服务器提交
                    handler.sendEmptyMessage(2);
                } else {
                    if (TextUtils.isEmpty(router_code)) {
                        router_bssid = "";
                        httpCommit();
                    } else {
                        if (isConnectKaoQinWIFI()) {
                            router_bssid = MD5Utils.getMD5Str(bssid);
                            httpCommit();
                        } else {
                            // Toasts need the UI thread, so the failure is shown by message 5,
                            // which also closes the commit dialog.
                            handler.sendEmptyMessage(5);
                        }
                    }
                }
            }

            ;
        }.start();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha; the popups pass 1f on dismiss to return to full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Unregisters and stops any previous client before creating a new one, so listeners do not
     * stack across relocations. It also hides the zoom controls and fetches baiduMap, which
     * addRolling and the handler depend on.
     */
    private void initLocation() {
        // 初始化定位
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        // 设置定位回调监听
        locationClient.registerLocationListener(myListener);
        // 设置定位参数
        setLocationOption();

        // 开始定位
        locationClient.start();
        // 隐藏缩放控件
        mapView.showZoomControls(false);
// 获取缩放控件视图，比例尺发生改变后，缩放控件显示，因此将其隐藏
        View zoom = mapView.getChildAt(1);
        // Child 1 of the MapView is taken as the zoom control view only if it has one of these
        // types; otherwise it is left alone.
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * 设置定位参数
     */
    private void setLocationOption() {
        // GPS in high-accuracy mode with bd09ll coordinates, matching the map and DistanceUtil;
        // address output is enabled because city, district and street are read from each fix.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开GPS
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // 以下是可选参数
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度，默认值bd09ll
        // 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);

        option.setNeedDeviceDirect(true);
        // 设置定位参数
        locationClient.setLocOption(option);

    }

    /**
     * 实现定位回调监听
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Coordinates are stored before message 4; now_position is stored before message 0,
            // which reads it.
            lat = location.getLatitude();
            lng = location.getLongitude();
            handler.sendEmptyMessage(4);

            now_position = location.getCity() + location.getDistrict() + location.getStreet();
            handler.sendEmptyMessage(0);

            ll = new LatLng(lat, lng);
            // Centres the map on the fix at zoom level 15.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 15);
            baiduMap.animateMapStatus(u);

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.me_location);
            // 构建MarkerOption，用于在地图上添加Marker
            MarkerOptions mMarkerA = new MarkerOptions().position(ll).icon(bitmap);
            // Leaves only the device marker; once flag2 is set, the handler adds the company
            // marker and circle again with a range-dependent icon.
            baiduMap.clear();
            baiduMap.addOverlay(mMarkerA);
        }

        // Hotspot callback with an empty body; nothing reacts to it.
        public void onConnectHotSpotMessage(String s, int i) {
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location and releases the map; it also closes a commit dialog still showing.
        locationClient.stop();
        mapView.onDestroy();
        CommitDialgUtil.closeCommitDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location stops when the screen is hidden; onResume starts it again.
        locationClient.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationClient.stop();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting delivers fresh fixes through myListener, which re-runs the range check.
        locationClient.start();
        mapView.onResume();
    }

    private int ssm_id;

    @Override
    public void transmit_params_and_clickCard(int ssm_id, int sign_type) {
        this.ssm_id = ssm_id;
        this.sign_type = sign_type;
        http_click_card();
    }

    @Override
    public void refreshUI() {
        // GridViewPhotosAdapter callback that redraws the grid through the adapter field, which
        // onActivityResult assigns.
        adapter.notifyDataSetChanged();
    }
}
