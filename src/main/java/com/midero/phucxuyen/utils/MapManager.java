/*
 * Wraps a GoogleMap to draw trip station markers, a route polyline and driver icons, and to move
 * or animate its camera. The map and context given to the constructor, setAttribute or setMMap
 * must be non-null before any drawing or camera method runs, since those methods dereference them
 * directly. Station markers and the route line are kept in fields so that clearJourney, or a later
 * drawing call that starts with it, can take them off the map. Driver move animations are
 * collected in arrAnimator so stopMakerAnimatorDriverMove can cancel them, and driver icons are
 * loaded through ImageLoader with marker options that end up with an IMapManager callback.
 */
package com.midero.phucxuyen.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.Station;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapManager {
    /**
     * Route line added by drawRoutes; clearJourney removes it and resets this to null.
     */
    private Polyline polyline;
    private GoogleMap mMap;
    private Context context_;
    /**
     * Single options object reused by every drawDriverComingOrOnTrip call, so each call overwrites
     * the position set by the one before; getOptions exposes the same instance.
     */
    private final MarkerOptions options;
    /**
     * Station markers this manager has added; removeAllStationMarker removes each from the map and
     * empties the list.
     */
    private final ArrayList<Marker> arrStationsMarker;
    /**
     * While true, the two-argument rotateMarker ignores calls; it is only changed through
     * setMarkerRotating.
     */
    private boolean isMarkerRotating;
    /**
     * Rotation length in milliseconds handed to MarkerRotationAnimator by the three-argument
     * rotateMarker and returned by getDuration.
     */
    private final long duration = 1000;
    /**
     * Driver move animators started by effectDriverMarkerMove, kept so they can be cancelled
     * together.
     */
    @NotNull
    private List<ObjectAnimator> arrAnimator;

    /**
     * Kh·ªüi t·∫°o c√°c gi√° tr·ªã ban ƒë·∫ßu.
     *
     * @param googleMap V·∫Ω b·∫£n ƒë·ªì.
     */
    public MapManager(@Nullable GoogleMap googleMap, @Nullable Context context) {
        // Both arguments may be null here; a null map or context makes the drawing and camera
        // methods fail until setAttribute or setMMap supplies them.
        mMap = googleMap;
        context_ = context;
        // D√πng cho c√°c t√≠nh n·ª´ng v·∫Ω marker.
        options = new MarkerOptions();
        arrStationsMarker = new ArrayList<>();
        arrAnimator = new ArrayList<>();
    }

    /**
     * Xo√° t·∫•t c·∫£ marker tr√™n b·∫£n ƒë·ªì, Xo√° {@link Polyline} tr√™n b·∫£n ƒë·ªì.
     */
    public void clearJourney() {
        removeAllStationMarker();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * Takes the line off the map but keeps the reference, unlike clearJourney, so a later
     * clearJourney calls remove on it again.
     */
    public void removePolyline() {
        if (polyline != null) {
            polyline.remove();
        }
    }

    /**
     * G√°n l·∫°i c√°c gi√° tr·ªã ban ƒë·∫ßu.
     *
     * @param googleMap B·∫£n ƒë·ªì.
     * @param context   B·∫Øt {@link Context}.
     */
    public void setAttribute(@NotNull GoogleMap googleMap, @NotNull Context context) {
        mMap = googleMap;
        context_ = context;
    }

    /**
     * Keeps the current zoom but resets tilt and bearing to 0; a null target does nothing.
     */
    public void animateCameraNotZoom(@Nullable LatLng latLng) {
        if (latLng != null) {
            float zoom = mMap.getCameraPosition().zoom;
            CameraPosition cameraPosition = new CameraPosition(latLng, zoom,0, 0);
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Turns the marker by the shortest way round instead of the raw difference, and posts the
     * steps on a Handler bound to the calling thread's Looper, so the caller's thread must have
     * one.
     */
    public void rotateMarker(final @Nullable Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            if (marker != null) {
                final Handler handler = new Handler();
                final long start = SystemClock.uptimeMillis();
                final float startRotation = marker.getRotation();

                float tempRotation = toRotation - startRotation;
                // Folds the difference into 0..180 degrees: a difference of -340 gives 340 % 360 =
                // 340, which is over 180, so 360 - 340 = 20.
                float totalRotation = (float) ((Math.abs(tempRotation) % 360 > 180) ? 360 - Math.abs(tempRotation) % 360 : Math.abs(tempRotation) % 360);
                // Picks the direction: start 350 and target 10 give -340, which lies in [-360,
                // -180], so the angle is +20 and the marker turns forward through 360; start 10
                // and target 350 give +340, outside both ranges, so the angle is -20.
                float angle = totalRotation * ((((tempRotation >= 0 && tempRotation <= 180)) || (tempRotation <= -180 && tempRotation >= -360)) ? 1 : -1);

                final float finalAngle = angle;
                final LinearInterpolator interpolator = new LinearInterpolator();

                handler.post(new MarkerRotationRunnable(start, interpolator, startRotation, finalAngle, handler, this, marker, toRotation));
            }
        }
    }

    /**
     * Unlike the two-argument form it has no isMarkerRotating check, and it passes st through
     * unchanged along with the fixed duration field.
     */
    public void rotateMarker(@NotNull final Marker marker, final float toRotation, final float st) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LinearInterpolator interpolator = new LinearInterpolator();
        handler.post(new MarkerRotationAnimator(start, interpolator,
                duration, toRotation, st, marker, handler));
    }

    @NotNull
    public Marker drawMarker(@Nullable LatLng latLng, int type) {
        // Moves the camera to each new marker at zoom 15 before adding it, so callers that draw
        // several markers see the camera jump to each in turn.
        CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 0);
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        // Types 1, 2 and 3 pick the start, end and middle icons; any other value leaves the map's
        // default marker icon.
        if (type == 1) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_first));
        } else if (type == 2) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_last));
        } else if (type == 3) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_among));
        }
        return mMap.addMarker(options);
    }

    @NotNull
    public Marker drawMarkerNotZoom(@Nullable LatLng latLng, int type) {
        // Same icon choice as drawMarker but leaves the camera where it is.
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        if (type == 1) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_first));
        } else if (type == 2) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_last));
        } else if (type == 3) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_among));
        }
        return mMap.addMarker(options);
    }

    /**
     * Di chuy·ªÉn camera v·ªÅ v·ªã tr√≠ hi·ªán t·∫°i.
     */
    public void moveCamera(@Nullable LatLng latLng) {
        if (latLng != null) {
            CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 0);
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    public void animateCameraZoomLevel15(@NotNull LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition(latLng, 15.0f, 0, 0);
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveCameraZoomLevel15(@NotNull LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition(latLng, 15.0f, 0, 0);
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveCameraNotZoom(@NotNull LatLng latLng) {
        float zoom = mMap.getCameraPosition().zoom;
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom,0, 0);
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * ObjectAnimator drives the marker's "position" property from its current position to latLngTo
     * using LatLngEvaluator; the duration parameter is in milliseconds and hides the field of the
     * same name.
     */
    public void effectDriverMarkerMove(@NotNull final Marker marker, @NotNull LatLng latLngTo, int duration) {
        ObjectAnimator markerAnimator = ObjectAnimator.ofObject(marker, "position",
                new LatLngEvaluator(), marker.getPosition(), latLngTo);
        // Stored before starting so stopMakerAnimatorDriverMove can cancel it.
        arrAnimator.add(markerAnimator);
        markerAnimator.setDuration(duration);
        markerAnimator.start();
    }

    public void stopMakerAnimatorDriverMove() {
        // Animator.isPaused needs API 19, so below KitKat nothing is cancelled and the list keeps
        // growing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (ObjectAnimator animator : arrAnimator) {
                if (animator.isPaused() || animator.isRunning()) {
                    animator.cancel();
                }
            }
            arrAnimator.clear();
        }
    }

    private void removeAllStationMarker() {
        for (Marker marker : arrStationsMarker) {
            marker.remove();
        }
        arrStationsMarker.clear();
    }

    /**
     * Fits the camera around every point with 15 px padding; LatLngBounds.Builder.build throws
     * IllegalStateException when the list is empty.
     */
    public void coverAndAnimateCameraAllMarker(@NotNull ArrayList<LatLng> arrLatLng) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < arrLatLng.size(); i++) {
            builder.include(arrLatLng.get(i));
        }
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 15);
        mMap.animateCamera(cu);
    }

    public void coverAllMarker(@NotNull ArrayList<LatLng> arrLatLng) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < arrLatLng.size(); i++) {
            // Each pass logs the whole list followed by the literal text "[i]".
            DebugLog.INSTANCE.debug("cover_____________: " + arrLatLng + "[i]");
            builder.include(arrLatLng.get(i));
        }
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 15);
        mMap.animateCamera(cu);
    }

    /**
     * Coverage all station marker and draw polyLine history journey.
     *
     * @param arrStations arrStations
     * @param arrLatLngs arrLatLngs
     */
    public void drawHistory(@NotNull final ArrayList<Station> arrStations, final @NotNull ArrayList<LatLng> arrLatLngs) {
        // PolylineDrawTask receives this manager together with the points and stations.
        new PolylineDrawTask(this, arrLatLngs, arrStations).execute();
    }

    /**
     * Replaces only the station markers; the route line stays.
     */
    public void drawAndNotZoomAndNotMoveCameraAllMarkerStations(@NotNull ArrayList<Station> arrStations) {
        removeAllStationMarker();

        for (int i = 0; i < arrStations.size(); i++) {
            // Stations with no position or a latitude of exactly 0 are skipped, but icon choice
            // still follows the list index: with four stations and the last skipped, index 0 gets
            // the start icon, indexes 1 and 2 the middle icon, and none gets the end icon.
            if (arrStations.get(i).getLatLng() != null && arrStations.get(i).getLatLng().latitude != 0) {
                Marker marker;
                if (i == 0) {// station start
                    marker = drawMarkerNotZoom(arrStations.get(i).getLatLng(), 1);
                } else if (i == arrStations.size() - 1) {// station destination
                    marker = drawMarkerNotZoom(arrStations.get(i).getLatLng(), 2);
                } else {// station middle
                    marker = drawMarkerNotZoom(arrStations.get(i).getLatLng(), 3);
                }
                arrStationsMarker.add(marker);
            }
        }
    }

    /**
     * V·ªõi nh·ªØng {@link Station} c√≥ {@link LatLng} = {@code LatLng(0,0) } th√¨ s·∫Ω
     * b·ªã lo·∫°i ra kh·ªèi danh s√°ch khi th·ª±c hi·ªán v·∫Ω marker tr√™n b·∫£n ƒë·ªì. Camera c≈©ng
     * s·∫Ω kh√¥ng h∆∞·ªõng t·ªõi nh·ªØng v·ªã tr√≠ n√†y.
     *
     * @param arrStations arrStations
     */
    public void drawAndCoverAllMarkerStation(@NotNull ArrayList<Station> arrStations) {
        // Clears both markers and route line, unlike
        // drawAndNotZoomAndNotMoveCameraAllMarkerStation.
        clearJourney();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int countPointResponse = 0;
        for (int i = 0; i < arrStations.size(); i++) {
            if (arrStations.get(i).getLatLng() != null && arrStations.get(i).getLatLng().latitude != 0) {
                countPointResponse += 1;
                builder.include(arrStations.get(i).getLatLng());
                Marker marker;
                if (i == 0) {// station start
                    // drawMarker also moves the camera to this station at zoom 15; the final
                    // camera step below relies on that for the single-station case.
                    marker = drawMarker(arrStations.get(i).getLatLng(), 1);
                } else if (i == arrStations.size() - 1) {// station destination
                    marker = drawMarker(arrStations.get(i).getLatLng(), 2);
                } else {// station middle
                    marker = drawMarker(arrStations.get(i).getLatLng(), 3);
                }
                arrStationsMarker.add(marker);
            }
        }

        if (countPointResponse == 1) {
            // With one valid station the camera is already centred on it from drawMarker, so only
            // the zoom is set.
            mMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        } else if (countPointResponse > 0) {
            LatLngBounds bounds = builder.build();
            int width = context_.getResources().getDisplayMetrics().widthPixels;
            int height = context_.getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.10);
            // Bounds are fitted to the full screen size with 100 px less height and a padding of
            // 10 % of the width: on a 1080 x 1920 display that is 1080 x 1820 with 108 px padding.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height - 100, padding);
            mMap.moveCamera(cu);
        }
    }

    @NotNull
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Obj g·ªçi interface s·∫Ω qu·∫£n l√Ω object B√™n ngo√†i
     */
    public interface IMapManager {
        /**
         * Receives marker options once the driver icon has been loaded.
         */
        void applyOptions(@NotNull MarkerOptions options);
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean isMarkerRotating() {
        return isMarkerRotating;
    }

    public final void setMarkerRotating(boolean markerRotating) {
        isMarkerRotating = markerRotating;
    }

    public final GoogleMap getMMap() {
        return mMap;
    }

    public final void setMMap(GoogleMap googleMap) {
        mMap = googleMap;
    }

    @NotNull
    public final List<ObjectAnimator> getArrAnimator() {
        return arrAnimator;
    }

    /**
     * Replacing the list means animators started earlier are no longer cancelled by
     * stopMakerAnimatorDriverMove.
     */
    public final void setArrAnimator(@NotNull List<ObjectAnimator> arrAnimator) {
        this.arrAnimator = arrAnimator;
    }

    public final MarkerOptions getOptions() {
        return options;
    }

    /**
     * Draw coordinate onto map
     *
     * @param latLngs latLngs
     */
    public void drawRoutes(@NotNull ArrayList<LatLng> latLngs) {
        // Logs each station held by the application instance before drawing.
        if (MideroApplication.Companion.getInstance().getStations() != null) {
            for (Station station : MideroApplication.Companion.getInstance().getStations()) {
                DebugLog.INSTANCE.debug("Station: " + station.toString());
            }
        }
        // An empty list leaves existing markers and the route line in place.
        if (latLngs.size() > 0) {
            clearJourney();

            // start station
            Marker markerStart = drawMarker(latLngs.get(0), 1);
            arrStationsMarker.add(markerStart);

            // Middle markers come from the application's stations rather than from latLngs, and
            // are only drawn when there are more than two; indexes 0 and last, and stations
            // without a position, are skipped.
            if (MideroApplication.Companion.getInstance().getStations() != null && MideroApplication.Companion.getInstance().getStations().size() > 2) { // middle
                for (int i = 0; i < MideroApplication.Companion.getInstance().getStations().size(); i++) {
                    if (i != 0 && i != MideroApplication.Companion.getInstance().getStations().size() - 1
                            && MideroApplication.Companion.getInstance().getStations().get(i).getLatLng() != null) {
                        Marker marker = drawMarker(MideroApplication.Companion.getInstance().getStations().get(i).getLatLng(), 3);
                        marker.setSnippet(MideroApplication.Companion.getInstance().getStations().get(i).getAddress());
                        // The map keeps one info window open at a time, so only the last middle
                        // marker's window stays visible.
                        marker.showInfoWindow();
                        arrStationsMarker.add(marker);
                    }
                }
            }

            // stop station
            Marker markerStop = drawMarker(latLngs.get(latLngs.size() - 1), 2);
            // With a single point the start and stop markers share the same position.
            arrStationsMarker.add(markerStop);

            // cover to NE POINT and SW POINT
            coverAndAnimateCameraAllMarker(latLngs);

            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(latLngs);
            polylineOptions.width(6);
            polylineOptions.color(-16777216);
            // Kept in the field so clearJourney can remove it before the next route is drawn.
            polyline = mMap.addPolyline(polylineOptions);
        }
    }

    /**
     * @param urlMarker   uri
     * @param latLng      latlng
     * @param mapZoom     zoom value of map
     * @param iMapManager receives the prepared marker options
     */
    public void drawDriverComingOrOnTrip(@NotNull String urlMarker, @NotNull LatLng latLng, int mapZoom, @NotNull IMapManager iMapManager) {
        // Writes into the shared options field, so the loaded icon is applied to options that
        // later calls may overwrite.
        options.position(latLng);
        options.anchor(0.5f, 0.5f);
        options.flat(true);
        ImageLoader.INSTANCE.loadMarker(context_, urlMarker, options, mapZoom, new CallbackForwarder(this, iMapManager));
    }

    public void drawDriverFree(@Nullable String urlMarker, @Nullable LatLng latLng, @Nullable String driverId, int mapZoom, @NotNull IMapManager iMapManager) {
        // Uses fresh options per call, so several free drivers can be loading at once without
        // sharing state.
        MarkerOptions options = new MarkerOptions();

        // A null position leaves the options without one.
        if (latLng != null)
            options.position(latLng);

        options.anchor(0.5f, 0.5f);
        options.snippet(driverId);
        options.flat(true);

        // With a null URL nothing is loaded and nothing from this method reaches iMapManager.
        if (urlMarker != null)
            ImageLoader.INSTANCE.loadMarker(context_, urlMarker, options, mapZoom, new MarkerOptionsCallback(this, options, mapZoom, iMapManager));
    }
}
