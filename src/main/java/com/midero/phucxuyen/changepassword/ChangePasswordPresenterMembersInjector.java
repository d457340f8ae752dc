package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.apihelper.ApiService;

/**
 * Injects ApiService into ChangePasswordPresenter through setApiService.
 */
public final class ChangePasswordPresenterMembersInjector implements d.g_2<ChangePasswordPresenter> {
    private final f.a.c_2<ApiService> apiServiceProvider;

    public ChangePasswordPresenterMembersInjector(f.a.c_2<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static d.g_2<ChangePasswordPresenter> create(f.a.c_2<ApiService> apiServiceProvider) {
        return new ChangePasswordPresenterMembersInjector(apiServiceProvider);
    }

    public static void injectApiService(ChangePasswordPresenter changePasswordPresenter, ApiService apiService) {
        changePasswordPresenter.setApiService(apiService);
    }

    @Override
    public void a(ChangePasswordPresenter changePasswordPresenter) {
        // Reads the provider on each call, so every injection receives whatever the provider
        // supplies at that moment.
        injectApiService(changePasswordPresenter, this.apiServiceProvider.get());
    }
}
