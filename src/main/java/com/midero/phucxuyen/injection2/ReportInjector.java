package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.payment.PaymentPresenterImpl;

/**
 * Declares no modules; its one method takes a PaymentPresenterImpl.
 */
@ReportScope
@d.k_2
public interface ReportInjector {
    void inject(@k.c.a.d_2 PaymentPresenterImpl target);
}
