package com.midero.phucxuyen.chargemoney;

import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Holds no state; every method passes its call straight on to the view.
 */
public final class ChargeMoneyPresenterImpl extends BasePresenterImpl<ChargeMoneyView> implements ChargeMoneyPresenter {
    public ChargeMoneyPresenterImpl(@NotNull ChargeMoneyView chargeMoneyView) {
        super(chargeMoneyView);
        Intrinsics.checkParameterIsNotNull(chargeMoneyView, "chargeMoneyView");
    }

    @Override
    public void showProgress() {
        getView().showProgress();
    }

    @Override
    public void showPaymentGateways(@NotNull List<PaymentGateway> listPaymentGateways, @NotNull String resource) {
        Intrinsics.checkParameterIsNotNull(listPaymentGateways, "listPaymentGateways");
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        ((ChargeMoneyView) getView()).showPaymentGateways(listPaymentGateways, resource);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        getView().setRefreshing(refreshing);
    }
}
