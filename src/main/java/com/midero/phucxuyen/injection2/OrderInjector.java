/*
 * Dagger subcomponent in OrderScope that injects members into a LoginPresenterImpl.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.login3.LoginPresenterImpl;

@OrderScope
@dagger.Subcomponent
public interface OrderInjector {
    void inject(@org.jetbrains.annotations.NotNull LoginPresenterImpl target);
}
