/*
 * Dagger provider for the body-level HttpLoggingInterceptor from InfrastructureModule. get()
 * delegates to the module on each call, and both it and the static variant reject a null result
 * with a NullPointerException.
 */
package com.midero.phucxuyen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final InfrastructureModule module;

  public LoggingInterceptorFactory(InfrastructureModule module) {
    this.module = module;
  }

  public static LoggingInterceptorFactory create(InfrastructureModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(InfrastructureModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
