/*
 * Dagger provider for DataManager. get() obtains a Context from its provider and passes it to
 * HelperModule.createHelper, which constructs a new DataManager around it. The static
 * provideHelper skips the provider for callers that already hold a context. A null result from the
 * module raises a NullPointerException with the message shown.
 */
package com.midero.phucxuyen.di;

import android.content.Context;

import com.midero.phucxuyen.utils.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperFactory implements Factory<DataManager> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public HelperFactory(HelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HelperFactory create(HelperModule module, Provider<Context> contextProvider) {
    return new HelperFactory(module, contextProvider);
  }

  public static DataManager provideHelper(HelperModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(module.createHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
