/*
 * Dagger provider for the Gson converter Retrofit uses to map JSON bodies to objects. Unlike most
 * infrastructure bindings, the underlying provider method is unscoped, so each resolution through
 * get() creates a new GsonConverterFactory.
 */
package com.midero.phucxuyen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonFactory implements Factory<GsonConverterFactory> {
  private final InfrastructureModule module;

  public GsonFactory(InfrastructureModule module) {
    this.module = module;
  }

  public static GsonFactory create(InfrastructureModule module) {
    return new GsonFactory(module);
  }

  public static GsonConverterFactory provideGsonConverterFactory(InfrastructureModule instance) {
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GsonConverterFactory get() {
    return Preconditions.checkNotNull(module.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
