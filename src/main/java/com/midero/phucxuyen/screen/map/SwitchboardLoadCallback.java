/*
 * Decides whether the view gets count 2 or count 1. Count 2 needs a selected service whose type is
 * neither 2 nor 3 and a wallet balance at least the captured minimum. Types 2 and 3, a lower
 * balance and any error set count 1. A null wallet response or null balance returns without
 * setting a count.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

public final class SwitchboardLoadCallback implements PlaceInteractorImpl.IGetWalletInfoListener {
    final MapPresenter presenter;
    final int minAmount;

    SwitchboardLoadCallback(MapPresenter mapPresenter, int i) {
        this.presenter = mapPresenter;
        this.minAmount = i;
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.Nullable WalletInfoResponse walletInfo) {
        GetServiceResponse.Services services;
        MideroApplication instance = MideroApplication.Companion.getInstance();
        Integer num = null;
        Integer type;
        // The selected service is read from the application twice, once to test for type 2 and
        // again to test for type 3. A missing instance or service counts as neither type.
        if (instance != null && (services = instance.getSelectedService()) != null) {
            type = services.getType();
        } else {
            type = null;
        }
        if (!(type != null && type.intValue() == 2)) {
            MideroApplication instance2 = MideroApplication.Companion.getInstance();
            if (instance2 != null) {
                GetServiceResponse.Services services2 = instance2.getSelectedService();
                if (services2 != null) {
                    num = services2.getType();
                }
            }
            if (num == null || num.intValue() != 3) {
                if (walletInfo == null) {
                    return;
                }
                Integer balance = walletInfo.getBalance();
                if (balance == null) {
                    return;
                }
                // Example: with minAmount 50000, a balance of 50000 sets 2, while 49999 falls
                // through to set 1.
                if (balance.intValue() >= this.minAmount) {
                    this.presenter.getView().setCount(2);
                    return;
                }
            }
        }
        this.presenter.getView().setCount(1);
    }

    @Override
    public void onError(int errorCode, @org.jetbrains.annotations.Nullable String message) {
        this.presenter.getView().setCount(1);
    }

    @Override
    public void onComplete() {
    }


}
