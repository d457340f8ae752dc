/*
 * Dagger provider for the RxJava 2 call adapter. get() calls
 * InfrastructureModule.provideRxCallAdapterFactory every time, and each such call creates its own
 * cached thread pool, so sharing one pool depends on resolving this binding only once.
 */
package com.midero.phucxuyen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxAdapterFactory implements Factory<RxJava2CallAdapterFactory> {
  private final InfrastructureModule module;

  public RxAdapterFactory(InfrastructureModule module) {
    this.module = module;
  }

  public static RxAdapterFactory create(InfrastructureModule module) {
    return new RxAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxAdapter(InfrastructureModule instance) {
    return Preconditions.checkNotNull(instance.provideRxCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return Preconditions.checkNotNull(module.provideRxCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
