/*
 * Dagger members injector for the change-password presenter: it holds a provider of the API
 * service and, each time injectMembers runs, fetches one instance and passes it to the presenter's
 * setter.
 */
package com.midero.phucxuyen.changepassword2;

import com.midero.phucxuyen.apihelper.ApiService;

public final class ChangePasswordPresenterFactory implements dagger.MembersInjector<ChangePasswordPresenterImpl> {
    private final javax.inject.Provider<ApiService> apiServiceProvider;

    public static dagger.MembersInjector<ChangePasswordPresenterImpl> create(javax.inject.Provider<ApiService> apiService) {
        return new ChangePasswordPresenterFactory(apiService);
    }

    public static void injectApiService(ChangePasswordPresenterImpl changePasswordPresenterImpl, ApiService apiService) {
        changePasswordPresenterImpl.setApiService(apiService);
    }

    @Override
    public void injectMembers(ChangePasswordPresenterImpl changePasswordPresenterImpl) {
        // A service is taken from the provider on every call, so the provider decides whether
        // instances are shared.
        injectApiService(changePasswordPresenterImpl, apiServiceProvider.get());
    }

    public ChangePasswordPresenterFactory(javax.inject.Provider<ApiService> apiService) {
        this.apiServiceProvider = apiService;
    }
}
