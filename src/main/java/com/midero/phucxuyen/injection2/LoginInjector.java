package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.favourite.FavouritePresenterImpl;

/**
 * SignupInjector takes the same FavouritePresenterImpl type, under another scope.
 */
@LoginScope
@d.k_2
public interface LoginInjector {
    void inject(@k.c.a.d_2 FavouritePresenterImpl target);
}
