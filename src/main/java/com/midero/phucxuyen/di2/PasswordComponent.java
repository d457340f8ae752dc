package com.midero.phucxuyen.di2;

import com.midero.phucxuyen.chat.ChatPresenterImpl;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger component bound to PasswordScope, so scoped bindings live as long as one instance of this
 * component.
 */
@PasswordScope
@Subcomponent
public interface PasswordComponent {
    /**
     * Fills the injectable members of the given presenter.
     */
    void inject(@NotNull ChatPresenterImpl chatPresenter);
}
