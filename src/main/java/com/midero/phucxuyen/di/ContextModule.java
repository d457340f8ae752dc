/*
 * Supplies the graph with one Context, given at construction. The constructor rejects null, so
 * getContext can promise a non-null value.
 */
package com.midero.phucxuyen.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Module
public final class ContextModule {

    private final Context context;

    public ContextModule(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        this.context = context;
    }

    @NotNull
    @Provides
    @ProvidesScope
    public final Context getContext() {
        return this.context;
    }
}
