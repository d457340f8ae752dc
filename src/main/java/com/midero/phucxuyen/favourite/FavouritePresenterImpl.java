/*
 * Presenter that owns one interactor, created in the constructor with this presenter as its
 * listener, and passes onDestroy on to it.
 */
package com.midero.phucxuyen.favourite;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FavouritePresenterImpl extends BasePresenterImpl<FavouriteView> implements FavouritePresenter, FavouriteInteractorImpl.IFavouriteInteractorImpl {

    private final FavouriteInteractor interactor;

    @Override
    public void onDestroy() {
        interactor.onDestroy();
    }

    public FavouritePresenterImpl(@NotNull FavouriteView favouriteView) {
         super(favouriteView);
         // This runs after super(...), so a null view reaches the base constructor before it is
         // rejected here.
         Intrinsics.checkParameterIsNotNull(favouriteView, "favouriteView");
         interactor = new FavouriteInteractorImpl(this);
    }
}
