/*
 * Drives the history screen. It calls ApiService on the io scheduler and delivers results on the
 * Android main thread, adding every subscription to one CompositeDisposable that onDestroy clears.
 * History pages go to HistoryResponseConsumer and trip details go to DetailResponseConsumer. Each
 * is paired with an error consumer that logs and a doFinally action that calls the view's
 * showLoading. The ApiService and DataManager arrive through @Inject setters when the constructor
 * asks the application's chat injector to inject this presenter, and favourite trips are read and
 * written through that DataManager.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.ChatInjector;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryPresenterImpl extends BasePresenterImpl<HistoryView> implements HistoryPresenter {

    @NotNull private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    @Nullable private ApiService apiService;
    @Nullable private DataManager utilities;

    public HistoryPresenterImpl(@NotNull HistoryView historyView) {
        super(historyView);
        // If the application, its component or the injector is null, injection is skipped and both
        // fields stay null. Favourite calls then do nothing or return null, and loads throw.
        MideroApplication.Companion aServiceHeaders = MideroApplication.Companion;
        MideroApplication applicationServiceHeaders = aServiceHeaders.getInstance();
        if (applicationServiceHeaders != null) {
            AppComponent component = applicationServiceHeaders.getAppComponent();
            if (component != null) {
                ChatInjector injector = component.chatInjector();
                if (injector != null) {
                    injector.inject(this);
                }
            }
        }
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Requests made after this call, and onDestroy, use the container set here.
     */
    public final void setCompositeDisposable(@NotNull io.reactivex.disposables.CompositeDisposable disposable) {
        this.compositeDisposable = disposable;
    }

    @Inject
    public final void setUtilities(@Nullable DataManager utilities) {
        this.utilities = utilities;
    }

    @Override
    public void goBack() {
        // Back navigation is handed to the view context's own back handling.
        this.getViewContext().onBackPressed();
    }

    @Override
    @Nullable
    public HashMap<String, FavouriteTripSQLite> getFavouriteTrips() {
        DataManager dataManager = this.utilities;
        // Returns null when no DataManager was injected.
        return dataManager != null ? dataManager.getAllFavouriteTrips() : null;
    }

    @Override
    public void saveFavouriteTrip(@NotNull FavouriteTripSQLite mideroFavouriteTrip) {
        DataManager dataManager = this.utilities;
        if (dataManager != null) {
            dataManager.addFavouriteTrip(mideroFavouriteTrip);
        }

    }

    @Override
    public void reload() {
        // This only asks the view to show its retry state; no request is made.
        this.getView().showRetry();
    }

    @Override
    public void onLoadMore(int page) {
        // The page number from the scroll listener is passed through unchanged.
        this.loadHistories(page);
    }

    @Override
    public void loadHistories(int page) {
        // Only page 0 shows the loading message; later pages load without it.
        if (page == 0) {
            this.getView().showMessage(R.string.loading_data);
        }

        io.reactivex.disposables.CompositeDisposable disposable = this.compositeDisposable;
        ApiService service = this.apiService;
        // A missing ApiService throws a NullPointerException before any request is built.
        if (service == null) {
            throw new NullPointerException();
        }

        // The default locale's language code, for example "en", is sent with each request.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // The consumer receives the page so that page 0 can also refresh the cached services and
        // reports.
        disposable.add(service.getAllHistories(language, page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoadingAction(this)).subscribe(new HistoryResponseConsumer(this, page), HistoryErrorConsumer.INSTANCE));
    }

    @Override
    public void loadTripDetail(@Nullable AllTripsHistoryResponse.Histories trip, @Nullable Integer position) {
        this.getView().showMessage(-1);
        io.reactivex.disposables.CompositeDisposable disposable = this.compositeDisposable;
        ApiService service = this.apiService;
        if (service == null) {
            throw new NullPointerException();
        }

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // A null trip sends a null booking id, and the consumer then shows nothing because it
        // needs the trip to merge values.
        disposable.add(service.getTripHistoryDetails(language, trip != null ? trip.getBookingId() : null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideProgressAction(this)).subscribe(new DetailResponseConsumer(this, trip, position), TripErrorConsumer.INSTANCE));
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending request but leaves the container usable, so new loads can
        // still be added afterwards.
        this.compositeDisposable.clear();
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @NotNull
    public final io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Nullable
    public final DataManager getUtilities() {
        return this.utilities;
    }
}
