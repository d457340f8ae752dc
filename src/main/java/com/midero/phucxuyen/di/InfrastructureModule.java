/*
 * Provides the low-level networking pieces the graph assembles: an HTTP cache under the app's
 * files directory, a Gson converter, a body-level logging interceptor and an RxJava call adapter.
 * All of these except the converter are scoped, so one instance of each is kept per component.
 */
package com.midero.phucxuyen.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class InfrastructureModule {
    @NotNull
    @Provides
    @ProvidesScope
    public final Cache provideCache(@NotNull File file) {

        Intrinsics.checkParameterIsNotNull((Object)file, "file");
        // The cache lives in http_cache inside the given directory and is capped at 100000 bytes,
        // about 98 KiB. OkHttp evicts older entries once that size is exceeded.
        return new Cache(new File(file, "http_cache"), 100000L);
    }

    @NotNull
    @Provides
    @ProvidesScope
    public final File provideFilesDirectory(@NotNull Context context) {

        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        File filesDir = context.getFilesDir();
        Intrinsics.checkExpressionValueIsNotNull(filesDir, "context.filesDir");
        return filesDir;
    }

    @NotNull
    @Provides
    public final GsonConverterFactory provideGsonConverterFactory() {

        GsonConverterFactory factory = GsonConverterFactory.create();
        Intrinsics.checkExpressionValueIsNotNull(factory, "GsonConverterFactory.create()");
        return factory;
    }

    @NotNull
    @Provides
    @ProvidesScope
    public final HttpLoggingInterceptor provideLoggingInterceptor() {

       HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
       // BODY level logs the request and response lines, headers and full bodies of every call.
       interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
       return interceptor;
    }

    @NotNull
    @Provides
    @ProvidesScope
    public final RxJava2CallAdapterFactory provideRxCallAdapterFactory() {

        // Calls created through this adapter subscribe on a scheduler backed by an unbounded
        // cached thread pool. Idle threads are reused, and a new thread is started whenever all
        // existing ones are busy.
        RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.from(Executors.newCachedThreadPool()));
        Intrinsics.checkExpressionValueIsNotNull(factory, "RxJava2CallAdapterFactor\u2026s.newCachedThreadPool()))");
        return factory;
    }
}
