/*
 * Dagger subcomponent in the PerFragment scope that injects dependencies into a
 * BlackListPresenter's members.
 */
package com.midero.phucxuyen.screen.blacklist.di;

import com.midero.phucxuyen.blacklist.BlackListPresenter;
import com.midero.phucxuyen.forgetpassword.di.PerFragment;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@PerFragment
@Subcomponent
public interface BlackListComponent {
    void inject(@NotNull BlackListPresenter target);
}
