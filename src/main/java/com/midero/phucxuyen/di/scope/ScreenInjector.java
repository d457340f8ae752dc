package com.midero.phucxuyen.di.scope;

import com.midero.phucxuyen.createpassword.CreatePasswordPresenterImpl;

import d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Injection target for presenters whose dependencies live in the PerScreen scope.
 */
@PerScreen
@k_2
public interface ScreenInjector {
    void inject(@NotNull CreatePasswordPresenterImpl createPasswordPresenter);
}
