package com.midero.phucxuyen.screen.splash.navigation;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.screen.splash.SplashPresenter;

import d.k_2;

import k.c.a.NotNull;

@SplashScope
@k_2(modules = ApiModule.class)
public interface SplashNavigator {

    void inject(@NotNull SplashPresenter presenter);
}
