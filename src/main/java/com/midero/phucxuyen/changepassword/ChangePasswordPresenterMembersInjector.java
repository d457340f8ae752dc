/*
 * Dagger members injector that fills ChangePasswordPresenter's apiService. injectMembers takes a
 * value from the ApiService provider and passes it to the presenter's setApiService through the
 * static injectApiService helper.
 */
package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.apihelper.ApiService;

public final class ChangePasswordPresenterMembersInjector implements dagger.MembersInjector<ChangePasswordPresenter> {
    private final javax.inject.Provider<ApiService> apiServiceProvider;

    public ChangePasswordPresenterMembersInjector(javax.inject.Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static dagger.MembersInjector<ChangePasswordPresenter> create(javax.inject.Provider<ApiService> apiServiceProvider) {
        return new ChangePasswordPresenterMembersInjector(apiServiceProvider);
    }

    public static void injectApiService(ChangePasswordPresenter changePasswordPresenter, ApiService apiService) {
        changePasswordPresenter.setApiService(apiService);
    }

    @Override
    public void injectMembers(ChangePasswordPresenter changePasswordPresenter) {
        // The provider is asked on every injection, so each presenter gets whatever the provider
        // supplies at that moment.
        injectApiService(changePasswordPresenter, this.apiServiceProvider.get());
    }
}
