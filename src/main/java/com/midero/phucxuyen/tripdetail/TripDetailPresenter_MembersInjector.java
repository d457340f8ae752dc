/*
 * Dagger members injector that fills the presenter's ApiService. injectMembers takes one instance
 * from the provider on each call and passes it through the presenter's public setter. The static
 * create and injectApiService helpers let a component build the injector, or inject a service it
 * already holds.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripDetailPresenter_MembersInjector implements MembersInjector<TripDetailPresenterImpl> {

    private final Provider<ApiService> provider;

    public TripDetailPresenter_MembersInjector(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TripDetailPresenterImpl> create(Provider<ApiService> apiServiceProvider) {
        return new TripDetailPresenter_MembersInjector(apiServiceProvider);
    }

    public static void injectApiService(TripDetailPresenterImpl tripDetailPresenterImpl, ApiService apiService) {
        tripDetailPresenterImpl.setApiService(apiService);
    }

    @Override
    public void injectMembers(TripDetailPresenterImpl tripDetailPresenterImpl) {
        injectApiService(tripDetailPresenterImpl, this.provider.get());
    }

}
