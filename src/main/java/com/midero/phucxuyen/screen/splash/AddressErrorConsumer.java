/*
 * Error side of the geocoding lookup: it forwards the failure to SplashPresenter.onAddressError,
 * which falls back to a fixed province while no redirect has started.
 */
package com.midero.phucxuyen.screen.splash;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class AddressErrorConsumer<T> implements Consumer<Throwable> {
    final SplashPresenter presenter;

    AddressErrorConsumer(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable th) {
        SplashPresenter splashPresenter = this.presenter;
        Intrinsics.checkExpressionValueIsNotNull(th, "it");
        splashPresenter.onAddressError(th);
    }
}
