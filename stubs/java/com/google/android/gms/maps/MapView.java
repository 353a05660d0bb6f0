package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Play services' MapView: a view holding a {@link GoogleMap}. It draws no map
 * tiles; a tap on it is reported to the map's click listener as the point under the finger
 * (Web Mercator projection around the map's camera), or the camera's centre for a click without
 * a touch position.
 */
public class MapView extends FrameLayout {

    private static final String TAG = "MapView";

    private final GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private float touchX = Float.NaN;
    private float touchY = Float.NaN;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new GoogleMap();
        setClickable(true);
    }

    /** Shows the given map (MapFragment's), not a map of its own. */
    MapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setClickable(true);
    }

    // The lifecycle calls an owner must pass on. The stand-in map has no tiles, caches or
    // renderer to start or stop, so they only track whether the map may still be handed out.

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onResume() {
        Log.d(TAG, "Resumed at " + map.getCameraPosition());
    }

    public void onPause() {
        Log.d(TAG, "Paused");
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
        Log.d(TAG, "Low memory: the stand-in map holds no tiles to release");
    }

    /** Hands the map to the callback on the main looper, unless the view is destroyed first. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        map.click(Float.isNaN(touchX) ? map.getCameraPosition().target : pointAt(touchX, touchY));
        touchX = Float.NaN;
        touchY = Float.NaN;
        return handled;
    }

    /** The point shown at the view position, around the camera at its zoom (256 dp world tiles). */
    private LatLng pointAt(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        sinLat = Math.max(-0.9999, Math.min(0.9999, sinLat));
        double centerX = (camera.target.longitude + 180.0) / 360.0 * worldSize;
        double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double pointX = centerX + x - getWidth() / 2.0;
        double pointY = centerY + y - getHeight() / 2.0;
        double longitude = pointX / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * pointY / worldSize))));
        return new LatLng(latitude, longitude);
    }
}
