/*
 * Screen operations that the payment-method presenter and its callback call; showOrder receives
 * null after a failed fetch.
 */
package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.apihelper.model.BankDetail;
import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.Nullable;

public interface PaymentMethodView extends BaseView<PaymentMethodPresenter> {
    void showContent();

    void onRetry();

    void showOrder(@Nullable WalletInfoResponse walletInfoResponse);

    void showSelectedMethod(@Nullable BankDetail bankDetail, @Nullable String str);
}
