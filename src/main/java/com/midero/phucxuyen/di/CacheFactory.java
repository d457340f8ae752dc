/*
 * Dagger provider for the OkHttp response cache. get() pulls a directory from the file provider
 * and passes it to InfrastructureModule.provideCache, while the static provideCache does the same
 * with a directory the caller already has. Both throw a NullPointerException carrying the given
 * message if the module returns null.
 */
package com.midero.phucxuyen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final InfrastructureModule module;

  private final Provider<File> fileProvider;

  public CacheFactory(InfrastructureModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  public static CacheFactory create(InfrastructureModule module, Provider<File> fileProvider) {
    return new CacheFactory(module, fileProvider);
  }

  public static Cache provideCache(InfrastructureModule instance, File file) {
    return Preconditions.checkNotNull(instance.provideCache(file), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideCache(fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
