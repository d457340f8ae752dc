/*
 * Dagger factory for GoogleApiService: it holds the module and providers for the two Retrofit
 * factories, and each get call fetches both and delegates to ApiModule.provideGoogleApiService.
 */
package com.midero.phucxuyen.injection;

import com.midero.phucxuyen.apihelper.GoogleApiService;

import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiModuleProvideGoogleApiServiceFactory implements dagger.internal.Factory<GoogleApiService> {
	private final ApiModule module;
	private final javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider;
	private final javax.inject.Provider<RxJava2CallAdapterFactory> rxAdapterProvider;
	
	public ApiModuleProvideGoogleApiServiceFactory(ApiModule module, javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider, javax.inject.Provider<RxJava2CallAdapterFactory> rxAdapterProvider) {
		this.module = module;
		this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
		this.rxAdapterProvider = rxAdapterProvider;
	}
	
	public static GoogleApiService provideGoogleApiService(ApiModule module, retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxAdapterFactory) {
		GoogleApiService service = module.provideGoogleApiService(gsonConverterFactory, rxAdapterFactory);
		// A null from the module fails here with this message instead of reaching the place it is
		// injected.
		Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
		return service;
	}
	
	/**
	 * Static entry point used instead of the constructor; it stores the providers without calling
	 * them.
	 */
	public static ApiModuleProvideGoogleApiServiceFactory create(ApiModule module, javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider, javax.inject.Provider<RxJava2CallAdapterFactory> rxAdapterProvider) {
		return new ApiModuleProvideGoogleApiServiceFactory(module, gsonConverterFactoryProvider, rxAdapterProvider);
	}
	
	@Override
	public GoogleApiService get() {
		// Nothing is cached: each call asks both providers again and builds a new service.
		return provideGoogleApiService(module, gsonConverterFactoryProvider.get(), rxAdapterProvider.get());
	}
}
