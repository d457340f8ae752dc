/*
 * Fills the presenter's two dependencies by calling its setters with values taken from two
 * providers. injectMembers calls get() on each provider and passes the results through
 * injectApiService and then injectUtils. create only wraps the constructor. The static inject
 * methods let a caller set one dependency alone without the other.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPlacesPresenterImpl_Factory implements MembersInjector<AllPlacesPresenterImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> utilsProvider;

  public AllPlacesPresenterImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> utilsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(AllPlacesPresenterImpl instance) {
    // The two setters are independent, so the order of these calls does not affect the result.
    injectApiService(instance, apiServiceProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  public static MembersInjector<AllPlacesPresenterImpl> create(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> utilsProvider) {
    return new AllPlacesPresenterImpl_Factory(apiServiceProvider, utilsProvider);
  }

  public static void injectApiService(AllPlacesPresenterImpl instance, ApiService apiService) {
    instance.setApiService(apiService);
  }

  public static void injectUtils(AllPlacesPresenterImpl instance, DataManager utils) {
    instance.setUtils(utils);
  }
}
