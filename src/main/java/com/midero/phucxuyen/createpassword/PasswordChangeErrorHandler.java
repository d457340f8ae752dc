/*
 * Handles a failed password-change request: logs the throwable's message, then reports the
 * request-failed code to the view, passing the message or, when it is absent, the throwable's
 * text.
 */
package com.midero.phucxuyen.createpassword;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class PasswordChangeErrorHandler<T> implements Consumer<Throwable> {
    final CreatePasswordPresenterImpl presenter;
    final String password;

    PasswordChangeErrorHandler(CreatePasswordPresenterImpl presenter, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        // Only a throwable with a non-null message is logged.
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        // With CreatePasswordFragment this code shows a fixed error toast, so the passed text is
        // not displayed.
        presenter.getView().showMessageWithText(ErrorCodes.INSTANCE.getRequestFailedCode(),
                message != null ? message : throwable.toString());

    }
}
