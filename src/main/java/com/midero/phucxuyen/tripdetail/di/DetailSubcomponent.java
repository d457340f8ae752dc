/*
 * A Dagger subcomponent in FeatureScope whose only method injects members into an
 * AccountPresenter.
 */
package com.midero.phucxuyen.tripdetail.di;

import com.midero.phucxuyen.account.AccountPresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@FeatureScope
@Subcomponent
public interface DetailSubcomponent {
    void inject(@NotNull AccountPresenter accountPresenter);
}
