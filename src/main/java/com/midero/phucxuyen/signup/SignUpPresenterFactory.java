package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.DataManager;

/**
 * Sets each service on a SignUpPresenterImpl from its provider, through the public setters.
 */
public final class SignUpPresenterFactory implements d.g_2<SignUpPresenterImpl> {
    private final f.a.c_2<ApiService> apiServiceProvider;
    private final f.a.c_2<DataManager> sharedPrefsProvider;
    private final f.a.c_2<GoogleApiService> googleApiServiceProvider;

    public SignUpPresenterFactory(f.a.c_2<ApiService> apiServiceProvider, f.a.c_2<DataManager> sharedPrefsProvider, f.a.c_2<GoogleApiService> googleApiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
    }

    /**
     * Each provider is queried once per injection, in the order api, prefs, Google.
     */
    @Override
    public void a(SignUpPresenterImpl instance) {
        injectApiService(instance, this.apiServiceProvider.get());
        injectSharedPrefs(instance, this.sharedPrefsProvider.get());
        injectGoogleApiService(instance, this.googleApiServiceProvider.get());
    }

    /**
     * Builds an injector bound to the given providers; nothing is fetched until injection runs.
     */
    public static d.g_2<SignUpPresenterImpl> newInstance(f.a.c_2<ApiService> apiServiceProvider, f.a.c_2<DataManager> sharedPrefsProvider, f.a.c_2<GoogleApiService> googleApiServiceProvider) {
        return new SignUpPresenterFactory(apiServiceProvider, sharedPrefsProvider, googleApiServiceProvider);
    }

    public static void injectApiService(SignUpPresenterImpl signUpPresenterImpl, ApiService apiService) {
        signUpPresenterImpl.setApiService(apiService);
    }

    public static void injectSharedPrefs(SignUpPresenterImpl signUpPresenterImpl, DataManager sharedPrefs) {
        signUpPresenterImpl.setSharedPrefs(sharedPrefs);
    }

    public static void injectGoogleApiService(SignUpPresenterImpl signUpPresenterImpl, GoogleApiService googleApiService) {
        signUpPresenterImpl.setGoogleApiService(googleApiService);
    }
}
