/*
 * A Dagger members injector that fills a HistoryPresenterImpl with an ApiService and a DataManager
 * taken from two providers. injectMembers calls get on each provider per injection and sets the
 * ApiService before the DataManager, which goes through setUtilities. The static create and inject
 * methods let callers build the injector or set one member on its own.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements MembersInjector<HistoryPresenterImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> utilitiesProvider;

  public HistoryPresenter_Factory(Provider<ApiService> apiServiceProvider, Provider<DataManager> utilitiesProvider) {  
    this.apiServiceProvider = apiServiceProvider;
    this.utilitiesProvider = utilitiesProvider;
  }

  public static MembersInjector<HistoryPresenterImpl> create(Provider<ApiService> apiServiceProvider, Provider<DataManager> utilitiesProvider) {  
      return new HistoryPresenter_Factory(apiServiceProvider, utilitiesProvider);
  }

  public static void injectApiService(HistoryPresenterImpl instance, ApiService apiService) {
    instance.setApiService(apiService);
  }

  public static void injectUtilities(HistoryPresenterImpl instance, DataManager utilities) {
    instance.setUtilities(utilities);
  }

  @Override
  public void injectMembers(HistoryPresenterImpl instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectUtilities(instance, utilitiesProvider.get());
  }
}
