/*
 * Handles a failed address lookup by logging the error message, when there is one, and then
 * telling the view to show the province "hanoi" as a fallback.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.utils.DebugLog;

final class AddressErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final SignUpPresenterImpl presenter;

    AddressErrorConsumer(SignUpPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        String err = throwable.getMessage();
        if (err != null) {
            DebugLog.INSTANCE.debug(err);
        }

        this.presenter.getView().showProvince("hanoi");
    }
}
