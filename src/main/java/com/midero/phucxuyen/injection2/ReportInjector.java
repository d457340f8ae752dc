/*
 * Dagger subcomponent in ReportScope that injects members into a PaymentPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.payment.PaymentPresenterImpl;

@ReportScope
@dagger.Subcomponent
public interface ReportInjector {
    void inject(@org.jetbrains.annotations.NotNull PaymentPresenterImpl target);
}
