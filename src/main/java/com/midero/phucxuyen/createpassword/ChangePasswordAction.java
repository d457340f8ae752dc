/*
 * Runs after the password-change request ends by either outcome; showLoading, in
 * CreatePasswordFragment, dismisses the progress dialog opened before the request.
 */
package com.midero.phucxuyen.createpassword;

import io.reactivex.functions.Action;

final class ChangePasswordAction implements Action {
    final CreatePasswordPresenterImpl presenter;
    final String password;

    ChangePasswordAction(CreatePasswordPresenterImpl presenter, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public final void run() {
      presenter.getView().showLoading();
    }
}
