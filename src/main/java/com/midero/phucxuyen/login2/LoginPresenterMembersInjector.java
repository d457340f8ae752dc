/*
 * Dagger members injector for LoginPresenterImpl. On each injectMembers call it takes one
 * ApiService and one DataManager from its providers and passes them to the presenter's @Inject
 * setters, API service first. The static inject methods let a caller set one member without an
 * injector instance.
 */
package com.midero.phucxuyen.login2;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenterImpl> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DataManager> preferencesProvider;

    public static MembersInjector<LoginPresenterImpl> create(Provider<ApiService> apiServiceProvider, Provider<DataManager> preferencesProvider) {
        return new LoginPresenterMembersInjector(apiServiceProvider, preferencesProvider);
    }

    public static void injectApiService(LoginPresenterImpl instance, ApiService apiService) {
        instance.setApiService(apiService);
    }

    public static void injectPreferences(LoginPresenterImpl instance, DataManager preferences) {
        instance.setPreferences(preferences);
    }

    public LoginPresenterMembersInjector(Provider<ApiService> apiServiceProvider, Provider<DataManager> preferencesProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(LoginPresenterImpl instance) {
        // The providers are asked on every call, so their scope decides whether presenters share
        // an instance or each gets a new one.
        injectApiService(instance, (ApiService) this.apiServiceProvider.get());
        injectPreferences(instance, (DataManager) this.preferencesProvider.get());
    }
}
