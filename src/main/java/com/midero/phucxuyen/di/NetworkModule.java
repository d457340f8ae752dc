/*
 * Builds the HTTP client and the Retrofit API service, and holds the credentials and base URL they
 * depend on. provideClient creates an OkHttp client whose AuthInterceptor reads the token and
 * secret key back from this module on each request. provideApiService wraps that client, the Gson
 * converter and the Rx call adapter into an ApiService rooted at baseUrl. baseUrl is read only
 * when provideApiService runs, and the scoped service is built once per component, so setBaseUrl
 * affects that component's service only if called before the service is first created.
 */
package com.midero.phucxuyen.di;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.Module;
import dagger.Provides;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class NetworkModule {

    @NotNull
    private final HttpLoggingInterceptor loggingInterceptor;
    /**
     * May be null; the interceptor then sends only the secret key.
     */
    @Nullable
    private final String accessToken;
    @Nullable
    private final String secretKey;
    @Nullable
    private String baseUrl;

    public NetworkModule(@Nullable String accessToken, @Nullable String baseUrl, @Nullable String secretKey) {
        this.accessToken = accessToken;
        this.baseUrl = baseUrl;
        this.secretKey = secretKey;
        this.loggingInterceptor = new HttpLoggingInterceptor();
    }

    @NotNull
    @Provides
    @ProvidesScope
    public final ApiService provideApiService(@NotNull OkHttpClient client, @NotNull GsonConverterFactory gsonConverterFactory, @NotNull RxJava2CallAdapterFactory rxAdapter) {
        Intrinsics.checkParameterIsNotNull((Object)client, "client");
        Intrinsics.checkParameterIsNotNull((Object)gsonConverterFactory, "gsonConverterFactory");
        Intrinsics.checkParameterIsNotNull(rxAdapter, "rxAdapter");
        // Retrofit.Builder.baseUrl throws if baseUrl is null or is not a valid HTTP URL, so the
        // module needs a usable URL before the service is first requested.
        Object service = (new Retrofit.Builder())
                .baseUrl(this.baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxAdapter)
                .client(client)
                .build()
                .create(ApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(ApiService::class.java)");
        return (ApiService)service;
    }

    @NotNull
    public final HttpLoggingInterceptor getLoggingInterceptor() {
        return this.loggingInterceptor;
    }

    public final void setBaseUrl(@Nullable String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Nullable
    public final String getSecretKey() {
        return this.secretKey;
    }

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    @NotNull
    @Provides
    @ProvidesScope
    public final OkHttpClient provideClient() {
        try {
            // server certificates are checked against the system trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManager = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so the client presents no certificate of its own; a
            // fresh SecureRandom seeds the TLS context.
            sslContext.init(null, trustManager, new SecureRandom());
            Intrinsics.checkExpressionValueIsNotNull(sslContext, "sslContext");
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Connects and reads both time out after 90 seconds. The AuthInterceptor is added as
            // an application interceptor, so it runs once per call, ahead of any redirects or
            // retries.
            final OkHttpClient okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .sslSocketFactory(sslSocketFactory)
                    .connectTimeout(90L, TimeUnit.SECONDS)
                    .readTimeout(90L, TimeUnit.SECONDS)
                    .addInterceptor(new AuthInterceptor(this))
                    .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                    .build();

            Intrinsics.checkExpressionValueIsNotNull(okHttpClient, "okHttpClient.build()");
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
