/*
 * Passes each charge-money action straight to its view, with no state or filtering; the only added
 * work is Kotlin's null checks on the constructor's view and the bank-list arguments.
 */
package com.midero.phucxuyen.chargemoney;

import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ChargeMoneyPresenterImpl extends BasePresenterImpl<ChargeMoneyView> implements ChargeMoneyPresenter {
    public ChargeMoneyPresenterImpl(@NotNull ChargeMoneyView chargeMoneyView) {
        super(chargeMoneyView);
        Intrinsics.checkParameterIsNotNull(chargeMoneyView, "chargeMoneyView");
    }

    @Override
    public void hideAllBanks() {
        getView().hideAllBanks();
    }

    @Override
    public void showAllBanks(@NotNull List<PaymentGateway> listPaymentGateways, @NotNull String resource) {
        // A null list or string throws before the view is touched; an empty list is passed on
        // unchanged.
        Intrinsics.checkParameterIsNotNull(listPaymentGateways, "listPaymentGateways");
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        ((ChargeMoneyView) getView()).showAllBanks(listPaymentGateways, resource);
    }

    @Override
    public void setEnableContinueButton(boolean enable) {
        getView().setEnableContinueButton(enable);
    }
}
