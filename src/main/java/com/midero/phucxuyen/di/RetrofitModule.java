/*
 * A second ApiService binding, built from a client and a Gson converter with a fixed base URL
 * string and without an Rx call adapter, so the service it creates uses only Retrofit's default
 * call types.
 */
package com.midero.phucxuyen.di;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.Adapters;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class RetrofitModule {

    @Provides
    @ProvidesScope
    @NotNull
    public final ApiService createApiService(@NotNull final OkHttpClient client, @NotNull GsonConverterFactory factory) {

        return new Retrofit.Builder()
                .baseUrl("api.service.example")
                .addConverterFactory(factory)
                .client(client)
                .build()
                .create(ApiService.class);
    }
}
