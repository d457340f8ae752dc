/*
 * Dagger subcomponent in ChatScope that injects members into a HistoryPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.history.HistoryPresenterImpl;

@ChatScope
@dagger.Subcomponent
public interface ChatInjector {
    void inject(@org.jetbrains.annotations.NotNull HistoryPresenterImpl target);
}
