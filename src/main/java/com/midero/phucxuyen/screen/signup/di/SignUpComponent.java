/*
 * Dagger subcomponent that builds its bindings from ApiModule and, through inject, fills the
 * injected members of a SignUpPresenterImpl instance.
 */
package com.midero.phucxuyen.screen.signup.di;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.callbacks.SecondHandlerAnnotation;
import com.midero.phucxuyen.signup.SignUpPresenterImpl;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@SecondHandlerAnnotation
@Subcomponent(modules = ApiModule.class)
public interface SignUpComponent {

    void inject(@NotNull SignUpPresenterImpl presenter);

}
