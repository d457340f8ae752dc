/*
 * A Dagger subcomponent in the splash scope, built from ApiModule, whose only job is to inject
 * fields into a SplashPresenter.
 */
package com.midero.phucxuyen.screen.splash.navigation;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.screen.splash.SplashPresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@SplashScope
@Subcomponent(modules = ApiModule.class)
public interface SplashNavigator {

    void inject(@NotNull SplashPresenter presenter);
}
