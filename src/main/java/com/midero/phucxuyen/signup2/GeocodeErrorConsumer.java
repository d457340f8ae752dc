/*
 * RxJava error consumer for a geocoding request that logs the failure message when there is one,
 * then puts a fixed region name on the presenter's sign-up request.
 */
package com.midero.phucxuyen.signup2;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class GeocodeErrorConsumer<T> implements Consumer<Throwable> {

    final SignUpV2Presenter presenter;

    GeocodeErrorConsumer(SignUpV2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable e) {
        String message = e.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        // The fallback runs even when the message is null, so the request always carries a region
        // after a geocoding error.
        SignUpV2Presenter.getSignUpRequest(this.presenter).setRegionName("hanoi");
    }

}
