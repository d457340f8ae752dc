/*
 * Member injector for LoginPresenterImpl. It pulls an ApiService and a DataManager from their
 * providers and hands them to the presenter's setters. The static helpers let each field be set on
 * its own.
 */
package com.midero.phucxuyen.login3;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenterImpl> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DataManager> prefsProvider;

    public LoginPresenterMembersInjector(Provider<ApiService> apiServiceProvider, Provider<DataManager> prefsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<LoginPresenterImpl> create(Provider<ApiService> apiServiceProvider, Provider<DataManager> prefsProvider) {
        return new LoginPresenterMembersInjector(apiServiceProvider, prefsProvider);
    }

    public static void injectApiService(LoginPresenterImpl instance, ApiService apiService) {
        instance.setApiService(apiService);
    }

    public static void injectPrefs(LoginPresenterImpl instance, DataManager prefs) {
        instance.setPrefs(prefs);
    }

    @Override
    public void injectMembers(LoginPresenterImpl instance) {
        injectApiService(instance, this.apiServiceProvider.get());
        injectPrefs(instance, this.prefsProvider.get());
    }
}
