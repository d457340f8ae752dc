/*
 * Handles an ApiResponse wrapping a NameUpdateResult for one inviteCode. If success is 1, it shows
 * the inviteCode as a message and stores it with updateInviteCode. Otherwise it shows the error
 * code, 0 when missing, with the server message.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.NameUpdateResult;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class NameUpdateConsumer<T> implements Consumer<ApiResponse<NameUpdateResult>> {
    final AccountPresenter presenter;
    /**
     * Set at construction. It is both the text of the success message and the value written to
     * prefs.
     */
    final String inviteCode;

    NameUpdateConsumer(AccountPresenter presenter, String inviteCode) {
        this.presenter = presenter;
        this.inviteCode = inviteCode;
    }

    @Override
    public final void accept(ApiResponse<NameUpdateResult> response) {
        Integer status;
        if ((status = response.getSuccess()) == null || status != 1) {
            DetailView view = presenter.getView();
            int errorCode;
            // A failure without an error code is shown with error code 0.
            if ((status = response.getErrorCode()) == null) {
                status = 0;
            }

            errorCode = status;
            view.showMessageWithText(errorCode, response.getMessage());
        } else {
            presenter.getView().showMessage(inviteCode);
            // With null prefs the message still shows, but the code is not stored.
            DataManager prefs = presenter.getPrefs();
            if (prefs != null) {
                prefs.updateInviteCode(inviteCode);
            }
        }
    }
}
