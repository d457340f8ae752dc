/*
 * Clear step that SearchPlacePresenter runs before it stores places: it empties the DataManager's
 * stored places and returns Unit.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.utils.DataManager;

import org.jetbrains.annotations.Nullable;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class SearchPlaceCallable implements Callable {

    final SearchPlacePresenter presenter;

    SearchPlaceCallable(SearchPlacePresenter searchPlacePresenter) {
        this.presenter = searchPlacePresenter;
    }

    @Nullable
    @Override
    public final Unit call() {
        DataManager dataHelper = this.presenter.getDataHelper();
        Unit result;
        if (dataHelper != null) {
            dataHelper.clearAllPlaces();
            result = Unit.INSTANCE;
        } else {
            // With no DataManager it returns null, which Single.fromCallable turns into an error,
            // so the store step that follows does not run.
            result = null;
        }
        return result;
    }
}
