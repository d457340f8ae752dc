/*
 * Sets ChatPresenterImpl's API service. create wraps a provider, and injectMembers takes one
 * ApiService from that provider on each call and passes it to setApiService. Each injection asks
 * the provider again, so whether instances are shared depends on the provider.
 */
package com.midero.phucxuyen.chat;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenterImpl> {
    private final Provider<ApiService> apiServiceProvider;

    public ChatPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ChatPresenterImpl> create(Provider<ApiService> apiServiceProvider) {
        return new ChatPresenter_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(ChatPresenterImpl instance) {
        injectApiService(instance, this.apiServiceProvider.get());
    }

    public static void injectApiService(ChatPresenterImpl instance, ApiService apiService) {
        instance.setApiService(apiService);
    }
}
