/*
 * Dagger subcomponent in ScreenScope whose onEvent method injects members into a
 * SignInByPhoneNumberPresenter.
 */
package com.midero.phucxuyen.screen.listener;

import com.midero.phucxuyen.animation.SignInByPhoneNumberPresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@Subcomponent
@ScreenScope
public interface ScreenListener {
    void onEvent(@NotNull SignInByPhoneNumberPresenter listener);
}
