/*
 * Reports a driver-rating request's progress to the presenter's view. Loading is shown on start
 * and a success message on success. On error, the code and message are shown and loading is
 * hidden.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.model.interactor.ratedriver.RateDriverInteractorImpl;
import com.midero.phucxuyen.apihelper.model.RatingDriver;

import org.jetbrains.annotations.Nullable;

public final class NetworkCallback implements RateDriverInteractorImpl.IRateDriverInteractorImpl {
    final float distance;
    final String label;
    final MapPresenter presenter;
    final RatingDriver place;

    NetworkCallback(float f10, String str, MapPresenter mapPresenter, RatingDriver ratingDriver) {
        this.distance = f10;
        this.label = str;
        this.presenter = mapPresenter;
        this.place = ratingDriver;
    }

    public void onStart() {
        this.presenter.getView().showLoading();
    }

    @Override
    public void onError(int i10, @Nullable String str) {
        // onError hides loading itself, so the view does not rely on onFinish following an error.
        this.presenter.getView().showError(i10, str);
        this.presenter.getView().hideLoading();
    }

    @Override
    public void onSuccess() {
        this.presenter.getView().showRatingSuccess();
    }

    /**
     * The request ended, whether it succeeded or not: the loading shown in onStart is hidden.
     */
    @Override
    public void onFinish() {
        this.presenter.getView().hideLoading();
    }
}
