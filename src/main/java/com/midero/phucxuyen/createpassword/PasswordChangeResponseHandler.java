/*
 * Handles the server's reply to a password change. A success value of 1 shows a success toast and
 * opens sign-in with the phone number. Any other value, or a missing one, forwards the server's
 * error code and message to the view.
 */
package com.midero.phucxuyen.createpassword;

import com.midero.phucxuyen.apihelper.model.EmptyHolderC;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

final class PasswordChangeResponseHandler<T> implements Consumer<ApiResponse<EmptyHolderC>> {
    final String phoneNumber;
    final CreatePasswordPresenterImpl presenter;
    final String password;

    PasswordChangeResponseHandler(String phoneNumber, CreatePasswordPresenterImpl presenter, String password) {
        this.phoneNumber = phoneNumber;
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public final void accept(ApiResponse<EmptyHolderC> apiResponse) {
        Integer success = apiResponse.getSuccess();
        if (success != null && success == 1) {
            // Splitting with no limit keeps every segment, so index 1 is the text between the
            // first and second spaces: "12 345" gives "345", "1 2 3" gives "2".
            if (StringsKt.contains((CharSequence) this.phoneNumber, (CharSequence)" ", false)) {
                // Sign in with the part of the number after the first space
                String str = (String) StringsKt.split((CharSequence) this.phoneNumber, new String[]{" "}, false, 0).get(1);
                presenter.getView().showChangePasswordSuccess();
                presenter.getView().navigateToSignIn(str);
            } else {
                presenter.getView().showChangePasswordSuccess();
                presenter.getView().navigateToSignIn(this.phoneNumber);
            }
        } else {
            BaseView view = presenter.getView();
            Integer errorCode = apiResponse.getErrorCode();

            // CreatePasswordFragment only shows a toast for the request-failed code; other codes
            // show nothing.
            view.showMessageWithText(errorCode, apiResponse.getMessage());
        }

    }
}
