/*
 * Dagger subcomponent in UpdateScope that injects members into a RateDriverPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.ui.ratedriver.RateDriverPresenterImpl;

@UpdateScope
@dagger.Subcomponent
public interface UpdateInjector {
    void inject(@org.jetbrains.annotations.NotNull RateDriverPresenterImpl target);
}
