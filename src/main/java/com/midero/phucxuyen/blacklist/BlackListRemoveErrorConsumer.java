/*
 * Turns a failed removal request into a view error that uses the shared request-failed code and
 * the throwable's message.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.constant.ErrorCodes;

import io.reactivex.functions.Consumer;

final class BlackListRemoveErrorConsumer<T> implements Consumer<Throwable> {
    final BlackListPresenter presenter;

    BlackListRemoveErrorConsumer(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        presenter.getView().showError(Integer.valueOf(ErrorCodes.INSTANCE.getRequestFailedCode()), it.getMessage());
    }
}
