/*
 * Screen operations that PaymentPresenterImpl and its callbacks drive, from enabling payment to
 * showing paged history and opening a deep link.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.apihelper.model.AllPaymentHistories;
import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentView extends BaseView<PaymentPresenter> {
    void hideProgress();

    /**
     * Receives null when a successful order response has no data.
     */
    void openDeepLink(@Nullable String str);

    void setPayEnabled(boolean z);

    void showContent();

    void showError(int i, @Nullable String str);

    /**
     * The int is the page that was requested; page 0 comes from the first load and from
     * pull-to-refresh.
     */
    void showHistory(@Nullable AllPaymentHistories allPaymentHistories, int i);

    void onRetry();

    void showOrder(@Nullable WalletInfoResponse walletInfoResponse);

    void showSelectedMethod(@Nullable PaymentGateway paymentGateway, @NotNull String str);
}
