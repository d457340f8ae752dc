/*
 * Dagger subcomponent in TaskScope that injects members into a PromotionDetailsPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.promotiondetails.PromotionDetailsPresenterImpl;

@TaskScope
@dagger.Subcomponent
public interface TaskInjector {
    void inject(@org.jetbrains.annotations.NotNull PromotionDetailsPresenterImpl target);
}
