/*
 * A Dagger members injector that fills an AccountPresenter with an ApiService and a DataManager
 * taken from two providers. injectMembers calls get on each provider every time it runs. It sets
 * the ApiService first and the DataManager second. The static create and inject methods let
 * callers build the injector or set one member on its own.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPresenterFactory implements MembersInjector<AccountPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> utilitiesProvider;

  public DetailPresenterFactory(Provider<ApiService> apiServiceProvider, Provider<DataManager> utilitiesProvider) {  
    this.apiServiceProvider = apiServiceProvider;
    this.utilitiesProvider = utilitiesProvider;
  }

  public static MembersInjector<AccountPresenter> create(Provider<ApiService> apiServiceProvider, Provider<DataManager> utilitiesProvider) {  
      return new DetailPresenterFactory(apiServiceProvider, utilitiesProvider);
  }

  public static void injectApiService(AccountPresenter instance, ApiService apiService) {
    instance.setApiService(apiService);
  }

  public static void injectUtilities(AccountPresenter instance, DataManager utilities) {
    // The DataManager reaches the presenter through setPrefs rather than through a setter named
    // after utilities.
    instance.setPrefs(utilities);
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectUtilities(instance, utilitiesProvider.get());
  }
}
