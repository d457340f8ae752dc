/*
 * Dagger subcomponent built from ApiModule; its only method fills the injectable members of a
 * given MapPresenter.
 */
package com.midero.phucxuyen.screen.map.component;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.injection2.UnusedScope;
import com.midero.phucxuyen.screen.map.MapPresenter;

import dagger.Subcomponent;
import org.jetbrains.annotations.NotNull;

@UnusedScope
@Subcomponent(
    modules = {ApiModule.class}
)
public interface MapComponent {
    void inject(@NotNull MapPresenter mapPresenter);
}
