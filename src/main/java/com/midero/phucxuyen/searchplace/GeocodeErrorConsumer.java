/*
 * Handles a failed geocoding request by logging the error message when there is one, and stops the
 * view's refresh indicator in every case.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class GeocodeErrorConsumer<T> implements Consumer<Throwable> {
    final SearchPlacePresenter presenter;

    GeocodeErrorConsumer(SearchPlacePresenter searchPlacePresenter) {
        super();
        presenter = searchPlacePresenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        presenter.getView().setRefreshing(false);
    }
}
