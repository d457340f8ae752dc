/*
 * Countdown timer that estimates a time until arrival from the distance between the presenter's
 * current location and the application's first station. While ticking, it marks the measurement
 * unfinished and cancels itself once the presenter reports measuring stopped. On finish, it marks
 * the measurement finished and starts the presenter's location timer. It then logs the raw
 * estimate and shows a rounded one on the view, skipping both when the station list is empty. A
 * null application, station list or view throws a NullPointerException.
 */
package com.midero.phucxuyen.screen.map;

import android.os.CountDownTimer;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MeasureTimer extends CountDownTimer {
    MeasureTimer(MapPresenter presenter, long millis, long countDownInterval) {
        super(millis, countDownInterval);

        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The finished flag is cleared on every tick, so the presenter reads false for the whole
        // countdown.
        MapPresenter.setMeasureFinished(presenter, false);
        if(MapPresenter.isMeasuringStopped(presenter)){
            DebugLog.INSTANCE.debug("stopMeasuring");
            // After cancel, CountDownTimer delivers no more ticks and no onFinish.
            cancel();
           return;
        }
    }

    @Override
    public void onFinish() {
        MapPresenter mapPresenter = presenter;
        MapPresenter.setMeasureFinished(mapPresenter, true);
        // If measuring was stopped, the flag still becomes true, but no location timer starts and
        // no estimate is shown.
        if(MapPresenter.isMeasuringStopped(mapPresenter)){
          return;
        }
        DebugLog.INSTANCE.debug("measure");
        // The location timer starts before the station checks, so it runs even when no station
        // exists.
        MapPresenter.getLocationTimer(mapPresenter).start();
        MideroApplication application = MideroApplication.Companion.getInstance();
            if(application == null) {
                Intrinsics.throwNpe();
                return;
            }
        List<Station> stations = application.getStations();
         if(stations == null) {
                Intrinsics.throwNpe();
                return;
            }
                // Only the first station in the list is measured against.
                if (!stations.isEmpty()) {
                    DebugLog debugLog = DebugLog.INSTANCE;
                    StringBuilder builder = (new StringBuilder()).append("onFinish: timeComing: ");
                    MapUtils mapUtils = MapUtils.INSTANCE;
                    LatLng currentLatLng = MapPresenter.getCurrentLocation(mapPresenter);
                    application = MideroApplication.Companion.getInstance();
                    if (application == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                    List<Station> stations_ = application.getStations();
                    if (stations_ == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                    double d = mapUtils.distanceBetween(currentLatLng, stations_.get(0).getLatLng());
                    // The logged value is the unrounded quotient; a distance of 750 logs 2.5.
                    debugLog.debug(builder.append(d / 300).toString());
                    MapPresenter.MapView mapView = MapPresenter.getView(mapPresenter);
                    if (mapView == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                    // The estimate is computed again from fresh values before it is shown
                    MapUtils utils = MapUtils.INSTANCE;
                    LatLng latLng = MapPresenter.getCurrentLocation(mapPresenter);
                    application = MideroApplication.Companion.getInstance();
                    if (application == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                    List<Station> currentStations = application.getStations();
                    if (currentStations == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                    double distance = utils.distanceBetween(latLng, currentStations.get(0).getLatLng());
                    // The cast drops the fraction and 1 is added. So 750 shows 3, 299 shows 1 and
                    // 0 shows 1, and the view never receives 0.
                    mapView.showTimeComing((int)(distance / 300) + 1);
                }

    }

    final MapPresenter presenter;
}
