/*
 * Dagger members injector that gives PaymentPresenterImpl its ApiService through the presenter's
 * @Inject setter.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentPresenterImpl> {
    private final Provider<ApiService> apiServiceProvider;

    public PaymentPresenter_MembersInjector(Provider<ApiService> provider) {
        this.apiServiceProvider = provider;
    }

    public static MembersInjector<PaymentPresenterImpl> create(Provider<ApiService> provider) {
        return new PaymentPresenter_MembersInjector(provider);
    }

    public static void injectApiService(PaymentPresenterImpl paymentPresenterImpl, ApiService apiService) {
        paymentPresenterImpl.setApiService(apiService);
    }

    @Override
    public void injectMembers(PaymentPresenterImpl paymentPresenterImpl) {
        // The provider is asked again on every injectMembers call, so whether presenters share one
        // ApiService depends on how the provider is scoped.
        injectApiService(paymentPresenterImpl, this.apiServiceProvider.get());
    }
}
