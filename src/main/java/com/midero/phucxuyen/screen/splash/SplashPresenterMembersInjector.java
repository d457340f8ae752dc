package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the three services on a SplashPresenter through its setters, reading each value from its
 * provider.
 */
public final class SplashPresenterMembersInjector implements g_2<SplashPresenter> {
    private final c_2<DataManager> appUtilsProvider;
    private final c_2<ApiService> apiServiceProvider;
    private final c_2<GoogleApiService> googleApiServiceProvider;

    /**
     * The parameter order is API service, Google service, data manager, which differs from the map
     * injector. create keeps the same order.
     */
    public SplashPresenterMembersInjector(c_2<ApiService> apiServiceProvider,
                                          c_2<GoogleApiService> googleApiServiceProvider, c_2<DataManager>
                                                  appUtilsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    public static g_2<SplashPresenter> create(c_2<ApiService> apiServiceProvider,
                                              c_2<GoogleApiService> googleApiServiceProvider,
                                              c_2<DataManager> appUtilsProvider) {
        return new SplashPresenterMembersInjector(apiServiceProvider, googleApiServiceProvider, appUtilsProvider);
    }

    @Override
    public void a(SplashPresenter instance) {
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
     * The data manager reaches the presenter through setLocationData.
     */
    public static void injectSetLocationData(SplashPresenter instance, DataManager appUtils) {
        instance.setLocationData(appUtils);
    }
}
