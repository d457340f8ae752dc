/*
 * Dagger subcomponent in ExchangeScope that injects members into an AllPlacesPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.allplaces.AllPlacesPresenterImpl;

@ExchangeScope
@dagger.Subcomponent
public interface ExchangeInjector {
    void inject(@org.jetbrains.annotations.NotNull AllPlacesPresenterImpl target);
}
