/*
 * Dagger members injector for SignUpPresenterImpl. It holds one provider each for the API service,
 * the preference store and the Google API service, and injectMembers asks each provider for a
 * value and passes it to the matching setter. The static inject methods call those setters without
 * an injector instance, and newInstance builds the injector from the three providers.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.DataManager;

public final class SignUpPresenterFactory implements dagger.MembersInjector<SignUpPresenterImpl> {
    private final javax.inject.Provider<ApiService> apiServiceProvider;
    private final javax.inject.Provider<DataManager> sharedPrefsProvider;
    private final javax.inject.Provider<GoogleApiService> googleApiServiceProvider;

    public SignUpPresenterFactory(javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<DataManager> sharedPrefsProvider, javax.inject.Provider<GoogleApiService> googleApiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
    }

    @Override
    public void injectMembers(SignUpPresenterImpl instance) {
        // The order is API service, then preferences, then Google API service. Each setter just
        // overwrites its field, so calling injectMembers again replaces all three.
        injectApiService(instance, this.apiServiceProvider.get());
        injectSharedPrefs(instance, this.sharedPrefsProvider.get());
        injectGoogleApiService(instance, this.googleApiServiceProvider.get());
    }

    public static dagger.MembersInjector<SignUpPresenterImpl> newInstance(javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<DataManager> sharedPrefsProvider, javax.inject.Provider<GoogleApiService> googleApiServiceProvider) {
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
