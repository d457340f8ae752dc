/*
 * Countdown timer that, on finish, logs the presenter's current latitude and longitude and sends
 * that location over the application socket when it is connected. It then starts the timer
 * returned by MapPresenter.getLocationTimer rather than calling its own start. The chain stops
 * once the presenter reports the driver list stopped. Ticks are ignored.
 */
package com.midero.phucxuyen.screen.map;

import android.os.CountDownTimer;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.SocketManager;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class DriverLocationTimer extends CountDownTimer {
    DriverLocationTimer(MapPresenter presenter, int index, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Returning here also skips the start at the end, so this instance starts no further
        // timer.
        if (MapPresenter.isDriverListStopped(presenter)) {
            return;
        }
        // Missing instances throw inside the try and are only logged; the next timer starts either way
        try {
            if (MapPresenter.getCurrentLocation(presenter) != null ) {
                LatLng location = MapPresenter.getCurrentLocation(presenter);
                if (location == null) {
                    Intrinsics.throwNpe();
                }
                // The first log line is latitude, a space, then longitude, for example "12.5
                // 34.25".
                StringBuilder builder = new StringBuilder().append(String.valueOf(location.latitude)).append(" ");
                LatLng sameLocation = MapPresenter.getCurrentLocation(presenter);
                if (sameLocation == null) {
                    Intrinsics.throwNpe();
                }
                DebugLog.INSTANCE.debug(builder.append(sameLocation.longitude).toString());
                // This second line logs the LatLng in its own toString form.
                DebugLog.INSTANCE.debug("getSocketUtil().emitCurrentLocationAndGetListDriver " + MapPresenter.getCurrentLocation(presenter));
                MideroApplication application = MideroApplication.Companion.getInstance();
                if (application == null) {
                    Intrinsics.throwNpe();
                }
                SocketManager socketManager = application.getSocketManager();
                if (socketManager == null) {
                    Intrinsics.throwNpe();
                }
                if (socketManager.isConnected()) {
                    application = MideroApplication.Companion.getInstance();
                    if (application == null) {
                        Intrinsics.throwNpe();
                    }
                    SocketManager connectedSocket = application.getSocketManager();
                    // Unlike DriverListTimer, a null socket manager here throws, and the exception
                    // is caught and logged below.
                    if (connectedSocket == null) {
                        Intrinsics.throwNpe();
                    }
                    connectedSocket.sendDriverLocation(MapPresenter.getCurrentLocation(presenter));
                }
            }
        } catch (Exception e) {
            String text = e.getMessage();
            if (text != null) {
                DebugLog.INSTANCE.debug(text);
            }
        }

        MapPresenter.getLocationTimer(presenter).start();
    }

    final MapPresenter presenter;
    final int index;
}
