/*
 * Handles an ApiResponse wrapping a FacebookShareResult. If success is 1, it refreshes the links
 * after a Facebook link and saves facebookId under "key facebook id shared". A null or other
 * success shows the error code, 0 when missing, with the server message.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.FacebookShareResult;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class FacebookShareConsumer<T> implements Consumer<ApiResponse<FacebookShareResult>> {
    final AccountPresenter presenter;
    /**
     * Captured at construction and written to prefs only after a successful response.
     */
    final String facebookId;

    FacebookShareConsumer(AccountPresenter presenter, String facebookId) {
        this.presenter = presenter;
        this.facebookId = facebookId;
    }

    @Override
    public final void accept(ApiResponse<FacebookShareResult> response) {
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
            presenter.getView().refreshLinksAfterFacebookLink();
            // The view is refreshed before this point, so with null prefs the screen updates but
            // the id is not stored.
            DataManager prefs = presenter.getPrefs();
            if (prefs != null) {
                prefs.putString("key facebook id shared", facebookId);
            }
        }
    }
}
