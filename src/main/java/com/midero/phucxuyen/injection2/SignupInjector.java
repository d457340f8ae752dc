/*
 * Dagger subcomponent in SignupScope that injects members into a FavouritePresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.favourite.FavouritePresenterImpl;

@SignupScope
@dagger.Subcomponent
public interface SignupInjector {
    void inject(@org.jetbrains.annotations.NotNull FavouritePresenterImpl target);
}
