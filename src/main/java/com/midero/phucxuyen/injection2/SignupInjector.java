package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.favourite.FavouritePresenterImpl;

/**
 * LoginInjector takes the same FavouritePresenterImpl type, under another scope.
 */
@SignupScope
@d.k_2
public interface SignupInjector {
    void inject(@k.c.a.d_2 FavouritePresenterImpl target);
}
