/*
 * Handles a failed redirect request: the message is logged, the view gets the request-failed code
 * through showProgress, and a ThrowDirect custom event carrying the message goes to Answers.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.reactivex.functions.Consumer;

final class RedirectErrorConsumer<T> implements Consumer<Throwable> {
    final SplashPresenter presenter;

    RedirectErrorConsumer(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable th) {
        String message = th.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        // RedirectConsumer uses the same showProgress call for error codes returned by the server.
        this.presenter.getView().showProgress(ErrorCodes.INSTANCE.getRequestFailedCode());
        Answers.getInstance().logCustom(new CustomEvent("ThrowDirect").putCustomAttribute("Exception", th.getMessage()));
    }
}
