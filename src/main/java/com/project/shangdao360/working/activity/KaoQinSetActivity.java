/*
 * Lets the user create or edit an attendance rule: a named rule with a check-in location, an
 * optional range in meters, an optional bound Wi-Fi network and up to three attendance modes whose
 * day shares must add up to one day. onCreate binds views, reads any rule passed in the intent
 * (which chooses add or update mode), then asks the server for the settings page; the reply
 * decides, through the handler, whether to show the saved location or start live location. The
 * location callback, the map-pick result, the search broadcast and the saved rule each fill their
 * own address fields and set tag, and http_commitSet picks the address by tag. Publishing runs
 * isNull, then publishSet, then http_commitSet, in that order.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.KaoQinTypeAdapter;
import com.project.shangdao360.working.adapter.ScopeAdapter;
import com.project.shangdao360.working.bean.KaoQinListBean;
import com.project.shangdao360.working.bean.KaoQinSetDefaultBean;
import com.project.shangdao360.working.bean.KaoQinTypeBean;
import com.project.shangdao360.working.bean.SetKaoqinSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Implements KaoQinTypeAdapter.Callback so each mode row can ask for a time picker through
 * showTimeSelect.
 */
public class KaoQinSetActivity extends BaseActivity implements View.OnClickListener, KaoQinTypeAdapter.Callback {
    /**
     * Passed to isNull to say what to do once every mode is complete: ADDNEW appends another mode,
     * PUBLISH_SET checks the day total and submits.
     */
    private static int ADDNEW = 1;
    private static int PUBLISH_SET = 2;
    /**
     * router_name and router_code come only from the rule being edited; wifi_name and md5Str_bssid
     * are set by the Wi-Fi dialog and overwritten again in http_commitSet before being posted.
     */
    private String address, router_name, wifi_name, json_modes, md5Str_bssid, bssid,router_code,sign_start_time_default,sign_end_time_default;
    /**
     * Each address source keeps its own pair: lat/lng from the location callback, target_* from
     * the map-pick result, result_* from the search broadcast and *_default from the edited rule;
     * http_commitSet copies one pair into address_lat/address_lng according to tag.
     */
    private double address_lat, address_lng, lng, lat, target_lng, target_lat, result_lat, result_lng,address_lat_default,address_lng_default;
    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private String addrStr = "";
    private String url;
    private LinearLayout iv_back;
    private TextView tv_sure_zhiwu, tv_cancel, tv_site, tv_start_time,
            tv_end_time, tv_selected, tv_distance, tv_wifi_name;
    private EditText et_zhiwei;
    private Button btn_publish;
    private LinearLayout ll_cancel_zhiwu;
    private RelativeLayout rl_no_select, rl_done_selected, rl_current, rl_wifi, rl_scope;
    private ImageView iv_icon_no_select, iv_icon_selected, iv_icon_current;
    // 选择地址标记：0为当前定位，1为地图选点页面返回，2为搜索结果广播，3为已保存的默认地址
    private int REQUEST_CODE = 777;
    private int tag = 0;
    /**
     * Result of the most recent isNull pass; being a field, it keeps its previous value when the
     * mode list is empty and the loop never runs.
     */
    private boolean flag = true;
    private String unchanged = "unchanged", sematicDescription = "", result_address = "",address_default="";
    /**
     * Equals addrStr when city, district and street are all null, because Java string
     * concatenation turns each null into "null".
     */
    private String NULL = "nullnullnull";
    private String start_time, end_time;
    /**
     * srart_minutes and end_minutes hold minutes since midnight, e.g. 09:30 is 9 * 60 + 30 = 570.
     */
    private int team_id, ssr_id, sign_range = 0, end_minutes, srart_minutes;
    /**
     * Stays null until http_commitSet finds a non-empty range text to parse.
     */
    private Integer int_sign_range;
    private AlertDialog dialog, wifi_dialog;
    private String ssr_name;
    // 新增和修改的标识
    private boolean HTTP_ADD = false;
    private boolean HTTP_UPDATE = false;
    private Date now;
    private PopupWindow mPopWindow_qita, mPopWindow_scope;
    private CustomPopWindow mPopWindow_commit;
    private KaoQinTypeAdapter adapter;
    /**
     * The attendance modes shown by the adapter and posted as JSON; onclick stops adding at three
     * entries.
     */
    List<KaoQinTypeBean> list = new ArrayList<>();
    /**
     * Non-null only when an existing rule arrived in the intent; it then supplies the saved name,
     * modes, address, range and Wi-Fi.
     */
    private KaoQinListBean.DataBean kaoQinListBean;
    /**
     * sum_days is the total the modes' day shares must reach; double_average remembers the even
     * share computed by the last addNew call.
     */
    private double sum_days = 1, double_average;
    /**
     * Set by addNew: stays true only while every existing mode still holds the previous even
     * share.
     */
    private boolean bool = true;

