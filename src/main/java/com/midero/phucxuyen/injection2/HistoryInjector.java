/*
 * Dagger subcomponent in HistoryScope that injects members into a ChargeMoneyPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.chargemoney.ChargeMoneyPresenterImpl;

@HistoryScope
@dagger.Subcomponent
public interface HistoryInjector {
    void inject(@org.jetbrains.annotations.NotNull ChargeMoneyPresenterImpl target);
}
