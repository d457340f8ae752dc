/*
 * Dagger subcomponent in MainScope that injects members into a MainPresenter.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.screen.mainactivity.MainPresenter;

@MainScope
@dagger.Subcomponent
public interface MainInjector {
    void inject(@org.jetbrains.annotations.NotNull MainPresenter target);
}
