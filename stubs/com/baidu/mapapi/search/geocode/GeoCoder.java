// Stand-in for Baidu Search's GeoCoder (com.baidu.mapapi.search.geocode): with no address database
// here, a point within 1000 m of the configured place (BDLocation.configured()) is described as
// "<its address>附近<n>米"; a point farther away by its coordinates. The result comes
// asynchronously on the main thread, to the listener set by then.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Locale;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        BDLocation place = BDLocation.configured();
        String description;
        if (p == null) {
            description = "";
        } else {
            double d = DistanceUtil.getDistance(p, new LatLng(place.getLatitude(), place.getLongitude()));
            description = d <= 1000 ? place.getAddrStr() + "附近" + Math.round(d) + "米"
                    : String.format(Locale.US, "%.6f,%.6f", p.latitude, p.longitude);
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(description);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
