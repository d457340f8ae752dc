/*
 * Dagger subcomponent in the per-screen scope whose single method fills the injected members of a
 * password-creation presenter.
 */
package com.midero.phucxuyen.di.scope;

import com.midero.phucxuyen.createpassword.CreatePasswordPresenterImpl;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@PerScreen
@Subcomponent
public interface ScreenInjector {
    void inject(@NotNull CreatePasswordPresenterImpl createPasswordPresenter);
}
