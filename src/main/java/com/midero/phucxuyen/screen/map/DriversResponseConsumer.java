/*
 * Handles the price-rate API response. A success flag of exactly 1 passes the data and the refresh
 * flag to the view's onGetPriceRateSuccess. Any other flag, including a missing one, sends the
 * error code and message to onGetPriceRateError. A null response, a missing error code or a
 * detached view produces no callback.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.PriceRateResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class DriversResponseConsumer<T> implements Consumer<ApiResponse<PriceRateResponse>> {
    @Override
    public final void accept(ApiResponse<PriceRateResponse> apiResponse) {
        if (apiResponse != null) {
            Integer success = apiResponse.getSuccess();
            // A null success counts as failure. For example, success 0 with error code 7 calls
            // onGetPriceRateError(7, message).
            if (success == null || success != 1) {
                Integer errorCodeValue = apiResponse.getErrorCode();
                if (errorCodeValue != null) {
                    int errorCode = errorCodeValue;
                    MapPresenter.MapView mapView = MapPresenter.getView(mapPresenter);
                    if (mapView != null) {
                        mapView.onGetPriceRateError(errorCode, apiResponse.getMessage());
                    }
                }
            } else {
                MapPresenter.MapView mapView = MapPresenter.getView(mapPresenter);
                if (mapView != null) {
                    mapView.onGetPriceRateSuccess(apiResponse.getData(), refresh);
                }
            }
        }
    }

    /**
     * refresh is handed unchanged to the success callback.
     */
    DriversResponseConsumer(MapPresenter mapPresenter, boolean refresh) {
        super();
        this.mapPresenter = mapPresenter;
        this.refresh = refresh;
    }

    final MapPresenter mapPresenter;
    final boolean refresh;
}
