/*
 * Tells the user that a trip ended. It first clears the trip and hides the info through the
 * fragment's presenter. It then opens a confirm dialog whose message and answer listener depend on
 * the cancel code. Codes other than the three handled ones only clear the trip and hide the info.
 */
package com.midero.phucxuyen.screen.map;

import android.content.Context;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

final class TripCancelDialogRunnable implements Runnable {
    final int cancelCode;
    final MapFragment mapFragment;

    TripCancelDialogRunnable(MapFragment mapFragment, int i10) {
        this.mapFragment = mapFragment;
        this.cancelCode = i10;
    }

    @Override
    public final void run() {
        // The trip is cleared and the info hidden for every code, including unknown ones, before
        // any dialog is shown.
        mapFragment.getPresenter().clearTrip();
        mapFragment.getPresenter().hideInfo();
        // 1001: cancelled by the user, 1002: by the driver, 1003: by an admin
        switch (cancelCode) {
            case 1001: {
                DialogUtils dialogUtils = DialogUtils.instance;
                Context context = mapFragment.getContext();
                // Fragment.getContext() is null when the fragment is not attached. In that case a
                // NullPointerException is thrown and no dialog appears.
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                // The user-cancel dialog uses the success title and hands its answers to
                // StateCheckCallback.
                dialogUtils.showConfirmDialog(context, R.string.cancel_trip_successed, R.string.user_cancel_trip, -1, -1, true, false,
                        new StateCheckCallback(this));
                break;
            }
            case 1002: {
                DialogUtils dialogUtils = DialogUtils.instance;
                Context context = mapFragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                // The driver-cancel and admin-cancel dialogs share the trip-canceled title and
                // differ only in message and listener.
                dialogUtils.showConfirmDialog(context, R.string.trip_has_canceled, R.string.driver_cancel_trip, -1, -1, true, false,
                        new ReselectCheckCallback(this));
                break;
            }
            case 1003: {
                DialogUtils dialogUtils = DialogUtils.instance;
                Context context = mapFragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                dialogUtils.showConfirmDialog(context, R.string.trip_has_canceled, R.string.admin_cancel_trip, -1, -1, true, false,
                        new AdminCancelListener(this));
                break;
            }
            default:
                break;
        }
    }
}
