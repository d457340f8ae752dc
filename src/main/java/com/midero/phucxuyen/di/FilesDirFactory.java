/*
 * Dagger provider for the app's private files directory. get() first asks the Context provider for
 * a context, then calls InfrastructureModule.provideFilesDirectory with it. provideCache takes a
 * File as its parent directory, and this is the File binding the modules here provide.
 */
package com.midero.phucxuyen.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FilesDirFactory implements Factory<File> {
  private final InfrastructureModule module;

  private final Provider<Context> contextProvider;

  public FilesDirFactory(InfrastructureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FilesDirFactory create(InfrastructureModule module, Provider<Context> contextProvider) {
    return new FilesDirFactory(module, contextProvider);
  }

  public static File provideFilesDirectory(InfrastructureModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFilesDirectory(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(module.provideFilesDirectory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
