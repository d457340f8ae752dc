package com.midero.phucxuyen.injection;

import com.midero.phucxuyen.apihelper.GoogleApiService;

import d.a.o;

import l.a.a.h_2;

/**
 * Both providers are resolved again on every get(), so each call builds its service from their
 * current values.
 */
public final class ApiModuleProvideGoogleApiServiceFactory implements d.a.e_2<GoogleApiService> {
	private final ApiModule module;
	private final f.a.c_2<l.b.a.a_2> gsonConverterFactoryProvider;
	private final f.a.c_2<h_2> rxAdapterProvider;
	
	public ApiModuleProvideGoogleApiServiceFactory(ApiModule module, f.a.c_2<l.b.a.a_2> gsonConverterFactoryProvider, f.a.c_2<h_2> rxAdapterProvider) {
		this.module = module;
		this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
		this.rxAdapterProvider = rxAdapterProvider;
	}
	
	public static GoogleApiService provideGoogleApiService(ApiModule module, l.b.a.a_2 gsonConverterFactory, h_2 rxAdapterFactory) {
		GoogleApiService service = module.provideGoogleApiService(gsonConverterFactory, rxAdapterFactory);
		// A null service is rejected here because the provider method is not marked nullable.
		o.a(service, "Cannot return null from a non-@Nullable @Provides method");
		return service;
	}
	
	public static ApiModuleProvideGoogleApiServiceFactory create(ApiModule module, f.a.c_2<l.b.a.a_2> gsonConverterFactoryProvider, f.a.c_2<h_2> rxAdapterProvider) {
		return new ApiModuleProvideGoogleApiServiceFactory(module, gsonConverterFactoryProvider, rxAdapterProvider);
	}
	
	@Override
	public GoogleApiService get() {
		return provideGoogleApiService(module, gsonConverterFactoryProvider.get(), rxAdapterProvider.get());
	}
}
