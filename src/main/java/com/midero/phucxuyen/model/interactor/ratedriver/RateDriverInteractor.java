/*
 * Contract for sending a driver rating for a booking and reporting the outcome to the given
 * listener; in the shown implementation, onDestroy disposes the pending request.
 */
package com.midero.phucxuyen.model.interactor.ratedriver;

import com.midero.phucxuyen.apihelper.ApiService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RateDriverInteractor {
    void rateDriver(@Nullable ApiService apiService, @Nullable String booking_id, float rate, @NotNull String comment, @NotNull RateDriverInteractorImpl.IRateDriverInteractorImpl iRateDriverInteractor);

    void onDestroy();
}
