/*
 * Dagger members injector for MapPresenter. It holds three providers, and on injectMembers it
 * pulls one value from each and hands it to the presenter's setters. The static inject methods set
 * one member on an existing presenter without needing an injector instance.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapPresenterMembersInjector implements MembersInjector<MapPresenter> {
    private final Provider<DataManager> appUtilsProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<GoogleApiService> googleApiServiceProvider;

    /**
     * The parameter order is Google API, API, data manager, which differs from the field order, so
     * create and every caller must pass providers in this order.
     */
    public MapPresenterMembersInjector(Provider<GoogleApiService> googleApiServiceProvider, Provider<ApiService> apiServiceProvider, Provider<DataManager> appUtilsProvider) {
        this.googleApiServiceProvider = googleApiServiceProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    public static MembersInjector<MapPresenter> create(Provider<GoogleApiService> googleApiServiceProvider, Provider<ApiService> apiServiceProvider, Provider<DataManager> appUtilsProvider) {
        return new MapPresenterMembersInjector(googleApiServiceProvider, apiServiceProvider, appUtilsProvider);
    }

    @Override
    public void injectMembers(MapPresenter instance) {
        // get runs once per injection, so the provider's scoping decides whether presenters share
        // the same instances.
        injectSetGoogleApiService(instance, this.googleApiServiceProvider.get());
        injectSetApiService(instance, this.apiServiceProvider.get());
        injectSetDataManager(instance, this.appUtilsProvider.get());
    }

    public static void injectSetApiService(MapPresenter instance, ApiService apiService) {
        instance.setApiService(apiService);
    }

    public static void injectSetGoogleApiService(MapPresenter instance, GoogleApiService googleApiService) {
        instance.setGoogleApiService(googleApiService);
    }

    public static void injectSetDataManager(MapPresenter instance, DataManager appUtils) {
        instance.setDataManager(appUtils);
    }
}
