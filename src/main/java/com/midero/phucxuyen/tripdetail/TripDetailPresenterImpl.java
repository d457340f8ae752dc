/*
 * Presenter for the trip detail screen. It passes trip data and routes straight to TripDetailView,
 * and runs delete, blacklist and feedback requests against the injected ApiService. Those requests
 * subscribe on the IO scheduler, deliver on the Android main thread and end with a doFinally
 * action. Each subscription is added to one CompositeDisposable that onDestroy clears. Rating goes
 * instead through RateDriverInteractorImpl, with a RatingCallback carrying the result back. The
 * ApiService arrives by setter injection, so it has to be set before any request method runs.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.RatingDriver;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.model.interactor.ratedriver.RateDriverInteractorImpl;
import com.midero.phucxuyen.callbacks.ThirdHandler;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class TripDetailPresenterImpl extends BasePresenterImpl<TripDetailView> implements TripMapView {

    /**
     * Holds every subscription started by the request methods so onDestroy can dispose them
     * together. RxJava's clear() leaves the container usable for later additions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    private ApiService apiService;

    /**
     * Besides storing the view, this hands the presenter to the ThirdHandler from the
     * application's AppComponent. Each link of that chain is null-checked, so if the application,
     * component or handler is absent the step is skipped without error.
     */
    public TripDetailPresenterImpl(@NotNull TripDetailView tripDetailView) {
        super(tripDetailView);
        Intrinsics.checkParameterIsNotNull(tripDetailView, "tripDetailView");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                ThirdHandler thirdHandler = appComponent.getThirdHandler();
                if (thirdHandler != null) {
                    thirdHandler.handle(this);
                }
            }
        }
    }

    @Override
    public void callSupport() {
        getView().callSupport();
    }

    /**
     * Called by TripDetailPresenter_MembersInjector; the field stays null until then.
     */
    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Override
    public void showTrip(@Nullable TripHistory tripHistory) {
        getView().displayTripHistoryInfo(tripHistory);
    }

    @Override
    public void showRoute(@NotNull ArrayList<Station> arrStations, @NotNull ArrayList<LatLng> arrLatLngs) {
        Intrinsics.checkParameterIsNotNull(arrStations, "arrStations");
        Intrinsics.checkParameterIsNotNull(arrLatLngs, "arrLatLngs");
        getView().drawJourney(arrStations, arrLatLngs);
    }

    @Override
    public void rateDriver(@NotNull RatingDriver ratingDriver) {
        Intrinsics.checkParameterIsNotNull(ratingDriver, "ratingDriver");
        getView().showMessage(-1);
        RateDriverInteractorImpl request = new RateDriverInteractorImpl();
        String bookingId = ratingDriver.getBookingId();
        if (bookingId != null) {
            Float rate = ratingDriver.getRate();
            if (rate != null) {
                float floatValue = rate;
                String comment = ratingDriver.getComment();
                if (comment != null) {
                    // The booking id is the value passed to the interactor and the callback in the
                    // id position.
                    String driverId = bookingId;

                    request.rateDriver(apiService, driverId, floatValue, comment, new RatingCallback(floatValue, driverId, this, ratingDriver, request));
                }
            }
        }
    }

    @Override
    public void deleteHistoryItem(@Nullable String tripId, int count) {
        getView().showMessage(R.string.processing);
        CompositeDisposable compositeDisposable = this.disposables;
        // A missing apiService is not skipped: the fall-through path throws a NullPointerException
        // after the processing message is already on screen.
        if (this.apiService != null) {
            // The device's current language code, for example "en" under an English locale, goes
            // with the request.
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            String lang = locale.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(lang, "Locale.getDefault().language");
            // Order matters here. subscribeOn moves the call to the IO pool, observeOn brings
            // results back to the main thread so the consumers can touch views, and doFinally runs
            // after either success or error.
            compositeDisposable.add(this.apiService.deleteHistory(lang, tripId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new TripMapHideProgressAction(this)).subscribe(new TripMapStatusConsumer(this, count), TripMapErrorLogger.instance));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void addToBlackList(@Nullable String driverId, @NotNull String note) {
        Intrinsics.checkParameterIsNotNull(note, "note");
        // A null driverId makes the whole call a no-op: no progress message, no request.
        if (driverId != null) {
            getView().showMessage(-1);
            CompositeDisposable compositeDisposable = this.disposables;
            if (this.apiService != null) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                String language = locale.getLanguage();
                Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
                // The note is handed to the finally action and to both outcome handlers, so each
                // sees the text that was sent.
                compositeDisposable.add(this.apiService.addToBlackList(language, driverId, note).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new TripMapHideLoadingAction(this, note)).subscribe(new TripMapResultConsumer(this, note), new TripMapErrorConsumer(this, note)));
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void sendFeedback(@Nullable String tripId, @Nullable String driverId, int type, @Nullable String content) {
        // All ids and the content may be null and are forwarded as given, together with the type.
        getView().showMessage(-1);
        CompositeDisposable compositeDisposable = this.disposables;
        if (this.apiService != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            compositeDisposable.add(this.apiService.feedback(locale.getLanguage(), tripId, driverId, type, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new TripMapHideSpinnerAction(this)).subscribe(new TripMapSuccessConsumer(this), TripMapThrowableLogger.instance));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void dismissRatingDialog() {
        getView().onDialogCancelled();
    }

    @Override
    public void onDestroy() {
        // Disposes pending requests so their consumers no longer reach the view once the screen is
        // gone.
        this.disposables.clear();
    }
}
