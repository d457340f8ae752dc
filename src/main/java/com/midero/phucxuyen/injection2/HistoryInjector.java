package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.chargemoney.ChargeMoneyPresenterImpl;

/**
 * Declares no modules; its one method takes a ChargeMoneyPresenterImpl.
 */
@HistoryScope
@d.k_2
public interface HistoryInjector {
    void inject(@k.c.a.d_2 ChargeMoneyPresenterImpl target);
}
