/*
 * Handles the service-list API response like the price-rate consumer, but without a refresh flag.
 * A success flag of exactly 1 sends the data to onGetServiceSuccess. Anything else sends the error
 * code and message to onGetServiceError.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class FareResponseConsumer<T> implements Consumer<ApiResponse<GetServiceResponse>> {
    @Override
    public final void accept(ApiResponse<GetServiceResponse> apiResponse) {
        if (apiResponse != null) {
            Integer success = apiResponse.getSuccess();
              // A null or non-1 success takes the error branch, which still stays silent when the
              // error code is null or no view is attached.
              if (success != null && success == 1) {
                MapPresenter.MapView mapView = MapPresenter.getView(mapPresenter);
                if (mapView != null) {
                    mapView.onGetServiceSuccess(apiResponse.getData());
                }
            } else {
                Integer errorCodeValue = apiResponse.getErrorCode();
                if(errorCodeValue != null) {
                    int errorCode = errorCodeValue;
                    MapPresenter.MapView mapView = MapPresenter.getView(mapPresenter);
                    if (mapView != null) {
                        mapView.onGetServiceError(errorCode, apiResponse.getMessage());
                    }
                }
            }
        }
    }

    FareResponseConsumer(MapPresenter mapPresenter) {
        super();
        this.mapPresenter = mapPresenter;
    }

    final MapPresenter mapPresenter;
}
