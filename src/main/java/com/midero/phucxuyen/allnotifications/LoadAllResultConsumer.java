/*
 * Delivers a successful notification-list reply to the view; the list is passed on only when the
 * success flag equals 1 and the data is non-null.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;
import com.midero.phucxuyen.model.ApiResponse;
import io.reactivex.functions.Consumer;

final class LoadAllResultConsumer<T> implements Consumer<ApiResponse<AllNotificationResponse>> {

    final NotificationListPresenter presenter;

    LoadAllResultConsumer(NotificationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<AllNotificationResponse> resultData) {
        Integer success = resultData.getSuccess();
        // Any other reply, including a null flag or a failure code, is dropped here with no
        // message to the user.
        if (success != null && success == 1) {
            AllNotificationResponse data = resultData.getData();
            AllNotificationResponse data2 = data;
            if (data != null) {
                presenter.getView().showNotificationList(data2);
            }
        }
    }
}
