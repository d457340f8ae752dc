package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.changepassword2.ChangePasswordPresenterImpl;
import com.midero.phucxuyen.changepassword.di.PerScreen;

/**
 * Uses PerScreen from the changepassword.di package, not a scope defined here.
 */
@PerScreen
@d.k_2
public interface ChangePasswordInjector {
    void inject(@k.c.a.d_2 ChangePasswordPresenterImpl target);
}
