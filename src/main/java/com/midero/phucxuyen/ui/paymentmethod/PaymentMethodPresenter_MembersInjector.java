/*
 * Dagger members injector that gives PaymentMethodPresenterImpl its ApiService through the
 * presenter's @Inject setter.
 */
package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodPresenter_MembersInjector implements MembersInjector<PaymentMethodPresenterImpl> {
    private final Provider<ApiService> apiServiceProvider;

    public PaymentMethodPresenter_MembersInjector(Provider<ApiService> provider) {
        this.apiServiceProvider = provider;
    }

    public static MembersInjector<PaymentMethodPresenterImpl> create(Provider<ApiService> provider) {
        return new PaymentMethodPresenter_MembersInjector(provider);
    }

    public static void injectApiService(PaymentMethodPresenterImpl paymentMethodPresenterImpl, ApiService apiService) {
        paymentMethodPresenterImpl.setApiService(apiService);
    }

    @Override
    public void injectMembers(PaymentMethodPresenterImpl paymentMethodPresenterImpl) {
        // The provider is asked again on every injectMembers call, so whether presenters share one
        // ApiService instance depends on how that provider is scoped.
        injectApiService(paymentMethodPresenterImpl, this.apiServiceProvider.get());
    }
}
