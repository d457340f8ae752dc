/*
 * Builds a trip-status request and runs it on an RxJava io thread, delivering the outcome on the
 * Android main thread. Success goes to TripStatusConsumer, built with this tracker and the trip
 * id. Failure goes to ErrorLogConsumer4, built with the listener.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.CheckTripStatusResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server (POST check-trip-status) where a booking stands and reports the answer, with the
 * booking id, to its listener.
 */
public final class TripStatusTracker {
    @Nullable
    private final ApiService apiService;
    /**
     * May be null; it is passed on unchanged to ErrorLogConsumer4 and returned by getListener.
     */
    @Nullable
    private final TripStatusListener listener;

    public TripStatusTracker(@Nullable ApiService apiService, @Nullable TripStatusListener listener) {
        this.apiService = apiService;
        this.listener = listener;
    }

    /**
     * Static accessor for the listener; a null tracker throws NullPointerException.
     */
    @Nullable
    public static final TripStatusListener getListener(TripStatusTracker tracker) {
        return tracker.listener;
    }

    /** Sends the request; a missing ApiService throws NullPointerException. */
    @NotNull
    public final Disposable check(@Nullable String tripId) {
        if (this.apiService == null) {
            throw new NullPointerException();
        }
        // The device language code, such as "en", is sent with the trip id. Disposing the returned
        // Disposable ends the subscription, so neither consumer is called afterwards.
        return this.apiService.checkTripStatus(Locale.getDefault().getLanguage(), tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripStatusConsumer(this, tripId), new ErrorLogConsumer4(this.listener));
    }

    public interface TripStatusListener {
        void onSuccess(@Nullable CheckTripStatusResponse response, @Nullable String tripId);

        void onError(int errorCode, @Nullable String message);
    }
}
