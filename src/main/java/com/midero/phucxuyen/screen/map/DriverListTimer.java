/*
 * Countdown timer that, each time it finishes, sends the presenter's current location over the
 * application socket and then restarts itself. The send therefore repeats once per full countdown
 * until the presenter reports the driver list stopped. A send happens only when a current location
 * exists and the socket reports a connection. Ticks do nothing.
 */
package com.midero.phucxuyen.screen.map;

import android.os.CountDownTimer;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.SocketManager;

import kotlin.jvm.internal.Intrinsics;

public final class DriverListTimer extends CountDownTimer {
    /**
     * millis sets the period between sends; countDownInterval only spaces the ticks, which are
     * ignored.
     */
    DriverListTimer(MapPresenter presenter, long millis, long countDownInterval) {
        super(millis, countDownInterval);

        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        DebugLog.INSTANCE.debug("countDownTimerGetListDrivers finish--------");
        // Returning here also skips start(), which ends the repeating cycle.
        if (MapPresenter.isDriverListStopped(presenter)) {
           return;
        }
        // Missing instances throw inside the try and are only logged; the timer restarts either way
        try {
            if (MapPresenter.getCurrentLocation(presenter) != null ) {
                DebugLog.INSTANCE.debug("getSocketUtil().emitCurrentLocationAndGetListDriver");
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
                    // The socket manager is read again after the connection test, and a null one
                    // here skips the send without throwing.
                    if (connectedSocket != null) {
                        connectedSocket.sendDriverLocation(MapPresenter.getCurrentLocation(presenter));
                    }
                }
            }
        } catch (Exception e) {
            String text = e.getMessage();
            if (text != null) {
                DebugLog.INSTANCE.debug(text);
            }
        }
        // Calling start on a finished CountDownTimer begins another full countdown of the same
        // length.
        start();
    }

    final MapPresenter presenter;
}
