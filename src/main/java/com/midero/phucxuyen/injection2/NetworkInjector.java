/*
 * Dagger subcomponent in NetworkScope that injects a SearchPlaceHomeOrWorkPresenter2, drawing its
 * bindings from ApiModule.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.searchplace2.SearchPlaceHomeOrWorkPresenter2;

@NetworkScope
@dagger.Subcomponent(modules = ApiModule.class)
public interface NetworkInjector {
    void inject(@org.jetbrains.annotations.NotNull SearchPlaceHomeOrWorkPresenter2 target);
}
