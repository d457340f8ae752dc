package com.midero.phucxuyen.screen.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.midero.phucxuyen.utils.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Location for the splash screen. Fixes come from the platform LocationManager (GPS and network
 * providers), so no Play services app is needed for them; each fix goes to the callback. The
 * settings check goes through Play services, and its outcome to LocationSettingsCallback.
 */
public final class LocationHelperImpl implements LocationHelper, LocationListener {
    /**
     * Minimum time and distance between two updates.
     */
    private static final long MIN_TIME_MS = 5000L;
    private static final float MIN_DISTANCE_M = 10f;

    @NotNull
    private final LocationCallback callback;

    @Nullable
    private final LocationManager locationManager;

    @Nullable
    private GoogleApiClient googleApiClient;

    public LocationHelperImpl(@NotNull Activity activity, @NotNull LocationCallback callback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        this.locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks for high-accuracy location settings. When they are off, LocationSettingsCallback shows
     * the system dialog, whose result comes back to the activity with request code 14.
     */
    @Override
    public void checkLocationSettings(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (this.googleApiClient == null) {
            this.googleApiClient = new GoogleApiClient.Builder(activity).addApi(LocationServices.API).build();
            this.googleApiClient.connect();
        }
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(MIN_TIME_MS);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        LocationServices.SettingsApi.checkLocationSettings(this.googleApiClient, settingsRequest)
                .setResultCallback(new LocationSettingsCallback(activity));
    }

    /**
     * Without the location permission nothing is requested. The last known fix, if any, is passed
     * on at once; later fixes follow as the enabled providers deliver them.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void requestLocationUpdates(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        LocationManager manager = this.locationManager;
        if (manager == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DebugLog.INSTANCE.debug("requestLocationUpdates: no location permission");
            return;
        }
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        Location lastLocation = null;
        for (String provider : providers) {
            if (!manager.isProviderEnabled(provider)) {
                continue;
            }
            manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
        }
        if (lastLocation != null) {
            this.callback.onLocationUpdated(lastLocation);
        }
    }

    @Override
    public void onDestroy() {
        LocationManager manager = this.locationManager;
        if (manager != null) {
            manager.removeUpdates(this);
        }
        GoogleApiClient client = this.googleApiClient;
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    public void onLocationChanged(@Nullable Location location) {
        if (location != null) {
            this.callback.onLocationUpdated(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Receives every location fix.
     */
    public interface LocationCallback {
        void onLocationUpdated(@NotNull Location location);
    }
}
