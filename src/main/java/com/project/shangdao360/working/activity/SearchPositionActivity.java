/*
 * Gets the device position from the Baidu location client and runs Baidu nearby place searches
 * around it, listing the results. onCreate wires back, search and Enter to search(), and starts
 * location only once the fine and coarse location permissions are held. Each location fix stores
 * latLng and addrStr and redraws the list with just the current position. search() needs both a
 * keyword and a fix, and its result redraws the list as the current position followed by the
 * places. A row click broadcasts that row's coordinates and address and closes.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.SearchNearPoiAdapter;
import com.project.shangdao360.working.bean.SearchNearPoiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地点: finds places matching a keyword within 5000 m of the device, nearest first. Row 0 is
 * the current position. A tapped row is broadcast as "com.search_result" (result_address,
 * result_lat, result_lng), which the rule screen (KaoQinSetActivity) shows as its place.
 */
public class SearchPositionActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_search;
    private ListView lv;
    private LocationClient locationClient;
    /**
     * Null until the first fix arrives. search() refuses to run while it is null, and showResult
     * is only reached after it is set.
     */
    private LatLng latLng;
    /**
     * City, district and street from the latest fix. It serves as both the name and the address of
     * the current-position row.
     */
    private String addrStr = "";
    private List<SearchNearPoiBean> list = new ArrayList<>();
    /**
     * Both location permissions are checked and requested together, under request code 1002.
     */
    private String[] permission_location = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_position);
        LinearLayout iv_back = findViewById(R.id.iv_back);
        TextView tv_search = findViewById(R.id.tv_search);
        et_search = findViewById(R.id.et_search);
        lv = findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                // Returns false even after searching, so the Enter event still reaches the
                // EditText.
                return false;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the current position, so tapping it returns the device's own
                // coordinates with addrStr as the address.
                SearchNearPoiBean bean = (SearchNearPoiBean) parent.getAdapter().getItem(position);
                Intent i = new Intent("com.search_result");
                i.putExtra("result_lat", bean.getLatitude());
                i.putExtra("result_lng", bean.getLongitude());
                i.putExtra("result_address", bean.getAddress());
                sendBroadcast(i);
                finish();
            }
        });
        // Location starts only once permission is held. On denial latLng stays null, so every
        // search stops at the locating toast.
        if (!MPermissionUtils.checkPermissions(this, permission_location)) {
            MPermissionUtils.requestPermissionsResult(this, 1002, permission_location, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    initLocation();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(SearchPositionActivity.this, "请到授权管理打开权限");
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
                // Each fix received overwrites latLng and addrStr and redraws the list with only
                // the current-position row, replacing any search results shown.
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                addrStr = location.getCity() + location.getDistrict() + location.getStreet();
                showResult(null);
            }

            @Override
            public void onConnectHotSpotMessage(String connectWifiMac, int connectHotSpotMessage) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll asks for coordinates in Baidu's own lat/lng system, so the coordinates broadcast
        // for row 0 are in that system.
        option.setCoorType("bd09ll");
        // Address details are requested so that getCity, getDistrict and getStreet can fill
        // addrStr.
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void search() {
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, "请输入要搜索的地点");
            return;
        }
        if (latLng == null) {
            ToastUtils.showToast(this, "正在定位，请稍后");
            return;
        }
        CommonUtil.hintKbTwo(this);
        // A new PoiSearch is created for every search.
        PoiSearch poiSearch = PoiSearch.newInstance();
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.location(latLng);
        // The radius is in meters, so places up to 5 km from the fix are returned, sorted nearest
        // first.
        option.radius(5000);
        option.keyword(keyword);
        option.sortType(PoiSortType.distance_from_near_to_far);
        poiSearch.searchNearby(option);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                // An empty or missing result still redraws, leaving only the current-position row.
                if (allPoi == null || allPoi.size() == 0) {
                    ToastUtils.showToast(SearchPositionActivity.this, "没有找到相关地点");
                }
                showResult(allPoi);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
    }

    /**
     * Lists the current position first, then the places found (none before a search).
     */
    private void showResult(List<PoiInfo> allPoi) {
        // Rebuilds the list from scratch and sets a new adapter each time instead of notifying the
        // old one. latLng must be non-null on entry.
        list.clear();
        SearchNearPoiBean current = new SearchNearPoiBean();
        current.setName(addrStr);
        current.setAddress(addrStr);
        current.setLatitude(latLng.latitude);
        current.setLongitude(latLng.longitude);
        list.add(current);
        if (allPoi != null) {
            for (PoiInfo poi : allPoi) {
                SearchNearPoiBean bean = new SearchNearPoiBean();
                bean.setName(poi.name);
                bean.setAddress(poi.address);
                bean.setLatitude(poi.location.latitude);
                bean.setLongitude(poi.location.longitude);
                list.add(bean);
            }
        }
        lv.setAdapter(new SearchNearPoiAdapter(list, this, addrStr));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient exists only if initLocation ran; without permission it is never created.
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}
