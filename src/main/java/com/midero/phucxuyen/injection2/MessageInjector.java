package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.favouritetrip.FavouriteTripPresenterImpl;

/**
 * Declares no modules; its one method takes a FavouriteTripPresenterImpl.
 */
@MessageScope
@d.k_2
public interface MessageInjector {
    void inject(@k.c.a.d_2 FavouriteTripPresenterImpl target);
}
