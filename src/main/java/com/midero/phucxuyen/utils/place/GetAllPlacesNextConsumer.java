package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Passes the saved places on, or the server error.
 */
final class GetAllPlacesNextConsumer implements Consumer<ApiResponse<AllPlaceResponse>> {
    final PlaceInteractorImpl.IGetAllPlacesFromServerListener listener;

    GetAllPlacesNextConsumer(PlaceInteractorImpl.IGetAllPlacesFromServerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(ApiResponse<AllPlaceResponse> apiResponse) {
        // A null response triggers neither onSuccess nor onError.
        if (apiResponse != null) {
            Integer success = apiResponse.getSuccess();
            // Only a success value of exactly 1 counts. Otherwise the server's error code goes on,
            // and a missing one is reported as requestFailedCode.
            if (success == null || success != 1) {
                Integer errorCode = apiResponse.getErrorCode();
                listener.onError(errorCode != null ? errorCode : ErrorCodes.INSTANCE.getRequestFailedCode(), apiResponse.getMessage());
            } else {
                listener.onSuccess(apiResponse.getData());
            }
        }
    }
}
