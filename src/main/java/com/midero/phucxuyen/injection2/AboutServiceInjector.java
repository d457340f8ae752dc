/*
 * Dagger subcomponent in AboutServiceScope whose inject method fills the injectable members of an
 * AboutServicePresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.screen.aboutservice.AboutServicePresenterImpl;

@AboutServiceScope
@dagger.Subcomponent
public interface AboutServiceInjector {
    void inject(@org.jetbrains.annotations.NotNull AboutServicePresenterImpl target);
}
