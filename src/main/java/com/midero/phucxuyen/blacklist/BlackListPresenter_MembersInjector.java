/*
 * Fills a BlackListPresenter's ApiService through its @Inject setter. injectMembers asks the
 * provider for a service on each call and hands it to setApiService, which the presenter needs
 * before either request can run. create and the constructor build the same injector from one
 * provider.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListPresenter_MembersInjector implements MembersInjector<BlackListPresenter> {
    private final Provider<ApiService> apiServiceProvider;

    public BlackListPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<BlackListPresenter> create(Provider<ApiService> apiServiceProvider) {
        return new BlackListPresenter_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(BlackListPresenter instance) {
        injectApiService(instance, this.apiServiceProvider.get());
    }

    public static void injectApiService(BlackListPresenter instance, ApiService apiService) {
        instance.setApiService(apiService);
    }
}
