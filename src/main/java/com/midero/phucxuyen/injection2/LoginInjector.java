/*
 * Dagger subcomponent in LoginScope that injects members into a FavouritePresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.favourite.FavouritePresenterImpl;

@LoginScope
@dagger.Subcomponent
public interface LoginInjector {
    void inject(@org.jetbrains.annotations.NotNull FavouritePresenterImpl target);
}
