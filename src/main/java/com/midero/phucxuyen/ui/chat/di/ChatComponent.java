/*
 * Dagger subcomponent in PasswordScope whose one method injects dependencies into a
 * ChatPresenterImpl.
 */
package com.midero.phucxuyen.ui.chat.di;

import com.midero.phucxuyen.chat.ChatPresenterImpl;
import com.midero.phucxuyen.di2.PasswordScope;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@PasswordScope
@Subcomponent
public interface ChatComponent {
    void inject(@NotNull ChatPresenterImpl chatPresenter);
}
