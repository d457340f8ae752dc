/*
 * Location operations that SplashPresenter delegates: a settings check and location updates tied
 * to an activity, plus onDestroy for cleanup.
 */
package com.midero.phucxuyen.screen.splash;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface LocationHelper {
    void checkLocationSettings(@NotNull Activity activity);

    void onDestroy();

    void requestLocationUpdates(@NotNull Activity activity);
}
