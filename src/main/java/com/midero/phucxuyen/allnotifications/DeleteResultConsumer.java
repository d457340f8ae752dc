/*
 * Handles the server reply to a delete request on the main thread: a success flag of exactly 1
 * removes the row at the stored position, otherwise the server's error code and message are shown.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.apihelper.model.EmptyShell;
import com.midero.phucxuyen.model.ApiResponse;
import io.reactivex.functions.Consumer;

final class DeleteResultConsumer<T> implements Consumer<ApiResponse<EmptyShell>> {

    final NotificationListPresenter presenter;

    /**
     * Row index captured when the delete started; it is not checked against the current list, so
     * the row must still be at that index when the reply arrives.
     */
    final int position;

    DeleteResultConsumer(NotificationListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(ApiResponse<EmptyShell> resultData) {
        Integer success = resultData.getSuccess();
        if (success != null && success == 1) {
            presenter.getView().removeNotificationAt(this.position);
        } else {
            Integer errorCode = resultData.getErrorCode();
            if (errorCode != null) {
                int finalErrorCode = errorCode;
                presenter.getView().showMessageWithText(finalErrorCode, resultData.getMessage());
            }
        }
    }
}