    RelativeLayout rlAddNew;
    NoScrollListview lv;
    /*提醒的text*/
    TextView tv;
    EditText etName;
    private String[] permission_location={Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kao_qin_set);
        // Binding must come before initView, which uses lv and etName; initView in turn reads the
        // intent rule that the http_initData reply depends on.
        ButterKnife.bind(this);
        initView();
        http_initData();
    }

    /**
     * Receives fixes only after initLocation has registered it; each fix recentres the map and
     * refreshes the located address.
     */
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // 定位的是当前位置
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            LatLng latLng = new LatLng(lat, lng);
            // When all three parts are null this becomes the NULL marker, which the handler shows
            // as an empty site.
            addrStr = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet();
            // The handler fills the site text and enables publishing; it reads addrStr, so addrStr
            // must be set before this send.
            handler.sendEmptyMessage(0);
            MapStatusUpdate mapStatusUpdate = com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
            baiduMap.animateMapStatus(mapStatusUpdate);
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
            MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            // Clearing first leaves a single marker; each new fix replaces the previous one.
            baiduMap.clear();
            baiduMap.addOverlay(option);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }

    };

    /**
     * Messages 0, 1 and 2 carry no data; the handler reads the fields filled in before each send.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 follows a location fix; when editing a rule the saved address still wins
            // over the located one for the displayed site.
            if (msg.what == 0) {
                if (addrStr.equals(NULL)) {
                    tv_site.setText("");
                } else {
                    if(kaoQinListBean==null){
                        tv_site.setText(addrStr);
                    }else{
                        tv_site.setText(address_default);
                    }
                }
                btn_publish.setEnabled(true);
                btn_publish.setBackground(getResources().getDrawable(R.drawable.shape_btn_clickable));
            }
            // Message 1: the edited rule has saved coordinates, so the map centres on them and tag
            // 3 makes http_commitSet submit the saved address unless a later pick or search
            // changes tag.
            if (msg.what == 1) {
                tv_site.setText(address_default);
                tv_start_time.setText(sign_start_time_default);
                tv_end_time.setText(sign_end_time_default);
                locationClient.start();
                baiduMap.setMyLocationEnabled(true);
                LatLng latLng = new LatLng(address_lat_default, address_lng_default);
                MapStatusUpdate mapStatusUpdate = com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
                baiduMap.animateMapStatus(mapStatusUpdate);
                BitmapDescriptor bitmapDescriptor =BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
                MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
                baiduMap.clear();
                baiduMap.addOverlay(option);
                btn_publish.setEnabled(true);
                btn_publish.setBackground(getResources().getDrawable(R.drawable.shape_btn_clickable));
                tag = 3;
            }
            // Message 2: there are no saved coordinates, so a live fix is needed; location
            // permission is checked first and initLocation runs only once it is granted.
            if(msg.what==2){
                tv_site.setText(address_default);
                tv_start_time.setText(sign_start_time_default);
                tv_end_time.setText(sign_end_time_default);
                if (!MPermissionUtils.checkPermissions(KaoQinSetActivity.this,permission_location )){
                    MPermissionUtils.requestPermissionsResult(KaoQinSetActivity.this,1002,permission_location, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            initLocation();
                        }
                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(KaoQinSetActivity.this,"请到授权管理打开权限");
                        }
                    });
                }else{
                    initLocation();
                }
            }
        }
    };

    private void initLocation() {
        // The listener has to be registered before start so that fixes reach myListener, which
        // then posts message 0.
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        locationClient.start();
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * 请求最新的数据，显示默认的
     */
    private void http_initData() {
        // This local shadows the field, though both are read from the same preference with 0 as
        // the default.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.attendance-api.example/api/sign/settingindex")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,KaoQinSetActivity.this);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("默认页"+response);
                        KaoQinSetDefaultBean kaoQinSetDefaultBean = new Gson().fromJson(response, KaoQinSetDefaultBean.class);
                        int status = kaoQinSetDefaultBean.getStatus();
                        KaoQinSetDefaultBean.DataBean data = kaoQinSetDefaultBean.getData();
                        // Only the status and the presence of data are used; the values shown come
                        // from the intent rule, so a new rule always ends in message 2, and a
                        // status other than 1 sends no message at all.
                        if (status == 1) {
                            if(data!=null){
                                if(kaoQinListBean!=null){
                                    address_default=kaoQinListBean.getAddress();
                                    address_lat_default=kaoQinListBean.getAddress_lat();
                                    address_lng_default=kaoQinListBean.getAddress_lng();
                                    sign_range = kaoQinListBean.getSign_range();
                                    router_name = kaoQinListBean.getRouter_name();
                                    router_code = kaoQinListBean.getRouter_code();
                                }
                                if(!TextUtils.isEmpty(router_name)){
                                    tv_wifi_name.setText(router_name);
                                }
                                // sign_range 0 means no range; any other value is shown with the
                                // meter suffix, e.g. 100 becomes "100米", which http_commitSet
                                // later strips back to 100.
                                if(sign_range==0){
                                    tv_distance.setText("未设置");
                                }else{
                                    tv_distance.setText(sign_range+"米");
                                }
                                // Both coordinates must be exactly 0 to count as no saved
                                // location.
                                if(address_lat_default==0&&address_lng_default==0){
                                    handler.sendEmptyMessage(2);
                                }else{
                                    handler.sendEmptyMessage(1);
                                }
                            }else{
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }
                });


    }

    private void initView() {
        lv.setFocusable(false);
        team_id = SPUtils.getInt(this, "team_id", 0);
        iv_back = (LinearLayout) this.findViewById(R.id.iv_back);
        mapView = (MapView) this.findViewById(R.id.mapView);
        btn_publish = (Button) this.findViewById(R.id.btn_publish);
        iv_back.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        tv_site = (TextView) this.findViewById(R.id.tv_site);
        tv_start_time = (TextView) this.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) this.findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);

        mapView.showZoomControls(false);
        // Only the map view's second child is hidden, and only when it is an ImageView or
        // ZoomControls, so any other child at that index is left untouched.
        final View zoom = mapView.getChildAt(1);
        if (zoom != null) {
            if (zoom instanceof ImageView || zoom instanceof ZoomControls) {
                zoom.setVisibility(View.INVISIBLE);
            }
        }
        baiduMap = mapView.getMap();
        locationClient = new LocationClient(getApplicationContext());
        // 点击地图进入到搜索页面
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 点击地图跳转
                Intent intent = new Intent(KaoQinSetActivity.this, PositionActivity.class);
                // The chosen place returns through onActivityResult with result code 888.
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // 获取选择地点，显示到地图中
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.search_result");
        // Unregistered in onDestroy; this registration and that removal have to stay paired.
        registerReceiver(mReceiver, filter);
        // 考勤范围
        rl_scope = (RelativeLayout) this.findViewById(R.id.rl_scope);
        rl_scope.setOnClickListener(this);
        tv_distance = (TextView) this.findViewById(R.id.tv_distance);

        // 选择wifi
        tv_wifi_name = (TextView) this.findViewById(R.id.tv_wifi_name);
        rl_wifi = (RelativeLayout) this.findViewById(R.id.rl_wifi);
        rl_wifi.setOnClickListener(this);
        // hint字体大小
        EditTextHintTextSize.setHintTextSize(etName,getResources().getString(R.string.textContent697), 15);
        // Runs last here because it fills etName and may call addNew, which sets the adapter on
        // lv.
        initDefaultData();
    }

    private void initDefaultData() {
        // A missing extra yields null, which selects add mode below.
        kaoQinListBean = (KaoQinListBean.DataBean) getIntent().getSerializableExtra("KaoQinListBean");
        if (kaoQinListBean!=null) {
            HTTP_UPDATE=true;
            ssr_id = kaoQinListBean.getSsr_id();
            ssr_name = kaoQinListBean.getSsr_name();
            etName.setText(ssr_name);
            etName.setTextColor(getResources().getColor(R.color.textColor1));
            List<KaoQinListBean.DataBean.ModesBean> modes = kaoQinListBean.getModes();
            list = new ArrayList<>();
            if (modes!=null&&modes.size()>0) {
                for (int i = 0; i < modes.size(); i++) {
                    KaoQinTypeBean kaoQinTypeBean = new KaoQinTypeBean();
                    kaoQinTypeBean.setSsm_name(modes.get(i).getSsm_name());
                    kaoQinTypeBean.setDays(modes.get(i).getDays());
                    kaoQinTypeBean.setSign_before_time(modes.get(i).getSign_before_time());
                    kaoQinTypeBean.setSign_after_time(modes.get(i).getSign_after_time());
                    kaoQinTypeBean.setRest_week_this(modes.get(i).getRest_week_this());
                    kaoQinTypeBean.setRest_week_next(modes.get(i).getRest_week_next());
                    String sign_start_time = modes.get(i).getSign_start_time();
                    String sign_end_time = modes.get(i).getSign_end_time();
                    if(!TextUtils.isEmpty(sign_start_time)){
                        // Saved times are cut to HH:mm, so each non-empty time must have at least
                        // five characters, e.g. "09:00:00" becomes "09:00".
                        kaoQinTypeBean.setSign_start_time(sign_start_time.substring(0,5));
                    }
                    if(!TextUtils.isEmpty(sign_end_time)){
                        kaoQinTypeBean.setSign_end_time(sign_end_time.substring(0,5));
                    }
                    list.add(kaoQinTypeBean);
                }
                // The adapter is created here only when the saved rule has modes; otherwise addNew
                // creates it on first add.
                adapter = new KaoQinTypeAdapter(list, this);
                adapter.setCallback(this);
                lv.setAdapter(adapter);
            }
        }else{
            HTTP_ADD=true;
            // A new rule starts with one mode that receives the whole day, see addNew.
            addNew();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;

            // 考勤范围
            case R.id.rl_scope:
                showPopopwindow_scope();
                break;
            // 弹窗中取消标志
            case R.id.tv_cancel:
                // These ids belong to popups and dialogs built on demand, so each case can only
                // fire after its dialog has been created and its fields assigned.
                dialog.dismiss();
                break;
            // WIFI
            case R.id.rl_wifi:
                show_dialog_wifi();
                break;
            // 无
            case R.id.rl_no_select:
                // This row writes textContent480 into the Wi-Fi text, which http_commitSet reads
                // as no binding.
                tv_wifi_name.setText(getResources().getString(R.string.textContent480));
                iv_icon_no_select.setImageResource(R.mipmap.wifi_selected);
                wifi_dialog.dismiss();
                break;
            // 已配置的
            case R.id.rl_done_selected:
                iv_icon_selected.setImageResource(R.mipmap.wifi_selected);
                tv_wifi_name.setText(router_name);
                wifi_dialog.dismiss();
                break;
            // 当前连接
            case R.id.rl_current:
                tv_wifi_name.setText(wifi_name);
                iv_icon_current.setImageResource(R.mipmap.wifi_selected);
                wifi_dialog.dismiss();
                break;
            // 其它的返回
            case R.id.tv_sure_zhiwu:
                // Custom range entry: an empty input keeps the popup open without a message,
                // values outside 5 to 2000 only show a toast, e.g. 3 is rejected while 150 becomes
                // "150米".
                String str = et_zhiwei.getText().toString().trim();
                if (!("").equals(str)) {
                    int distance_other = Integer.valueOf(str);
                    if(distance_other>=5&&distance_other<=2000){
                        mPopWindow_qita.dismiss();
                        tv_distance.setText(str + "米");
                    }else{
                        ToastUtils.showToast(this,"最小5米，最大2000米");
                    }
                }
                break;
            case R.id.ll_cancel_zhiwu:
                mPopWindow_qita.dismiss();
                break;
            // 立即确定
            case R.id.btn_publish:
                // Checks run in order: rule name, then at least one mode, then per-mode
                // completeness and the day total inside isNull.
                if(TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtils.showToast(this,getResources().getString(R.string.textContent697));
                    return;
                }
                if(list.size()==0){
                    ToastUtils.showToast(this,getResources().getString(R.string.textContent698));
                    return;
                }
                // 判断每一项是否已经全部填写
                isNull(PUBLISH_SET);
                break;
        }
    }

    /**
     * Builds the Wi-Fi choice dialog with three rows (none, saved router, current network) and
     * marks one as selected; the saved-router row is hidden when there is none and the current row
     * when no Wi-Fi is connected.
     */
    private void show_dialog_wifi() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_wifi, null);
        rl_no_select = (RelativeLayout) view.findViewById(R.id.rl_no_select);
        rl_done_selected = (RelativeLayout) view.findViewById(R.id.rl_done_selected);
        rl_current = (RelativeLayout) view.findViewById(R.id.rl_current);
        View line_two = view.findViewById(R.id.line_two);
        tv_selected = (TextView) view.findViewById(R.id.tv_selected);
        TextView tv_current_wifi_name = (TextView) view.findViewById(R.id.tv_current_wifi_name);
        iv_icon_no_select = (ImageView) view.findViewById(R.id.iv_icon_no_select);
        iv_icon_selected = (ImageView) view.findViewById(R.id.iv_icon_selected);
        iv_icon_current = (ImageView) view.findViewById(R.id.iv_icon_current);
        rl_no_select.setOnClickListener(this);
        rl_done_selected.setOnClickListener(this);
        rl_current.setOnClickListener(this);
        wifi_dialog = new AlertDialog.Builder(this).create();
        wifi_dialog.setView(view);
        wifi_dialog.show();

        // 当前wifi
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiInfo.isConnected()) {
            // getSSID wraps the name in double quotes, hence the replace below; the BSSID is
            // hashed with MD5Utils, and that hash is what http_commitSet posts as router_code.
            String wifiSSID = wifiManager.getConnectionInfo().getSSID();
            bssid = wifiManager.getConnectionInfo().getBSSID();
            md5Str_bssid = MD5Utils.getMD5Str(bssid);
            wifi_name = wifiSSID.replace("\"", "");
            tv_current_wifi_name.setText(wifi_name + getResources().getString(R.string.textContent482));
        } else {
            wifi_name = "";
            md5Str_bssid = "";
            line_two.setVisibility(View.GONE);
            rl_current.setVisibility(View.GONE);
        }
        // 已经配置的wifi
        if (!TextUtils.isEmpty(router_name)) {
            tv_selected.setText(router_name + getResources().getString(R.string.textContent481));
            iv_icon_selected.setImageResource(R.mipmap.wifi_selected);
        } else {
            rl_done_selected.setVisibility(View.GONE);
            iv_icon_no_select.setImageResource(R.mipmap.wifi_selected);
        }
        // 当前连接的wifi，要么图标选中，要么不显示
        if (tv_wifi_name.getText().toString().equals(wifi_name)) {
            iv_icon_current.setImageResource(R.mipmap.wifi_selected);
            iv_icon_no_select.setImageResource(R.mipmap.wifi_no_select);
            iv_icon_selected.setImageResource(R.mipmap.wifi_no_select);
        }
        // When the saved router is also the current network only the saved row is kept visible.
        if (router_name != null && router_name.equals(wifi_name)) {
            rl_current.setVisibility(View.GONE);
            iv_icon_selected.setImageResource(R.mipmap.wifi_selected);
        }
        if (tv_wifi_name.getText().toString().equals(getResources().getString(R.string.textContent480))) {
            iv_icon_no_select.setImageResource(R.mipmap.wifi_selected);
            iv_icon_selected.setImageResource(R.mipmap.wifi_no_select);
            iv_icon_current.setImageResource(R.mipmap.wifi_no_select);
        }
    }

    private void publishSet() {
        start_time = tv_start_time.getText().toString();
        // "00:00" in the page's start and end fields counts as not chosen, and publishing stops
        // with a toast.
        if ("00:00".equals(start_time)) {
            Toast.makeText(this, "请选择上班时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            end_time = tv_end_time.getText().toString();
            if ("00:00".equals(end_time)) {
                Toast.makeText(this, "请选择下班时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The commit dialog opens here and is closed in either request callback of http_commitSet.
        CommitDialgUtil.showCommitDialog(this);
        if (!"".equals(address) && !NULL.equals(address)) {
            http_commitSet();
        } else {
            ToastUtils.showToast(this, "定位失败");
        }
    }

    /**
     * 新增或修改考勤规则
     */
    private void http_commitSet() {
        // Picks the address pair from the last source that set tag; e.g. after a search broadcast
        // tag is 2, so result_address with result_lat and result_lng is sent.
        if (tag == 0) {
            address = addrStr;
            address_lng = lng;
            address_lat = lat;
        } else if (tag == 1) {
            address = sematicDescription;
            address_lng = target_lng;
            address_lat = target_lat;
        } else if (tag == 2) {
            address = result_address;
            address_lng = result_lng;
            address_lat = result_lat;
        }else if (tag==3){
            address=address_default;
            address_lng=address_lng_default;
            address_lat=address_lat_default;
        }
        // initDefaultData sets exactly one of HTTP_ADD and HTTP_UPDATE, so url is always one of
        // these two.
        if (HTTP_ADD) {
            url = "https://oa.attendance-api.example/api/Signsetting/addSignRule";
        }
        if (HTTP_UPDATE) {
            url = "https://oa.attendance-api.example/api/Signsetting/updateSignRule";
        }

        int is_band = 0;
        // Either of the two none texts leaves is_band at 0 and sends an empty name and code; any
        // other shown name binds the network.
        if (tv_wifi_name.getText().toString().equals(getResources().getString(R.string.textContent480)) || tv_wifi_name.getText().toString().equals(getResources().getString(R.string.textContent478))) {
            wifi_name = "";
            md5Str_bssid = "";
        } else {
            is_band = 1;
            // Keeping the saved router sends the unchanged marker as router_code instead of a
            // fresh hash, since no BSSID is read for that router.
            if (tv_wifi_name.getText().toString().equals(router_name)) {
                wifi_name = router_name;
                md5Str_bssid = unchanged;
            }
        }
        // json_modes is only refreshed for a non-empty list; onClick already refuses to publish
        // with no modes.
        if(list!=null&&list.size()>0){
            json_modes = new Gson().toJson(list);
        }
        String ssr_name = etName.getText().toString().trim();
        //  设置考勤范围
        String sign_range_str = tv_distance.getText().toString().trim();
        // The range text is "N米" from the picker or the custom input, so stripping 米 leaves N,
        // e.g. "50米" gives 50; the 不设置 and 未设置 labels fail to parse and give 0.
        if (!TextUtils.isEmpty(sign_range_str)) {
            sign_range_str = sign_range_str.replace("米", "");
            try {
                int_sign_range = Integer.valueOf(sign_range_str);
            } catch (Exception e) {
                int_sign_range = 0;
            }
        }
        PostFormBuilder post = OkHttpUtils.post().url(url)
                .addParams("team_id", team_id + "")
                .addParams("ssr_name", ssr_name)
                .addParams("address", address)
                .addParams("address_lng", Double.toString(address_lng))
                .addParams("address_lat", Double.toString(address_lat))
                .addParams("sign_start_time", start_time)
                .addParams("sign_end_time", end_time)
                .addParams("sign_range", int_sign_range + "")
                .addParams("is_band", is_band + "")
                .addParams("router_name", wifi_name)
                .addParams("router_code", md5Str_bssid)
                .addParams("modes", json_modes);
        // ssr_id identifies the rule being replaced and is sent only in update mode.
        if (HTTP_UPDATE) {
            post.addParams("ssr_id", ssr_id + "");
        }
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,KaoQinSetActivity.this.mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                SetKaoqinSuccessBean setKaoqinSuccessBean = new Gson().fromJson(response, SetKaoqinSuccessBean.class);
                int status = setKaoqinSuccessBean.getStatus();
                String msg = setKaoqinSuccessBean.getMsg();
                CommitDialgUtil.closeCommitDialog();
                backgroundAlpha(1f);
                // Any status other than 1 keeps the page open and only shows the server message.
                if (status == 1) {
                    ToastUtils.showToast(KaoQinSetActivity.this, msg);
                    KaoQinSetActivity.this.finish();
                } else {
                    ToastUtils.showToast(KaoQinSetActivity.this, msg);
                }
            }
        });
    }

    /**
     * 选择上下班时间
     */
    private void selectTime(final int xiao_kaoqin_type, final int status) {
        // The picker opens at 00:00 today; now is also reused by showMinutesAndDays.
        now = new Date();
        now.setHours(0);
        now.setMinutes(0);
        TimePickerView pvCustomTime = new TimePickerView.Builder(KaoQinSetActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 1为上班，2为下班
                if (status == 1) {//上班时间
                    // xiao_kaoqin_type is the mode index from the adapter callback; the chosen
                    // time is stored as HH:mm, e.g. 18:30.
                    list.get(xiao_kaoqin_type).setSign_start_time(getTime(date));
                } else if (status == 2) {//下班时间
                    list.get(xiao_kaoqin_type).setSign_end_time(getTime(date));
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).build();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        pvCustomTime.setDate(calendar);
        pvCustomTime.show();
    }

    /**
     * 根据上下班时间的分钟差计算天数
     */
    private void showMinutesAndDays(int type, int status) {
        // Turns the mode's start and end times into minutes since midnight; status names the time
        // that just changed, which is parsed first, the other is read if present, and a missing
        // one keeps the earlier field value.
        String sign_start_time = list.get(type).getSign_start_time();
        String sign_end_time = list.get(type).getSign_end_time();
        if (status == 1) {
            if (!TextUtils.isEmpty(sign_start_time)) {
                String[] split = list.get(type).getSign_start_time().split(":");
                if (split!=null&&split.length>1) {
                    now.setHours(Integer.parseInt(split[0]));
                    now.setMinutes(Integer.parseInt(split[1]));
                    srart_minutes = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                }
                if(!TextUtils.isEmpty(sign_end_time)){
                    String[] split_end = sign_end_time.split(":");
                    if (split_end!=null&&split_end.length>1) {
                        end_minutes = Integer.parseInt(split_end[0]) * 60 + Integer.parseInt(split_end[1]);
                    }
                }
            }
        }
        if (status == 2) {
            if (!TextUtils.isEmpty(sign_end_time)) {
                String[] split = list.get(type).getSign_end_time().split(":");
                if (split!=null&&split.length>1) {
                    now.setHours(Integer.parseInt(split[0]));
                    now.setMinutes(Integer.parseInt(split[1]));
                    end_minutes = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                }
                if(!TextUtils.isEmpty(sign_start_time)){
                    String[] split_end = sign_start_time.split(":");
                    if (split_end!=null&&split_end.length>1) {
                        srart_minutes = Integer.parseInt(split_end[0]) * 60 + Integer.parseInt(split_end[1]);
                    }
                }
            }
        }
        // Every 60 minutes counts as 0.125 day, so eight hours make a full day: 09:00 to 17:00 is
        // 480 minutes, 8 hours, 1.0 day; an end before the start gives a negative share.
        double cha=end_minutes-srart_minutes;
        double days=(cha/60.0)*(double)0.125d;
        list.get(type).setDays(days+"");
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 将时间转换为字符串
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // HH:mm is 24-hour with leading zeros, the same form that isNull and publishSet compare
        // with "00:00".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 888 from the position page updates the map; any other result leaves it
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 888) {
            sematicDescription = data.getStringExtra("sematicDescription");
            target_lat = data.getDoubleExtra("target_lat", 0);
            target_lng = data.getDoubleExtra("target_lng", 0);
            tv_site.setText(sematicDescription);
            LatLng latLng = new LatLng(target_lat, target_lng);
            MapStatusUpdate mapStatusUpdate = com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
            baiduMap.clear();
            baiduMap.animateMapStatus(mapStatusUpdate);
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
            MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            baiduMap.addOverlay(option);
            // tag 1 makes http_commitSet submit sematicDescription with target_lat and target_lng.
            tag = 1;
        }
    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 默认值gcj02，设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // 需要设备方向
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries result_address, result_lat and result_lng; missing coordinates
            // default to 0.
            if ("com.search_result".equals(intent.getAction())) {
                result_address = intent.getStringExtra("result_address");
                result_lat = intent.getDoubleExtra("result_lat", 0);
                result_lng = intent.getDoubleExtra("result_lng", 0);
                // 设置地图缩放级别
                LatLng latLng = new LatLng(result_lat, result_lng);
                MapStatusUpdate mapStatusUpdate = com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
                baiduMap.clear();
                baiduMap.animateMapStatus(mapStatusUpdate);
                BitmapDescriptor bitmapDescriptor =
                        BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
                MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
                baiduMap.addOverlay(option);
                //  设置实时地点
                tv_site.setText(result_address);
                // tag 2 makes http_commitSet submit result_address with result_lat and result_lng.
                tag = 2;
            }
        }
    };

    /**
     * 显示提交中的弹窗
     */
    private void showPopopwindow_commit() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null, false);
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
     * Opens the range dialog; picking an item closes it and either writes the item text into
     * tv_distance or opens the custom-entry popup for 其它.
     */
    private void showPopopwindow_scope() {
        // 获取自定义布局的视图
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_bumen, null);
        // 创建自定义样式dialog
        dialog = new AlertDialog.Builder(this).create();
        // 设置点击外部不可取消对话框
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(view);
        dialog.show();
        // 标题
        TextView tv_bumen = (TextView) view.findViewById(R.id.tv_title);
        tv_bumen.setText("请选择考勤范围");
        // 取消
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setTag(3);
        // listview
        ListView lv_bumen = (ListView) view.findViewById(R.id.lv_bumen);
        // This local shadows the modes field; its items are the labels written straight into
        // tv_distance.
        List<String> list = new ArrayList<>();
        list.add("不设置");
        list.add("5米");
        list.add("10米");
        list.add("20米");
        list.add("50米");
        list.add("100米");
        list.add("200米");
        list.add("300米");
        list.add("500米");
        list.add("1000米");
        list.add("其它");
        lv_bumen.setAdapter(new ScopeAdapter(list, KaoQinSetActivity.this));
        tv_cancel.setOnClickListener(this);
        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = (String) parent.getAdapter().getItem(position);
                dialog.dismiss();
                backgroundAlpha(1);
                if ("其它".equals(str)) {
                    // The window stays dimmed while the custom popup is open and is restored by
                    // that popup's dismiss listener.
                    backgroundAlpha(0.8f);
                    showPopopwindow_qita();
                } else {
                    tv_distance.setText(str);
                }
            }
        });
    }

    private void showPopopwindow_qita() {
        View view = LayoutInflater.from(this).inflate(R.layout.input_qita, null, false);
        // Created focusable so the number field inside can take keyboard input.
        mPopWindow_qita = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_qita.setContentView(view);
        LinearLayout ll_cancel_zhiwu = (LinearLayout) view.findViewById(R.id.ll_cancel_zhiwu);
        tv_sure_zhiwu = (TextView) view.findViewById(R.id.tv_sure_zhiwu);
        et_zhiwei = (EditText) view.findViewById(R.id.et_zhiwei);
        et_zhiwei.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextHintTextSize.setHintTextSize(et_zhiwei, "最小5米，最大2000米", 15);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("请输入考勤范围");
        ll_cancel_zhiwu.setOnClickListener(this);
        tv_sure_zhiwu.setOnClickListener(this);
        mPopWindow_qita.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // 显示PopupWindow
        mPopWindow_qita.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0 leaves the window fully opaque and lower values dim it, e.g. 0.8 while the
        // custom-range popup shows.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is stopped in onPause, onStop and here; only the handler starts it
        // again.
        locationClient.stop();
        mapView.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 地图更新
        mapView.onResume();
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
        mapView.onPause();
    }

    /**
     * 选择上下班时间的回调
     *
     * @param position 考勤模式的位置
     * @param status   1为上班，2为下班
     */
    @Override
    public void showTimeSelect(int position, int status) {
        // 隐藏软键盘
        CommonUtil.hintKbTwo(KaoQinSetActivity.this);
        // The keyboard is hidden first so it does not cover the picker.
        this.selectTime(position, status);
    }

    /**
     * 点击添加考勤模式
     */
    public void onclick(View v) {
        // The binder wires both rl_addNew and tv to this method, but only rl_addNew acts.
        if (v.getId() == R.id.rl_addNew) {
            //点击添加,刚进来的时候，如果考勤列表为空，则直接添加一个固定的考勤方式
            if (list.size() == 0) {
                addNew();
                //判断添加之前list里面的数据，是否填写完整
            } else if (list.size() == 3) {
                ToastUtils.showToast(this, getString(R.string.str191));
            } else {
                isNull(ADDNEW);
            }
        }

    }

    /**
     * 判断每一项是否已经全部填写
     *
     * @param inputJCSet 添加新项或发布设置
     */
    private void isNull(int inputJCSet) {
        // Sums each mode's day share after normalising it with CommonUtil.m1; the sum is compared
        // bit-for-bit with sum_days, so 0.5 and 0.5 pass while any total that is not exactly 1.0
        // is rejected.
        double days_all = 0;
        //循环数据，是否有空的，如果都不为空，则执行添加操作，不然提示填写完整
        for (int i = 0; i < list.size(); i++) {
            KaoQinTypeBean kaoQinTypeBean = list.get(i);
            String ssm_name = kaoQinTypeBean.getSsm_name();
            String sign_start_time = kaoQinTypeBean.getSign_start_time();
            String sign_end_time = kaoQinTypeBean.getSign_end_time();
            int sign_before_time = kaoQinTypeBean.getSign_before_time();
            int sign_after_time = kaoQinTypeBean.getSign_after_time();
            String rest_week_this = kaoQinTypeBean.getRest_week_this();
            String rest_week_next = kaoQinTypeBean.getRest_week_next();
            String days = kaoQinTypeBean.getDays();
            // An empty day text is skipped and adds nothing to the total.
            if(!TextUtils.isEmpty(days)){
                days = CommonUtil.m1(days);
                kaoQinTypeBean.setDays(days);
                days_all = Arith.add(days_all, Double.parseDouble(days));
            }
            // The first missing field of the first incomplete mode stops the loop with its own
            // toast; 0 for the before or after time also counts as missing.
            if (TextUtils.isEmpty(ssm_name)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent684));
                flag = false;
                break;
            } else if ("00:00".equals(sign_start_time)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent685));
                flag = false;
                break;
            } else if ("00:00".equals(sign_end_time)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent686));
                flag = false;
                break;
            } else if (sign_before_time == 0) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent687));
                flag = false;
                break;
            } else if (sign_after_time == 0) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent688));
                flag = false;
                break;
            } else if (TextUtils.isEmpty(rest_week_this)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent689));
                flag = false;
                break;
            } else if (TextUtils.isEmpty(rest_week_next)) {
                ToastUtils.showToast(this, getResources().getString(R.string.textContent690));
                flag = false;
                break;
            } else {
                flag = true;
            }
        }
        if (flag) {
            if (inputJCSet == ADDNEW) {
                addNew();
            } else {
                // Only reached for PUBLISH_SET, after every mode passed the checks above.
                if(Double.doubleToLongBits(days_all)!=Double.doubleToLongBits(sum_days)){
                    ToastUtils.showToast(this,getString(R.string.str192));
                }else{
                    publishSet();
                }
            }
        }
    }

    /**
     * 添加新的考勤方式
     */
    private void addNew() {
        // Decides whether the existing modes still carry the previous even share; once any share
        // was edited, the user's values are kept.
        bool=true;
        for (int i = 0; i < list.size(); i++) {
            KaoQinTypeBean kaoQinTypeBean = list.get(i);
            String days = kaoQinTypeBean.getDays();
            double double_days = TextUtils.isEmpty(days) ? 0 : Double.parseDouble(days);
            if(Double.doubleToLongBits(double_average)!=Double.doubleToLongBits(double_days)){
                bool=false;
            }
        }
        //添加新的一项
        KaoQinTypeBean kaoQinTypeBean = new KaoQinTypeBean();
        // This placeholder is replaced below by the remainder of sum_days.
        kaoQinTypeBean.setDays("1");
        list.add(kaoQinTypeBean);
        double days_sum = 0;
        int size = list.size();
        // Even share for the new size before CommonUtil.m3 is applied, e.g. two modes give 0.5 and
        // three give about 0.333.
        double add = sum_days / size;
        double_average = CommonUtil.m3(add);
        // Only indexes before the new last item are visited; their shares are reset only while
        // bool is true.
        for (int i = 0; i < list.size(); i++) {
            if(i<list.size()-1){
                if(bool){
                    list.get(i).setDays(double_average + "");
                }
                String item_days = list.get(i).getDays();
                days_sum += TextUtils.isEmpty(item_days) ? 0 : Double.parseDouble(item_days);
            }else{
                break;
            }
        }
        // The new mode takes what is left of sum_days: with one existing share reset to 0.5 it
        // gets 1 - 0.5 = 0.5; if kept shares already exceed 1, e.g. 0.7 and 0.6, the remainder is
        // negative and the new share is left empty.
        double days_cha = Arith.sub(sum_days, days_sum);
        if(Double.doubleToLongBits(1)!=Double.doubleToLongBits(days_cha) && days_cha<0){
            list.get(list.size()-1).setDays("");
        }else{
            list.get(list.size()-1).setDays((days_cha)+"");
        }
        // The adapter is created on the first add and only refreshed after that.
        if (adapter == null) {
            adapter = new KaoQinTypeAdapter(list, this);
            adapter.setCallback(this);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
