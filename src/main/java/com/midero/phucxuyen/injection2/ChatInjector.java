package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.history.HistoryPresenterImpl;

/**
 * Declares no modules; its one method takes a HistoryPresenterImpl.
 */
@ChatScope
@d.k_2
public interface ChatInjector {
    void inject(@k.c.a.d_2 HistoryPresenterImpl target);
}
