/*
 * Handles an ApiResponse wrapping a PhotoUploadResult. It either shows an error or opens the start
 * screen and clears stored data.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.PhotoUploadResult;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Consumer;

/**
 * On success == 1 it calls openStartScreen and clears all stored info through removeAllInfo.
 */
final class PhotoUploadConsumer<T> implements Consumer<ApiResponse<PhotoUploadResult>> {
    final AccountPresenter presenter;

    PhotoUploadConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<PhotoUploadResult> response) {
        Integer status;
        if ((status = response.getSuccess()) == null || status != 1) {
            int errorCode;
            // A failure with a null error code shows nothing here. Only a non-null code reaches
            // showMessageWithText, together with the server message.
            if ((status = response.getErrorCode()) != null) {
                errorCode = status;
                presenter.getView().showMessageWithText(errorCode, response.getMessage());
            }
        } else {
            presenter.getView().openStartScreen();
            // The start screen opens before the stored info is cleared. With null prefs nothing is
            // cleared.
            DataManager prefs = presenter.getPrefs();
            if (prefs != null) {
                prefs.removeAllInfo();
            }
        }
    }
}
