/*
 * Dagger subcomponent in SearchScope that injects members into a PaymentMethodPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.ui.paymentmethod.PaymentMethodPresenterImpl;

@SearchScope
@dagger.Subcomponent
public interface SearchInjector {
    void inject(@org.jetbrains.annotations.NotNull PaymentMethodPresenterImpl target);
}
