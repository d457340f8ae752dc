/*
 * Reacts to a location settings check by status code: most codes are only logged, and
 * RESOLUTION_REQUIRED starts the system resolution dialog for the stored activity. The three
 * nested switches are tried in turn, and a code none of them names is ignored.
 */
package com.midero.phucxuyen.screen.splash;

import android.app.Activity;
import android.content.IntentSender;

import com.midero.phucxuyen.utils.DebugLog;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class LocationSettingsCallback<R extends Result> implements ResultCallback<LocationSettingsResult> {
    final Activity activity;

    LocationSettingsCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(@NotNull LocationSettingsResult result1) {
        // These null checks throw before anything is logged if the result or its status is null.
        Intrinsics.checkParameterIsNotNull(result1, "result1");
        Status status = result1.getStatus();
        result1.getLocationSettingsStates();
        Intrinsics.checkExpressionValueIsNotNull(status, "status");
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                DebugLog.INSTANCE.debug("LocationSettingsStatusCodes.SUCCESS");
                return;
            case LocationSettingsStatusCodes.ERROR:
                DebugLog.INSTANCE.debug("LocationSettingsStatusCodes.ERROR");
                return;
            case LocationSettingsStatusCodes.INVALID_ACCOUNT:
                DebugLog.INSTANCE.debug("LocationSettingsStatusCodes.INVALID_ACCOUNT");
                return;
            default:
                switch (status.getStatusCode()) {
                    // Code 4 is matched as a literal and logged under the SIGN_IN_REQUIRED label.
                    case 4:
                        DebugLog.INSTANCE.debug("LocationSettingsStatusCodes.SIGN_IN_REQUIRED");
                        return;
                    case LocationSettingsStatusCodes.NETWORK_ERROR:
                        DebugLog.INSTANCE.debug("LocationSettingsStatusCodes.NETWORK_ERROR");
                        return;
                    default:
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // The dialog's outcome comes back to the activity's
                                    // onActivityResult with request code 14, so that handler has
                                    // to match the same number.
                                    status.startResolutionForResult(this.activity, 14);
                                    return;
                                } catch (IntentSender.SendIntentException ex) {
                                    // If the dialog cannot be launched, the exception message is
                                    // logged when it is non-null and the callback returns without
                                    // retrying.
                                    String message = ex.getMessage();
                                    if (message != null) {
                                        DebugLog.INSTANCE.debug(message);
                                        return;
                                    }
                                    return;
                                }
                            // When settings cannot be changed the case is only logged; no dialog
                            // is shown and no location is requested from here.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                DebugLog.INSTANCE.debug("SETTINGS_CHANGE_UNAVAILABLE");
                                return;
                            // Any other status code is dropped without logging.
                            default:
                                return;
                        }
                }
        }
    }
}
