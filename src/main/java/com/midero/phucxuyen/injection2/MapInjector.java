/*
 * Dagger subcomponent in MapScope that injects a MapPresenter using bindings from ApiModule.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.screen.map.MapPresenter;

@MapScope
@dagger.Subcomponent(modules = ApiModule.class)
public interface MapInjector {
    void inject(@org.jetbrains.annotations.NotNull MapPresenter presenter);
}
