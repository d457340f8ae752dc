/*
 * Contract for the payment-method screen: load methods, select a bank detail with an amount,
 * confirm, retry and reset the pending request.
 */
package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.apihelper.model.BankDetail;
import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

public interface PaymentMethodPresenter extends BasePresenter {
    void confirm();

    void loadPaymentMethods();

    void onDestroy();

    void retry();

    void selectMethod(@Nullable BankDetail bankDetail, @Nullable String str);
}
