package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.ui.ratedriver.RateDriverPresenterImpl;

/**
 * Declares no modules; its one method takes a RateDriverPresenterImpl.
 */
@UpdateScope
@d.k_2
public interface UpdateInjector {
    void inject(@k.c.a.d_2 RateDriverPresenterImpl target);
}
