/*
 * Error consumer for the timer that runs after sign-in. It logs any non-null message, then always
 * has the OTP view show its generic error, reaching the view through the listener's presenter.
 */
package com.midero.phucxuyen.verificationotp;

import com.midero.phucxuyen.utils.DebugLog;

final class PhoneAuthErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    final SignInCompleteListener listener;

    PhoneAuthErrorHandler(SignInCompleteListener signInCompleteListener) {
        this.listener = signInCompleteListener;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        this.listener.presenter.getView().showError();
    }
}
