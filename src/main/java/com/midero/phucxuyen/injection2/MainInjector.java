package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.screen.mainactivity.MainPresenterImpl;

/**
 * Declares no modules; its one method takes a MainPresenterImpl.
 */
@MainScope
@d.k_2
public interface MainInjector {
    void inject(@k.c.a.d_2 MainPresenterImpl target);
}
