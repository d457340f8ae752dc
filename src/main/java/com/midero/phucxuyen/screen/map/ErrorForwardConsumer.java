/*
 * Forwards an RxJava error to the interactor callback's onError and ignores it when no callback
 * was given. The Intrinsics check throws IllegalStateException for a null throwable.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ErrorForwardConsumer<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) {
        MapInteractor.Callback errorCallback = callback;
        if (errorCallback != null) {
            Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
            errorCallback.onError(throwable);
        }
    }

    ErrorForwardConsumer(MapInteractor.Callback callback) {
        super();
        this.callback = callback;
    }

    final MapInteractor.Callback callback;
}
