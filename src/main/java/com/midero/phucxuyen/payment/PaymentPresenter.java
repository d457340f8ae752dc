/*
 * Contract the payment screen uses to check whether paying is enabled, load methods and paged
 * history, pick a method, create an order and cancel pending requests.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentPresenter extends BasePresenter {
    void checkPaymentEnabled();

    /**
     * The implementation reads the first argument as the phone and the second as the order URL.
     */
    void createOrder(@Nullable String str, @Nullable String str2);

    void loadHistory(int i);

    void loadPaymentMethods();

    void onDestroy();

    void onPaymentMethodSelected(@Nullable PaymentGateway paymentGateway, @NotNull String str);

    void retry();
}
