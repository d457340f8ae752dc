package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.ui.paymentmethod.PaymentMethodPresenterImpl;

/**
 * Declares no modules; its one method takes a PaymentMethodPresenterImpl.
 */
@SearchScope
@d.k_2
public interface SearchInjector {
    void inject(@k.c.a.d_2 PaymentMethodPresenterImpl target);
}
