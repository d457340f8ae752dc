/*
 * Dagger provider for the ApiService built by NetworkModule. get() resolves its three dependencies
 * in order (client, then Gson converter, then Rx adapter) and passes them to provideApiService.
 * The static method does the same for callers that already hold these objects. The module reads
 * its baseUrl at that moment, so the resulting service is rooted at whatever URL the module holds
 * when the call runs.
 */
package com.midero.phucxuyen.di;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  public NetworkServiceFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterProvider, Provider<RxJava2CallAdapterFactory> rxAdapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.rxAdapterProvider = rxAdapterProvider;
  }

  public static ApiService provideApiService(NetworkModule instance, OkHttpClient client,
      GsonConverterFactory factory, RxJava2CallAdapterFactory rxAdapter) {
    return Preconditions.checkNotNull(instance.provideApiService(client, factory, rxAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkServiceFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterProvider, Provider<RxJava2CallAdapterFactory> rxAdapterProvider) {
    return new NetworkServiceFactory(module, clientProvider, converterProvider, rxAdapterProvider);
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.provideApiService(clientProvider.get(), converterProvider.get(), rxAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
