// Stand-in for Baidu Search's PoiSearch (com.baidu.mapapi.search.poi): there is no place database
// here; the one known place is the configured location fix (BDLocation.configured(), see
// standin.location). A nearby search finds it when it lies within the radius (the keyword cannot be
// matched against categories, so it does not filter). The result comes asynchronously on the main
// thread, to the listener set by then.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = new ArrayList<>();
        BDLocation place = BDLocation.configured();
        LatLng at = new LatLng(place.getLatitude(), place.getLongitude());
        if (option.location != null && DistanceUtil.getDistance(option.location, at) <= option.radius) {
            PoiInfo poi = new PoiInfo();
            poi.name = place.getAddrStr();
            poi.address = place.getCity() + place.getDistrict() + place.getStreet();
            poi.location = at;
            found.add(poi);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        return true;
    }
}
