/*
 * Declares the charge-money screen's presenter actions: hiding or listing the payment gateways
 * with a version string, and enabling the continue button.
 */
package com.midero.phucxuyen.chargemoney;

import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface ChargeMoneyPresenter extends BasePresenter {
    void hideAllBanks();

    void showAllBanks(@NotNull List<PaymentGateway> listPaymentGateways, @NotNull String profileVersion);

    void setEnableContinueButton(boolean enable);
}
