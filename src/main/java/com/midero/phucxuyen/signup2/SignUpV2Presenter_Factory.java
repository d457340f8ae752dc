/*
 * Dagger members injector for SignUpV2Presenter: it holds one Provider per service and, on each
 * injectMembers call, takes a value from every provider and hands it to the presenter's matching
 * setter. The static create and inject methods allow the same steps without an instance.
 */
package com.midero.phucxuyen.signup2;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpV2Presenter_Factory implements MembersInjector<SignUpV2Presenter> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<GoogleApiService> googleApiServiceProvider;
  private final Provider<DataManager> preferencesProvider;
  public SignUpV2Presenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<GoogleApiService> googleApiServiceProvider,
      Provider<DataManager> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.googleApiServiceProvider = googleApiServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }
  /**
   * Same as calling the constructor; the providers are stored and not read until injectMembers
   * runs.
   */
  public static MembersInjector<SignUpV2Presenter> create(Provider<ApiService> apiServiceProvider,
      Provider<GoogleApiService> googleApiServiceProvider,
      Provider<DataManager> preferencesProvider) {
      return new SignUpV2Presenter_Factory(apiServiceProvider, googleApiServiceProvider, preferencesProvider);
  }
  @Override
  public void injectMembers(SignUpV2Presenter instance) {
    // The order is API service, Google service, then preferences; whether get returns a new or a
    // scoped instance depends on how each provider was bound.
    injectApiService(instance, apiServiceProvider.get());
    injectGoogleApiService(instance, googleApiServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }
  public static void injectApiService(SignUpV2Presenter instance, ApiService apiService) {
    instance.setApiService(apiService);
  }
  public static void injectGoogleApiService(SignUpV2Presenter instance,
      GoogleApiService googleApiService) {
    instance.setGoogleApiService(googleApiService);
  }
  public static void injectPreferences(SignUpV2Presenter instance,
      DataManager preferences) {
    instance.setPreferences(preferences);
  }
}
