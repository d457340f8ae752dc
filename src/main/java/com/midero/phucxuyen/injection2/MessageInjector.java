/*
 * Dagger subcomponent in MessageScope that injects members into a FavouriteTripPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.favouritetrip.FavouriteTripPresenterImpl;

@MessageScope
@dagger.Subcomponent
public interface MessageInjector {
    void inject(@org.jetbrains.annotations.NotNull FavouriteTripPresenterImpl target);
}
