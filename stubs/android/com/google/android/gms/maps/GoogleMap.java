// Stand-in for the Google Maps Android SDK class GoogleMap: keeps markers, polylines, camera,
// padding, style and settings as state and calls the camera listeners where the SDK would
// (move started at once, idle posted to the main thread after the move); draws nothing.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    /** Width in dp of the whole world at zoom 0. */
    private static final double TILE_DP = 256.0d;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0d, 0.0d), MIN_ZOOM, 0.0f, 0.0f);
    private float maxZoomPreference = MAX_ZOOM;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean myLocationEnabled;
    private MapStyleOptions mapStyle;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;
    private boolean idlePending;

    /** Stand-in plumbing (not SDK API): the map shown in (and sized by) the given view. */
    public GoogleMap(View view) {
        this.view = view;
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /** The animation ends at once: the camera is at its target when this returns. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition target = update.step.apply(this);
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        cameraPosition = clampZoom(target);
        postCameraIdle();
    }

    /** Posts one onCameraIdle to the main thread; moves made before it runs share it. */
    void postCameraIdle() {
        if (idlePending) return;
        idlePending = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                idlePending = false;
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    private CameraPosition clampZoom(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(maxZoomPreference, position.zoom));
        if (zoom == position.zoom) return position;
        return new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    /** Also zooms the camera out to the new limit when it is beyond it. */
    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
        cameraPosition = clampZoom(cameraPosition);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Returns false when the style is not a JSON array of style rules; the style is then not applied. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException | NullPointerException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    /** The camera target is the centre of the area left inside the padding. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    // ---- sizes and Web Mercator maths, shared with CameraUpdateFactory and Projection ----

    int getViewWidth() {
        return view == null ? 0 : view.getWidth();
    }

    int getViewHeight() {
        return view == null ? 0 : view.getHeight();
    }

    int getPaddedWidth() {
        return getViewWidth() - paddingLeft - paddingRight;
    }

    int getPaddedHeight() {
        return getViewHeight() - paddingTop - paddingBottom;
    }

    float getDensity() {
        return view == null ? 1.0f : view.getResources().getDisplayMetrics().density;
    }

    /** World size in dp at the given zoom. */
    static double worldSize(float zoom) {
        return TILE_DP * Math.pow(2.0d, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double xOf(double longitude) {
        return (longitude + 180.0d) / 360.0d;
    }

    /** Latitude as a fraction of the world's height, 0 at the top (Web Mercator). */
    static double yOf(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999d, Math.min(0.9999d, sin));
        return 0.5d - Math.log((1.0d + sin) / (1.0d - sin)) / (4.0d * Math.PI);
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(2.0d * Math.atan(Math.exp((0.5d - y) * 2.0d * Math.PI)) - Math.PI / 2.0d);
    }

    /** Camera that centres the bounds and shows them whole in a width x height pixel area. */
    CameraPosition fitBounds(LatLngBounds bounds, int widthPx, int heightPx) {
        double density = getDensity();
        double widthDp = widthPx / density;
        double heightDp = heightPx / density;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0.0d) lngSpan += 360.0d;
        double xSpan = lngSpan / 360.0d;
        double yNorth = yOf(bounds.northeast.latitude);
        double ySouth = yOf(bounds.southwest.latitude);
        double ySpan = ySouth - yNorth;
        double zoom;
        if (widthDp <= 0.0d || heightDp <= 0.0d) {
            zoom = MIN_ZOOM;
        } else {
            double zoomX = xSpan > 0.0d ? log2(widthDp / (TILE_DP * xSpan)) : Double.POSITIVE_INFINITY;
            double zoomY = ySpan > 0.0d ? log2(heightDp / (TILE_DP * ySpan)) : Double.POSITIVE_INFINITY;
            zoom = Math.min(Math.min(zoomX, zoomY), maxZoomPreference);
        }
        LatLng target = new LatLng(latitudeOf((yNorth + ySouth) / 2.0d), bounds.getCenter().longitude);
        return new CameraPosition(target, (float) zoom, 0.0f, cameraPosition.bearing);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0d);
    }
}
