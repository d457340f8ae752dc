/*
 * Screen operations the charge-money presenter calls: hide the bank list, show it from the given
 * payment gateways and resource string, and toggle the continue button.
 */
package com.midero.phucxuyen.chargemoney;

import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface ChargeMoneyView extends BaseView<ChargeMoneyPresenter> {
    void hideAllBanks();

    void showAllBanks(@NotNull List<PaymentGateway> listPaymentGateways, @NotNull String resource);

    void setEnableContinueButton(boolean enable);
}
