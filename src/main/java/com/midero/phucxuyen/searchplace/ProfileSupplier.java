/*
 * A Callable that reads all stored places from the presenter's DataManager and wraps them in a
 * Single.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.Single;

import java.util.concurrent.Callable;

final class ProfileSupplier implements Callable {

    final SearchPlacePresenter presenter;

    ProfileSupplier(SearchPlacePresenter presenter1) {
        super();
        presenter = presenter1;
    }

    @Override
    public final Single<AllPlaceResponse> call() {
        DataManager dataManager = presenter.getDataHelper();
        // Single.just rejects null, so a missing DataManager or a null getAllPlaces result makes
        // this call throw.
        return Single.just(dataManager != null ? dataManager.getAllPlaces() : null);
    }
}
