/*
 * Replays a queue of driver tracking points on the map, one point at a time, while the fragment's
 * tracking flag stays set. The flag is raised before the work starts and cleared after it ends.
 * The background step only publishes progress, so the whole loop runs in onProgressUpdate on the
 * main thread, where map objects may be touched. For each point it either moves the existing
 * driver marker there or, if none is placed, asks the map manager to draw one with a callback that
 * finishes it. Points are removed from the shared list as they are handled.
 */
package com.midero.phucxuyen.screen.map;

import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.JourneyCoordinate;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarkerAnimationTask extends AsyncTask<Void, Void, Void> {
    final MapFragment screen;
    /**
     * Consumed from the front by onProgressUpdate and also read by the marker callbacks, so its
     * contents change as the task runs; the constructor keeps the caller's list object itself.
     */
    final ArrayList stations;

    MarkerAnimationTask(MapFragment mapFragment, ArrayList arrayList) {
        this.screen = mapFragment;
        this.stations = arrayList;
    }

    @Override
    @Nullable
    protected Void doInBackground(@NotNull Void... voidArr) {
        Intrinsics.checkParameterIsNotNull(voidArr, "voids");
        // Does no background work; publishing progress sends control back to the main thread, and
        // that update is queued ahead of onPostExecute, so the loop sees the flag still true.
        publishProgress(new Void[0]);
        return null;
    }

    @Override
    protected void onPostExecute(@Nullable Void voidR) {
        super.onPostExecute(voidR);
        // Clears the fragment's tracking flag once the update has run.
        MapFragment.setTracking(this.screen, false);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Set before doInBackground so the loop condition in onProgressUpdate holds on entry.
        MapFragment.setTracking(this.screen, true);
    }

    @Override
    protected void onProgressUpdate(@NotNull Void... voidArr) {
        Intrinsics.checkParameterIsNotNull(voidArr, "values");
        super.onProgressUpdate(Arrays.copyOf(voidArr, voidArr.length));
        // Stops when the list is empty or when the fragment's tracking flag is cleared; each pass
        // removes exactly one point, so a list of n points takes at most n passes.
        while (MapFragment.isTracking(this.screen) && !this.stations.isEmpty()) {
            if (!TextUtils.isEmpty(((JourneyCoordinate.Tracking) this.stations.get(0)).getCoordinate())) {
                LatLng parseLatLng = MapUtils.INSTANCE.parseLatLng(((JourneyCoordinate.Tracking) this.stations.get(0)).getCoordinate());
                Marker driverMarker = MapFragment.getDriverMarker(this.screen);
                // A marker counts as placed only when it exists and reports a position; otherwise
                // a new marker is drawn.
                boolean markerPlaced = false;
                if (driverMarker != null) {
                    Marker currentMarker = MapFragment.getDriverMarker(this.screen);
                    markerPlaced = (currentMarker != null ? currentMarker.getPosition() : null) != null;
                }
                if (markerPlaced) {
                    MideroApplication instance4 = MideroApplication.Companion.getInstance();
                    // The application instance must exist; a null instance throws a
                    // NullPointerException and ends the loop with points still queued.
                    if (instance4 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Without an app config the marker is not moved, but the single-point rotation
                    // below still runs.
                    if (instance4.getAppConfig() != null) {
                        MapManager mapManager3 = MapFragment.getMapManager(this.screen);
                        // A missing map manager skips the move silently here, unlike the other
                        // null checks in this loop, which throw.
                        if (mapManager3 != null) {
                            Marker driverMarker2 = MapFragment.getDriverMarker(this.screen);
                            if (driverMarker2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            MideroApplication instance5 = MideroApplication.Companion.getInstance();
                            if (instance5 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig config = instance5.getAppConfig();
                            if (config == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.Detail detail = config.getDetail();
                            if (detail == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The animation length is the configured interval plus 1000, so an
                            // interval of 3000 gives 4000.
                            mapManager3.effectDriverMarkerMove(driverMarker2, parseLatLng, detail.getInterval() + 1000);
                        }
                    }
                    // Only on the last remaining point is the marker turned, toward that same
                    // point's coordinate; with three points queued, the first two only move and
                    // the third also rotates.
                    if (this.stations.size() == 1) {
                        MapManager mapManager4 = MapFragment.getMapManager(this.screen);
                        if (mapManager4 != null) {
                            Marker driverMarker3 = MapFragment.getDriverMarker(this.screen);
                            MapUtils mapUtils = MapUtils.INSTANCE;
                            Marker driverMarker4 = MapFragment.getDriverMarker(this.screen);
                            if (driverMarker4 != null) {
                                LatLng latLng = driverMarker4.getPosition();
                                Intrinsics.checkExpressionValueIsNotNull(latLng, "driverMarker!!.position");
                                Location location = mapUtils.toLocation(latLng);
                                String coordinate = ((JourneyCoordinate.Tracking) this.stations.get(this.stations.size() - 1)).getCoordinate();
                                if (coordinate != null) {
                                    mapManager4.rotateMarker(driverMarker3, location.bearingTo(MapUtils.INSTANCE.parseLocation(coordinate)));
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    }
                } else {
                    // With no placed marker, the icon comes from the resumed trip's service when a
                    // resume response exists, and otherwise from the selected service; a null
                    // image on either path draws nothing for this point.
                    MideroApplication instance = MideroApplication.Companion.getInstance();
                    if (instance == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (instance.getResumeTripResponse() != null) {
                        MideroApplication instance2 = MideroApplication.Companion.getInstance();
                        if (instance2 != null) {
                            ResumeTripResponse currentTrip = instance2.getResumeTripResponse();
                            if (currentTrip != null) {
                                ResumeTripResponse.Service service = currentTrip.getService();
                                if (service != null) {
                                    String img_marker = service.getImg_marker();
                                    if (img_marker != null) {
                                        MapManager mapManager = MapFragment.getMapManager(this.screen);
                                        if (mapManager != null) {
                                            // Draws at the fragment's last whole-number zoom and
                                            // hands over MarkerAddedCallback to build the marker.
                                            mapManager.drawDriverComingOrOnTrip(img_marker, MapUtils.INSTANCE.parseLatLng(((JourneyCoordinate.Tracking) this.stations.get(0)).getCoordinate()), MapFragment.getLastZoom(this.screen), new MarkerAddedCallback(this));
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        MideroApplication instance3 = MideroApplication.Companion.getInstance();
                        if (instance3 != null) {
                            GetServiceResponse.Services services = instance3.getSelectedService();
                            if (services != null) {
                                String markerImage = services.getImgMarker();
                                if (markerImage != null) {
                                    MapManager mapManager2 = MapFragment.getMapManager(this.screen);
                                    if (mapManager2 != null) {
                                        // Same drawing call as the resume path, with
                                        // MarkerAddedFallbackCallback.
                                        mapManager2.drawDriverComingOrOnTrip(markerImage, MapUtils.INSTANCE.parseLatLng(((JourneyCoordinate.Tracking) this.stations.get(0)).getCoordinate()), MapFragment.getLastZoom(this.screen), new MarkerAddedFallbackCallback(this));
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
                // Removed after handling, whether the marker moved, was drawn or nothing was
                // drawn.
                this.stations.remove(0);
            } else {
                // Points without a coordinate are skipped.
                this.stations.remove(0);
            }
        }
    }
}
