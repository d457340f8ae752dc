/*
 * Handles one trip-status API response. It logs the data, then passes it with its trip id to the
 * tracker's listener on success, or passes the error code and message on failure.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.apihelper.model.CheckTripStatusResponse;
import com.midero.phucxuyen.utils.DebugLog;
import io.reactivex.functions.Consumer;

final class TripStatusConsumer<T> implements Consumer<ApiResponse<CheckTripStatusResponse>> {
    final TripStatusTracker owner;
    final String tripId;

    TripStatusConsumer(TripStatusTracker tripStatusTracker, String str) {
        this.owner = tripStatusTracker;
        this.tripId = str;
    }

    @Override
    public final void accept(ApiResponse<CheckTripStatusResponse> apiResponse) {
        DebugLog.INSTANCE.debug("TripStatus: " + apiResponse.getData());
        Integer success = apiResponse.getSuccess();
        // Only a success value of exactly 1 counts; null or any other number, such as 0, takes the
        // error path.
        if (success != null && success.intValue() == 1) {
            TripStatusTracker.TripStatusListener listener = TripStatusTracker.getListener(this.owner);
            if (listener != null) {
                listener.onSuccess(apiResponse.getData(), this.tripId);
            }
        } else {
            Integer errorCode = apiResponse.getErrorCode();
            // A failure with no error code reaches no one, and a null listener drops either
            // outcome.
            if (errorCode != null) {
                int intValue = errorCode.intValue();
                TripStatusTracker.TripStatusListener listener2 = TripStatusTracker.getListener(this.owner);
                if (listener2 != null) {
                    listener2.onError(intValue, apiResponse.getMessage());
                }
            }
        }
    }
}
