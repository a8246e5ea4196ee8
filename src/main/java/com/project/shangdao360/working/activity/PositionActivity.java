/*
 * Lets the user pick a location on a map and hands it back to the calling activity as a result.
 * Once location permission is available, initLocation starts a location client whose listener
 * centres the map on the device. Each time the map stops moving, its centre is reverse-geocoded,
 * and that reply starts nearby place searches whose results fill the list. The user either taps a
 * row to return that place, or presses the confirm button to return the map centre and its
 * description. The fields target_latlng, latLng, addrStr and sematicDescription carry values
 * between these asynchronous callbacks.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.NearPoiAdapter;
import com.project.shangdao360.working.bean.NearPoiBean;

import java.util.ArrayList;
import java.util.List;

public class PositionActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout iv_back;
    private RelativeLayout rl_search;
    private Button btn_sure;
    private MapView mapView;
    private ListView lv;
    private BaiduMap baiduMap;
    /**
     * Rows for the nearby-place adapter. The same list is reused by every search and is emptied
     * only when a new search returns at least one place.
     */
    private List<NearPoiBean> list = new ArrayList<>();
    private List<Poi> poiList;
    /**
     * Map centre after the latest finished pan or zoom, which the confirm button returns.
     */
    private LatLng target_latlng;
    /**
     * Device position from the latest location fix, used by the handler's search.
     */
    private LatLng latLng;
    private LocationClient locationClient;
    private String target_address;
    /**
     * City, district and street of the latest fix joined with no separator.
     */
    private String addrStr;
    private NearPoiAdapter adapter;
    /**
     * Result code sent with both return paths, so the caller must compare against 888 rather than
     * RESULT_OK.
     */
    private int RESULT_CODE = 888;
    /**
     * Reverse-geocoded description of the current map centre, which the confirm button returns
     * under the same key a row click uses for its address.
     */
    private String sematicDescription = "";
    //进入地图权限
    private String[] permission_location = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);

        initView();
    }

    /**
     * 初始化控件、定位权限和列表点击
     */
    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        mapView = (MapView) findViewById(R.id.mapView);
        lv = (ListView) findViewById(R.id.lv);

        iv_back.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so the button must be disabled after it. It
        // stays disabled until a search fills the list.
        btn_sure.setClickable(false);
        // If either location permission is missing, it is requested with code 1002 and location is
        // set up only in the granted callback. Otherwise location is set up at once.
        if (!MPermissionUtils.checkPermissions(this, permission_location)) {//当前是否无以下权限
            MPermissionUtils.requestPermissionsResult(this, 1002,
                    permission_location, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {//定位权限
                            initLocation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(PositionActivity.this, "\u8bf7\u5230\u6388\u6743\u7ba1\u7406\u6253\u5f00\u6743\u9650");
                        }
                    });
        } else {//允许相应权限
            initLocation();
        }

        // A row click returns the chosen place instead of the map centre. It sends that place's
        // latitude, longitude and address under the keys the confirm button uses, then closes the
        // activity.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                NearPoiBean nearPoiBean = (NearPoiBean) adapter.getItem(position);

                Intent i = new Intent();
                i.putExtra("target_lat", nearPoiBean.getLatitude());
                i.putExtra("target_lng", nearPoiBean.getLongitude());
                i.putExtra("sematicDescription", nearPoiBean.getAddress());
                setResult(RESULT_CODE, i);
                finish();
            }
        });
    }

    /**
     * Starts an asynchronous nearby search for the fixed keyword within 5000 metres of latLng,
     * sorted nearest first. str plays no part in the search and is only handed to the adapter.
     */
    private void initPoi(LatLng latLng, final String str) {
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        PoiNearbySearchOption nearBySearchOption = new PoiNearbySearchOption();
        nearBySearchOption.location(latLng);//设置中心点
        nearBySearchOption.radius(5000);//设置半径，单位米
        nearBySearchOption.keyword("\u529e\u516c\u697c");//检索关键字
        //设置排序依据
        nearBySearchOption.sortType(PoiSortType.distance_from_near_to_far);
        mPoiSearch.searchNearby(nearBySearchOption);//发起附近检索请求
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> allPoi = poiResult.getAllPoi();

                // Old rows are dropped only when the new search found something. A null or empty
                // result leaves the current rows and the button state as they were.
                if (allPoi != null && allPoi.size() > 0 && list.size() > 0) {
                    list.clear();
                }
                if (allPoi != null && allPoi.size() > 0) {
                    for (int i = 0; i < allPoi.size(); i++) {
                        NearPoiBean nearPoiBean = new NearPoiBean();
                        nearPoiBean.setName(allPoi.get(i).name);
                        nearPoiBean.setAddress(allPoi.get(i).address);
                        // Each place's coordinates are copied into the bean, and the row click
                        // reads them back from there.
                        double lng = allPoi.get(i).location.longitude;
                        double lat = allPoi.get(i).location.latitude;
                        nearPoiBean.setLatitude(lat);
                        nearPoiBean.setLongitude(lng);
                        list.add(nearPoiBean);
                    }

                    // A fresh adapter is built for every non-empty result, and the results of the
                    // last search to answer are shown.
                    adapter = new NearPoiAdapter(list, PositionActivity.this, str);
                    LogUtil.e("str---" + str);
                    lv.setAdapter(adapter);
                    btn_sure.setClickable(true);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_search:
                // This path finishes the activity without setting any result.
                startActivity(new Intent(this, SearchPositionActivity.class));
                finish();
                break;

            case R.id.btn_sure:
                // Returns the map centre under target_lat and target_lng, together with its
                // reverse-geocoded description.
                Intent i = new Intent();
                i.putExtra("target_lat", target_latlng.latitude);
                i.putExtra("target_lng", target_latlng.longitude);
                i.putExtra("sematicDescription", sematicDescription);
                setResult(RESULT_CODE, i);
                finish();
                break;
        }
    }

    /**
     * Created as a field, so it uses the looper of the thread that builds the activity. It
     * receives message 0 after each reverse geocode and then searches a second time, around the
     * device fix with addrStr. Both searches are then in flight, and whichever answers last fills
     * the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //latLng是定位得到的经纬度，addrStr是地址
                initPoi(latLng, addrStr);
            }
        }
    };

    private void initLocation() {

        // The listener and the options are set before start, so the first fix goes to myListener
        // with these options applied.
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        locationClient.registerLocationListener(myListener);    //注册监听函数
        setLocationOption();
        //启动定位
        locationClient.start();

        // Hides the built-in zoom controls. It also hides the map view's second child if that
        // child is an image or zoom control; INVISIBLE keeps its layout space.
        mapView.showZoomControls(false);
        // 隐藏地图的第二个子视图（图片或缩放控件）
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls))
            child.setVisibility(View.INVISIBLE);
        baiduMap = mapView.getMap();

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        //设置地图状态改变监听
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //获取变换过后的中心经纬度
                target_latlng = baiduMap.getMapStatus().target;
                //对变换后的经纬度做逆地编码
                getClickLocation(target_latlng);
            }
        });
    }

    //实现BDLocationListener的onReceiveLocation方法，处理定位结果
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Plain string concatenation, so a null part appears as the text null.
            addrStr = location.getCity() + location.getDistrict() + location.getStreet();
            latLng = new LatLng(latitude, longitude);
            poiList = location.getPoiList();

            // Moves the map to the fix at zoom level 18 with animation.
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 18);
            baiduMap.animateMapStatus(status);

        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int connectHotSpotMessage) {
        }

    };


    /**
     * Clears all map overlays, then starts an asynchronous reverse geocode of the given point. The
     * listener searches around the field target_latlng, which equals the parameter here because
     * that is the only value ever passed in.
     */
    private void getClickLocation(LatLng latLng) {
        baiduMap.clear();
        GeoCoder geoCoder = GeoCoder.newInstance();
        final ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        //坐标转地址的监听
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                //获取中心点的坐标地址
                sematicDescription = reverseGeoCodeResult.getSematicDescription();
                // Searches around the map centre first and only then posts to the handler, which
                // fixes the order in which the two searches start.
                initPoi(target_latlng, sematicDescription);
                LogUtil.e(sematicDescription + "--\u4e2d\u5fc3\u70b9--");
                handler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * Asks for nearby places, GPS, high-accuracy mode, bd09ll coordinates and address details. The
     * address parts feed addrStr, and the coordinates go straight into a map LatLng.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);
//      打开GPS
        option.setOpenGps(true);
//      高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//      返回百度经纬度坐标
        option.setCoorType("bd09ll");
//      需要地址信息
        option.setIsNeedAddress(true);
//      定位结果包含手机机头方向
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }


    //销毁定位
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        mapView.onDestroy();


    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Restarts the client only if initLocation has already created it, so without permission no
     * fixes arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (locationClient != null) {
            locationClient.start();
        }
    }
}
