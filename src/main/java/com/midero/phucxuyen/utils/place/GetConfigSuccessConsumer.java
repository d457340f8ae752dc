package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Keeps the config on the application and passes it on, or the server error when the request
 * was refused.
 */
final class GetConfigSuccessConsumer implements Consumer<ApiResponse<AppConfig>> {
    final PlaceInteractorImpl.IGetConfigListener listener;

    GetConfigSuccessConsumer(PlaceInteractorImpl.IGetConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(ApiResponse<AppConfig> apiResponse) {
        // A null response triggers neither onSuccess nor onError.
        if (apiResponse != null) {
            Integer success = apiResponse.getSuccess();
            // Only a success value of exactly 1 counts. Otherwise the server's error code goes on,
            // and a missing one is reported as requestFailedCode.
            if (success == null || success != 1) {
                Integer errorCode = apiResponse.getErrorCode();
                listener.onError(errorCode != null ? errorCode : ErrorCodes.INSTANCE.getRequestFailedCode(), apiResponse.getMessage());
            } else {
                // The config every screen reads (versions, mode, payments, pages) is kept here.
                com.midero.phucxuyen.MideroApplication.Companion.getInstance().setAppConfig(apiResponse.getData());
                listener.onSuccess(apiResponse.getData());
            }
        }
    }
}
