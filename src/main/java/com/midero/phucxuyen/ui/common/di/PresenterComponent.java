/*
 * Dagger subcomponent in PerScreen scope whose one method injects dependencies into a
 * ChangePasswordPresenterImpl.
 */
package com.midero.phucxuyen.ui.common.di;

import com.midero.phucxuyen.changepassword2.ChangePasswordPresenterImpl;
import com.midero.phucxuyen.changepassword.di.PerScreen;

@PerScreen
@dagger.Subcomponent
public interface PresenterComponent {
    void inject(@org.jetbrains.annotations.NotNull ChangePasswordPresenterImpl target);
}
