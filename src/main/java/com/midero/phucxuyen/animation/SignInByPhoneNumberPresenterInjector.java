/*
 * Fills the presenter's two @Inject setters from providers. On each call, injectMembers gets a
 * value from each provider and passes it to setApiService and then to setPreferences. The static
 * methods build the injector or set a single member directly.
 */
package com.midero.phucxuyen.animation;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInByPhoneNumberPresenterInjector implements MembersInjector<SignInByPhoneNumberPresenter> {
   private final Provider<ApiService> apiServiceProvider;
   private final Provider<DataManager> preferencesProvider;

   public SignInByPhoneNumberPresenterInjector(Provider<ApiService> apiServiceProvider, Provider<DataManager> preferencesProvider) {
      this.apiServiceProvider = apiServiceProvider;
      this.preferencesProvider = preferencesProvider;
   }

   /**
    * Factory that does the same as the constructor.
    */
   public static MembersInjector<SignInByPhoneNumberPresenter> create(Provider<ApiService> apiServiceProvider, Provider<DataManager> preferencesProvider) {
      return new SignInByPhoneNumberPresenterInjector(apiServiceProvider, preferencesProvider);
   }

   public static void injectApiService(SignInByPhoneNumberPresenter presenter, ApiService apiService) {
      presenter.setApiService(apiService);
   }

   public static void injectPreferences(SignInByPhoneNumberPresenter presenter, DataManager preferences) {
      presenter.setPreferences(preferences);
   }

   @Override
   public void injectMembers(SignInByPhoneNumberPresenter presenter) {
      // The setters only store what they receive, so a provider returning null leaves that field
      // null, and the presenter checks for that.
      injectApiService(presenter, this.apiServiceProvider.get());
      injectPreferences(presenter, this.preferencesProvider.get());
   }
}
