package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.promotiondetails.PromotionDetailsPresenterImpl;

/**
 * Declares no modules, unlike the injectors that list ApiModule.
 */
@TaskScope
@d.k_2
public interface TaskInjector {
    void inject(@k.c.a.d_2 PromotionDetailsPresenterImpl target);
}
