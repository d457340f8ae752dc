package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.login3.LoginPresenterImpl;

/**
 * Declares no modules; its one method takes the login3 LoginPresenterImpl.
 */
@OrderScope
@d.k_2
public interface OrderInjector {
    void inject(@k.c.a.d_2 LoginPresenterImpl target);
}
