// Stand-in for Baidu Map's BaiduMap (com.baidu.mapapi.map): the state of one MapView: centre and
// zoom, the overlays added (the MapView draws them), and the listeners. A move (animateMapStatus
// or a drag on the view) sets the new centre at once and then reports start, change and finish
// on the main thread, as the end of the animation would.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status;
    private boolean myLocationEnabled;
    private OnMapStatusChangeListener statusListener;
    OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
        BDLocation fix = BDLocation.configured();
        status = new MapStatus(new LatLng(fix.getLatitude(), fix.getLongitude()), 12f);
    }

    /**
     * The value is only stored and no location dot is ever drawn, whereas the Baidu SDK shows its
     * my-location layer when this is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.status);
    }

    void moveTo(final MapStatus newStatus) {
        status = newStatus;
        view.invalidate();
        main.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusListener;
                if (l != null) {
                    l.onMapStatusChangeStart(newStatus);
                    l.onMapStatusChange(newStatus);
                    l.onMapStatusChangeFinish(newStatus);
                }
            }
        });
    }

    /**
     * Nothing is returned here, where the Baidu SDK returns the added Overlay so that it can be
     * removed later.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.invalidate();
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }
}
