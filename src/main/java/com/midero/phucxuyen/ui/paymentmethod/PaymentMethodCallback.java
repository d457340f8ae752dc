/*
 * Routes wallet-info results to the payment-method screen: completion shows loading and success
 * shows the returned order.
 */
package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class PaymentMethodCallback implements PlaceInteractorImpl.IGetWalletInfoListener {
    final PaymentMethodPresenterImpl presenter;

    PaymentMethodCallback(PaymentMethodPresenterImpl paymentMethodPresenterImpl) {
        this.presenter = paymentMethodPresenterImpl;
    }

    @Override
    public void onComplete() {
        this.presenter.getView().showLoading();
    }

    @Override
    public void onError(int i, @Nullable String str) {
        // An error sets the order to null before the code and text are shown, whereas the payment
        // screen's callback only shows an error.
        this.presenter.getView().showOrder(null);
        this.presenter.getView().showMessageWithText(i, str);
    }

    @Override
    public void onSuccess(@Nullable WalletInfoResponse walletInfoResponse) {
        this.presenter.getView().showOrder(walletInfoResponse);
    }
}
