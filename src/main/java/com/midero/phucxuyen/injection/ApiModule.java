/*
 * Dagger module that builds the Retrofit-backed GoogleApiService from injected Gson and RxJava2
 * factories and the shared HTTP client.
 */
package com.midero.phucxuyen.injection;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.Adapters;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@Module
public final class ApiModule {
  @Provides
  @org.jetbrains.annotations.NotNull
  public final GoogleApiService provideGoogleApiService(@org.jetbrains.annotations.NotNull retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory,
                                                        @org.jetbrains.annotations.NotNull retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxAdapterFactory) {
    Intrinsics.checkParameterIsNotNull(gsonConverterFactory, "gsonConverterFactory");
    Intrinsics.checkParameterIsNotNull(rxAdapterFactory, "rxAdapter");
    // Each call builds a new Retrofit instance. The base URL is the local server when
    // MideroApplication reports one, otherwise the public Google Maps API host.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(MideroApplication.getLocalServer() != null ? MideroApplication.getLocalServer() : "https://maps.googleapis.com")
        .addConverterFactory(gsonConverterFactory)
        .client(Adapters.HttpConfigProvider.getHttpClient())
        .addCallAdapterFactory(rxAdapterFactory)
        .build();
    // Retrofit returns a runtime proxy that turns each GoogleApiService method into an HTTP call.
    Object service = retrofit.create(GoogleApiService.class);
    Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(GoogleApiService::class.java)");
    return (GoogleApiService) service;
  }
}
