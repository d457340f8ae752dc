/*
 * Dagger members injector for SearchPlaceHomeOrWorkPresenter2. It holds providers for the Google
 * and app API services. On injectMembers it takes one value from each provider and hands it to the
 * presenter's setters, Google service first. The static inject methods let either field be set on
 * its own.
 */
package com.midero.phucxuyen.searchplace2;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPlaceHomeOrWorkPresenter_MembersInjector implements MembersInjector<SearchPlaceHomeOrWorkPresenter2> {
	private final Provider<GoogleApiService> googleApiServiceProvider;
	private final Provider<ApiService> apiServiceProvider;

	public SearchPlaceHomeOrWorkPresenter_MembersInjector(
			Provider<GoogleApiService> googleApiServiceProvider,
			Provider<ApiService> apiServiceProvider) {
		this.googleApiServiceProvider = googleApiServiceProvider;
		this.apiServiceProvider = apiServiceProvider;
	}
	
	public static MembersInjector<SearchPlaceHomeOrWorkPresenter2> create(
			Provider<GoogleApiService> googleApiServiceProvider,
			Provider<ApiService> apiServiceProvider) {
		return new SearchPlaceHomeOrWorkPresenter_MembersInjector(googleApiServiceProvider, apiServiceProvider);
	}

	@Override
	public void injectMembers(SearchPlaceHomeOrWorkPresenter2 instance) {
		// get() is asked anew on each injection, so whether the same instance arrives every time
		// depends on the provider's scope.
		injectGoogleApiService(instance, googleApiServiceProvider.get());
		injectApiService(instance, apiServiceProvider.get());
	}

	public static void injectGoogleApiService(SearchPlaceHomeOrWorkPresenter2 instance, GoogleApiService googleApiService) {
		instance.setGoogleApiService(googleApiService);
	}

	public static void injectApiService(SearchPlaceHomeOrWorkPresenter2 instance, ApiService apiService) {
		instance.setApiService(apiService);
	}
}
