/*
 * Dagger member injector for NotificationListPresenter: injectMembers takes an ApiService from the
 * provider on each call and hands it to the presenter's setApiService.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.apihelper.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationPresenterFactory implements MembersInjector<NotificationListPresenter> {

    private final Provider<ApiService> provider;


    public NotificationPresenterFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NotificationListPresenter> create(Provider<ApiService> provider) {
        return new NotificationPresenterFactory(provider);
    }

    @Override
    public void injectMembers(NotificationListPresenter instance) {
        // The provider is queried on each injection, so whether instances are shared depends on
        // how it is bound.
        injectApiService(instance, provider.get());
    }

    public static void injectApiService(NotificationListPresenter instance, ApiService apiService) {
        instance.setApiService(apiService);
    }
}
