package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.model.EmptyHolderA;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Reports whether the server removed the place: a removal is reported by onComplete, the call
 * the removal listeners act on (their onSuccess is empty or not implemented), an error by
 * onError.
 */
final class RemovePlaceNextConsumer implements Consumer<ApiResponse<EmptyHolderA>> {
    final PlaceInteractorImpl.IRemovePlaceListener listener;

    RemovePlaceNextConsumer(PlaceInteractorImpl.IRemovePlaceListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(ApiResponse<EmptyHolderA> apiResponse) {
        // A null response triggers neither onSuccess nor onError.
        if (apiResponse != null) {
            Integer success = apiResponse.getSuccess();
            // Only a success value of exactly 1 counts. Otherwise the server's error code goes on,
            // and a missing one is reported as requestFailedCode.
            if (success == null || success != 1) {
                Integer errorCode = apiResponse.getErrorCode();
                listener.onError(errorCode != null ? errorCode : ErrorCodes.INSTANCE.getRequestFailedCode(), apiResponse.getMessage());
            } else {
                listener.onComplete();
            }
        }
    }
}
