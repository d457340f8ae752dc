package com.midero.phucxuyen.forgetpassword.di;

import com.midero.phucxuyen.blacklist.BlackListPresenter;

import d.k_2;

import k.c.a.NotNull;

/**
 * Component scoped with PerFragment; the only target it accepts is a BlackListPresenter.
 */
@PerFragment
@k_2
public interface BlackListComponent {
    void inject(@NotNull BlackListPresenter target);
}
