/*
 * Dagger members injector that sets a presenter's ApiService through setApiService, taking it from
 * the provider each time injectMembers runs.
 */
package com.midero.phucxuyen.createpassword;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<CreatePasswordPresenterImpl> {
    private final Provider<ApiService> apiServiceProvider;

    public PresenterMembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Static factory, equivalent to calling the constructor.
     */
    public static MembersInjector<CreatePasswordPresenterImpl> create(Provider<ApiService> apiService) {
        return new PresenterMembersInjector(apiService);
    }

    public static void injectApiService(CreatePasswordPresenterImpl instance, ApiService apiService) {
        instance.setApiService(apiService);
    }

    @Override
    public void injectMembers(CreatePasswordPresenterImpl instance) {
        // Calls the provider once per injected presenter, so instance sharing follows the scope of
        // the provider's binding.
        injectApiService(instance, this.apiServiceProvider.get());
    }


}
