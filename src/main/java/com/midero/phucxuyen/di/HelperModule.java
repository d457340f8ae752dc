/*
 * Binds DataManager in the app graph. The scope annotation means the component builds it once from
 * the shared Context and reuses that instance.
 */
package com.midero.phucxuyen.di;

import android.content.Context;

import com.midero.phucxuyen.utils.DataManager;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Module
public final class HelperModule {

    @NotNull
    @Provides
    @ProvidesScope
    public final DataManager createHelper(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        return new DataManager(context);
    }
}
