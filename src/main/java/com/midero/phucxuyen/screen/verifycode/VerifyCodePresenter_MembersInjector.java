/*
 * Dagger members injector for VerifyCodePresenter. It holds only an ApiService provider, so
 * injectMembers sets apiService and leaves prefs untouched.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodePresenter_MembersInjector implements MembersInjector<VerifyCodePresenter> {
    private final Provider<ApiService> apiServiceProvider;

    public VerifyCodePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<VerifyCodePresenter> create(Provider<ApiService> apiServiceProvider) {
        return new VerifyCodePresenter_MembersInjector(apiServiceProvider);
    }

    public static void injectApiService(VerifyCodePresenter verifyCodePresenter, ApiService apiService) {
        verifyCodePresenter.setApiService(apiService);
    }

    @Override
    public void injectMembers(VerifyCodePresenter verifyCodePresenter) {
        // Takes one ApiService from the provider on each call and passes it to the presenter's
        // setter.
        injectApiService(verifyCodePresenter, this.apiServiceProvider.get());
    }
}
