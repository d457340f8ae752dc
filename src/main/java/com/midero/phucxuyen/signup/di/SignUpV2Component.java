/*
 * Dagger subcomponent under ScreenScope, built from ApiModule, that fills the setter-injected
 * services of a SignUpV2Presenter passed to injectPresenter.
 */
package com.midero.phucxuyen.signup.di;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.signup2.SignUpV2Presenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@ScreenScope
@Subcomponent(modules = ApiModule.class)
public interface SignUpV2Component {
    public void injectPresenter(@NotNull SignUpV2Presenter presenter);

}
