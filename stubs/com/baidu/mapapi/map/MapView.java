// Stand-in for Baidu Map's MapView (com.baidu.mapapi.map): no map tiles can be had here, so it is a
// plain FrameLayout that draws the overlays of its BaiduMap (markers, circles) around the map
// centre at the map's zoom. Its child at index 0 is the map surface, filling it as the SDK's does:
// a drag on it pans the centre, a tap is reported as onMapClick with the point under the finger.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private static final double METRES_PER_DEGREE_LAT = 110574.0;
    private static final double METRES_PER_DEGREE_LNG_EQUATOR = 111320.0;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    private LatLng downCentre;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEFEBE3);
        addView(new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return onMapTouch(ev);
            }
        }, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This map has no zoom buttons, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    /**
     * This is empty, as are onPause and onDestroy, because there is no rendering engine to resume,
     * pause or free, which the Baidu SDK's MapView does in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Metres one pixel covers at the map's centre and zoom (256-px tiles, scaled by density). */
    private double metresPerPixel() {
        MapStatus s = map.getMapStatus();
        double density = getResources().getDisplayMetrics().density;
        return 156543.03392 * Math.cos(Math.toRadians(s.target.latitude)) / Math.pow(2, s.zoom) / density;
    }

    private float[] toPixels(LatLng p) {
        LatLng c = map.getMapStatus().target;
        double mpp = metresPerPixel();
        double dx = (p.longitude - c.longitude) * METRES_PER_DEGREE_LNG_EQUATOR * Math.cos(Math.toRadians(c.latitude));
        double dy = (p.latitude - c.latitude) * METRES_PER_DEGREE_LAT;
        return new float[]{(float) (getWidth() / 2.0 + dx / mpp), (float) (getHeight() / 2.0 - dy / mpp)};
    }

    private LatLng fromPixels(LatLng centre, float x, float y) {
        double mpp = metresPerPixel();
        double dLat = (getHeight() / 2.0 - y) * mpp / METRES_PER_DEGREE_LAT;
        double dLng = (x - getWidth() / 2.0) * mpp / (METRES_PER_DEGREE_LNG_EQUATOR * Math.cos(Math.toRadians(centre.latitude)));
        return new LatLng(centre.latitude + dLat, centre.longitude + dLng);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (OverlayOptions o : map.overlays) {
            if (o instanceof CircleOptions) {
                CircleOptions c = (CircleOptions) o;
                if (c.center == null) continue;
                float[] xy = toPixels(c.center);
                float r = (float) (c.radius / metresPerPixel());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(c.fillColor);
                canvas.drawCircle(xy[0], xy[1], r, paint);
                if (c.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(c.stroke.strokeWidth);
                    paint.setColor(c.stroke.color);
                    canvas.drawCircle(xy[0], xy[1], r, paint);
                }
            } else if (o instanceof MarkerOptions) {
                MarkerOptions m = (MarkerOptions) o;
                if (m.position == null || m.icon == null) continue;
                Bitmap icon = BitmapFactory.decodeResource(getResources(), m.icon.resourceId);
                if (icon == null) continue;
                float[] xy = toPixels(m.position);
                // the icon's bottom centre points at the position
                canvas.drawBitmap(icon, xy[0] - icon.getWidth() / 2f, xy[1] - icon.getHeight(), null);
            }
        }
    }

    /** Touches on the map surface. */
    private boolean onMapTouch(MotionEvent ev) {
        // Only a one-finger drag and a tap are handled; pinch zoom, rotation and double-tap zoom,
        // which the Baidu SDK's map gestures give, do nothing here.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downCentre = map.getMapStatus().target;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(ev.getX() - downX) > slop || Math.abs(ev.getY() - downY) > slop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // the point that was under the finger at the start is now under it at the end
                    float x = getWidth() / 2f - (ev.getX() - downX);
                    float y = getHeight() / 2f - (ev.getY() - downY);
                    map.moveTo(new MapStatus(fromPixels(downCentre, x, y), map.getMapStatus().zoom));
                } else if (map.clickListener != null) {
                    map.clickListener.onMapClick(fromPixels(map.getMapStatus().target, ev.getX(), ev.getY()));
                }
                return true;
            default:
                return true;
        }
    }
}
