/*
 * Dagger members injector for SplashPresenter. It keeps three providers, and in injectMembers it
 * takes one value from each and passes it to the presenter's setters in the order API, Google API,
 * data manager. The static inject methods set a single member on an existing presenter.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
    private final Provider<DataManager> appUtilsProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<GoogleApiService> googleApiServiceProvider;

    /**
     * Providers come in the order API, Google API, data manager, the reverse of
     * MapPresenterMembersInjector's first two. Because the provider types differ, swapping them at
     * a call site fails to compile rather than misinjecting.
     */
    public SplashPresenterMembersInjector(Provider<ApiService> apiServiceProvider,
                                          Provider<GoogleApiService> googleApiServiceProvider, Provider<DataManager>
                                                  appUtilsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    public static MembersInjector<SplashPresenter> create(Provider<ApiService> apiServiceProvider,
                                              Provider<GoogleApiService> googleApiServiceProvider,
                                              Provider<DataManager> appUtilsProvider) {
        return new SplashPresenterMembersInjector(apiServiceProvider, googleApiServiceProvider, appUtilsProvider);
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        injectSetApiService(instance, apiServiceProvider.get());
        injectSetGoogleApiService(instance, googleApiServiceProvider.get());
        injectSetLocationData(instance, appUtilsProvider.get());
    }

    public static void injectSetApiService(SplashPresenter instance, ApiService apiService) {
        instance.setApiService(apiService);
    }

    public static void injectSetGoogleApiService(SplashPresenter instance, GoogleApiService googleApiService) {
        instance.setGoogleApiService(googleApiService);
    }

    /**
     * The DataManager is passed to setLocationData, not to a setter named after the data manager.
     */
    public static void injectSetLocationData(SplashPresenter instance, DataManager appUtils) {
        instance.setLocationData(appUtils);
    }
}
