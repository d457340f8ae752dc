/*
 * Dagger provider for the ApiService from RetrofitModule. get() resolves an OkHttp client and then
 * a Gson converter and passes them to createApiService, while the static provideApiService accepts
 * them directly. Unlike NetworkServiceFactory, it has no Rx adapter dependency, and its base URL
 * comes from the module's fixed string rather than a settable field. A null service from the
 * module raises a NullPointerException with the message shown.
 */
package com.midero.phucxuyen.di;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitServiceFactory implements Factory<ApiService> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  public RetrofitServiceFactory(RetrofitModule module, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  public static ApiService provideApiService(RetrofitModule instance, OkHttpClient client,
      GsonConverterFactory factory) {
    return Preconditions.checkNotNull(instance.createApiService(client, factory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitServiceFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterProvider) {
    return new RetrofitServiceFactory(module, clientProvider, converterProvider);
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.createApiService(clientProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
