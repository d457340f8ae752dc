package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Passes the wallet info on, or the server error.
 */
final class WalletInfoNextConsumer implements Consumer<ApiResponse<WalletInfoResponse>> {
    final PlaceInteractorImpl.IGetWalletInfoListener listener;

    WalletInfoNextConsumer(PlaceInteractorImpl.IGetWalletInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(ApiResponse<WalletInfoResponse> apiResponse) {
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
