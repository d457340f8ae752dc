/*
 * Routes wallet-info results from PlaceInteractorImpl to the payment screen: completion shows
 * loading, an error shows its code and message, and success shows the order and the content.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class PaymentRequestCallback implements PlaceInteractorImpl.IGetWalletInfoListener {
    final PaymentPresenterImpl presenter;

    PaymentRequestCallback(PaymentPresenterImpl paymentPresenterImpl) {
        this.presenter = paymentPresenterImpl;
    }

    @Override
    public void onComplete() {
        this.presenter.getView().showLoading();
    }

    @Override
    public void onError(int i, @Nullable String str) {
        this.presenter.getView().showError(i, str);
    }

    @Override
    public void onSuccess(@Nullable WalletInfoResponse walletInfoResponse) {
        this.presenter.getView().showOrder(walletInfoResponse);
        this.presenter.getView().showContent();
        // Every successful fetch restarts history at page 0 and cancels any history request still
        // pending.
        this.presenter.loadHistory(0);
    }
}
