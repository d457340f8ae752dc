/*
 * Receives the outcome of one rate-driver request and passes it to the trip detail view held by
 * the presenter. On error, the view gets the server code and message, then the failure display. On
 * success, it shows the rate stored in the RatingDriver. That rate is known to be non-null because
 * rateDriver only builds this callback after checking it.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.RatingDriver;
import com.midero.phucxuyen.model.interactor.ratedriver.RateDriverInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class RatingCallback implements RateDriverInteractorImpl.IRateDriverInteractorImpl {
    final float rating;
    final String driverId;
    final TripDetailPresenterImpl presenter;
    final RatingDriver ratingDriver;
    final RateDriverInteractorImpl request;

    RatingCallback(float rating, String driverId, TripDetailPresenterImpl presenter, RatingDriver ratingDriver, RateDriverInteractorImpl request) {
        this.rating = rating;
        this.driverId = driverId;
        this.presenter = presenter;
        this.ratingDriver = ratingDriver;
        this.request = request;
    }

    @Override
    public void onFinish() {
        // Runs when the request finishes, whatever the outcome, and calls the view's showLoading.
        presenter.getView().showLoading();
    }

    @Override
    public void onError(int code, @Nullable String msg) {
        presenter.getView().showMessageWithText(code, msg);
        presenter.getView().displayRateDriverFaild();
    }

    @Override
    public void onSuccess() {
        presenter.getView().displayRateDriverSucess(ratingDriver.getRate().floatValue());
    }
}
