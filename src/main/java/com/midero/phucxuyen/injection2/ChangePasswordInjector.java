package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.changepassword2.ChangePasswordPresenterImpl;
import com.midero.phucxuyen.changepassword.di.PerScreen;

/**
 * Uses PerScreen from the changepassword.di package, not a scope defined here.
 */
@PerScreen
@dagger.Subcomponent
public interface ChangePasswordInjector {
    void inject(@org.jetbrains.annotations.NotNull ChangePasswordPresenterImpl target);
}
