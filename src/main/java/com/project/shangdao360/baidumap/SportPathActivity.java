/*
 * Records a walked route point by point. Once location permission is held, initLocation starts a
 * location client whose listener passes every usable fix to addPoint, and each tap on the record
 * button asks the client for one more. addPoint is the only place that changes state: it appends
 * the fix to path, grows distance by the leg from the previous point, stores the fix as the
 * current location and redraws every marker. The client exists only after permission is granted,
 * so onClick and onDestroy check it for null first.
 */
package com.project.shangdao360.baidumap;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.project.shangdao360.R;
import com.project.shangdao360.baidumap.model.CurrentLocation;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动轨迹: records the device's position each time 记录位置 is tapped (the first one on opening),
 * marks every recorded point on the map and shows how many there are and the distance walked
 * along them. The latest fix is kept in CurrentLocation.
 */
public class SportPathActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView tv_distance;
    private LocationClient locationClient;
    /**
     * Recorded points in the order the fixes arrived; the last entry is the newest fix and is the
     * one drawn with the own-location icon.
     */
    private List<LatLng> path = new ArrayList<>();
    /**
     * Running sum in meters of the legs between consecutive points in path. It is only ever added
     * to, so it stays 0 until a second point arrives.
     */
    private double distance;
    private String[] permission_location = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_path);
        mapView = findViewById(R.id.mapView);
        tv_distance = findViewById(R.id.tv_distance);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_record).setOnClickListener(this);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // initLocation runs only with permission granted, either right away or from the request
        // callback. On denial locationClient stays null, and the record button then shows the
        // permission toast instead of asking for a fix.
        if (!MPermissionUtils.checkPermissions(this, permission_location)) {
            MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(SportPathActivity.this, "请到授权管理打开权限");
                }
            });
        } else {
            initLocation();
        }
    }

    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                int type = location.getLocType();
                // Fixes of any other type, such as failed lookups, are dropped so no bogus point
                // enters the path or the distance.
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeOffLineLocation) {
                    return;
                }
                addPoint(new LatLng(location.getLatitude(), location.getLongitude()));
            }

            @Override
            public void onConnectHotSpotMessage(String connectWifiMac, int connectHotSpotMessage) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes come in the map's own bd09ll coordinates, so they can be placed as markers and
        // measured with DistanceUtil without conversion.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void addPoint(LatLng point) {
        CurrentLocation.latitude = point.latitude;
        CurrentLocation.longitude = point.longitude;
        CurrentLocation.locTime = System.currentTimeMillis();
        // The first point has no previous one and adds no distance. Example: points A, B and C
        // with legs of 40.6 m and 25.9 m give a distance of 66.5, shown as 66.
        if (path.size() > 0) {
            distance += DistanceUtil.getDistance(path.get(path.size() - 1), point);
        }
        path.add(point);
        // Clearing and redrawing every marker keeps exactly one own-location icon, on the newest
        // point; the point that held it before becomes a plain point.
        baiduMap.clear();
        for (int i = 0; i < path.size(); i++) {
            int icon = i == path.size() - 1 ? R.mipmap.me_location : R.mipmap.point;
            baiduMap.addOverlay(new MarkerOptions().position(path.get(i)).icon(BitmapDescriptorFactory.fromResource(icon)));
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 18));
        // The cast drops the fraction, so 99.9 meters reads as 99.
        tv_distance.setText("已记录" + path.size() + "个位置，共" + (int) distance + "米");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_record:
                // Null means permission was never granted, so there is no client to ask.
                if (locationClient == null) {
                    ToastUtils.showToast(this, "请到授权管理打开权限");
                } else {
                    // Each request delivers one new fix.
                    if (locationClient.isStarted()) {
                        locationClient.requestLocation();
                    } else {
                        // Starting a stopped client also leads to a fix, as it does on opening.
                        locationClient.start();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient is null when permission was denied, so it is stopped only if it was ever
        // built.
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
    }
}
