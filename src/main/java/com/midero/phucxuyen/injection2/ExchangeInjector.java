package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.allplaces.AllPlacesPresenterImpl;

/**
 * Declares no modules; its one method takes an AllPlacesPresenterImpl.
 */
@ExchangeScope
@d.k_2
public interface ExchangeInjector {
    void inject(@k.c.a.d_2 AllPlacesPresenterImpl target);
}
