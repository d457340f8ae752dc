/*
 * Handles the reply to a detail request: on a success flag of 1 it hands the detail and the stored
 * position to the view, otherwise it shows the error code with the server message.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.apihelper.model.NotificationDetailResponse;
import com.midero.phucxuyen.model.ApiResponse;
import io.reactivex.functions.Consumer;

final class DetailResultConsumer<T> implements Consumer<ApiResponse<NotificationDetailResponse>> {

    final NotificationListPresenter presenter;

    /**
     * Index supplied by the caller of loadNotificationDetail through its size argument, passed
     * back unchanged to showNotificationDetail.
     */
    final int position;

    DetailResultConsumer(NotificationListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(ApiResponse<NotificationDetailResponse> resultData) {
        Integer success = resultData.getSuccess();
        if (success != null && success == 1) {
            NotificationDetailResponse data = resultData.getData();
            NotificationDetailResponse data2 = data;
            // A successful reply with null data shows nothing at all.
            if (data != null) {
                presenter.getView().showNotificationDetail(data2, this.position);
            }
        } else {
            // For example success 0 with error code 5 calls showMessageWithText(5, message); a
            // null code shows nothing.
            Integer errorCode = resultData.getErrorCode();
            if (errorCode != null) {
                int finalErrorCode = errorCode;
                presenter.getView().showMessageWithText(finalErrorCode, resultData.getMessage());
            }
        }
    }
}
