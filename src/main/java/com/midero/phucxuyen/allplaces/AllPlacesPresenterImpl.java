/*
 * Presenter for the all-places screen: it loads the place list, routes remove and edit requests,
 * and forwards results to AllPlacesView. The constructor injects apiService and utils through the
 * application's ExchangeInjector, then creates an AllPlacesInteractorImpl with itself as listener.
 * Loading goes through a lazily created PlaceInteractorImpl with a LoadPlacesCallback, whose task
 * stores the response through utils. Removal goes through the interactor, which calls back
 * onPlaceRemoved or onError here. onDestroy resets both helpers.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.ExchangeInjector;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllPlacesPresenterImpl extends BasePresenterImpl<AllPlacesView> implements AllPlacesPresenter, AllPlacesInteractorImpl.IAllPlacesInteractorImpl {
    @Nullable
    private ApiService apiService;
    @Nullable
    private DataManager utils;
    private final AllPlacesInteractor interactor;
    private PlaceInteractorImpl utilsInteractor;

    @Override
    public void loadPlaces() {
        getView().showMessage(-1);
        // Created on the first load and kept, so onDestroy can reset the helper that served the
        // latest request.
        if (utilsInteractor == null)
            utilsInteractor = new PlaceInteractorImpl();

        utilsInteractor.fetchPlaces(apiService, new LoadPlacesCallback(this));
    }

    @Override
    public void requestRemove(int position, @NotNull Place place) {
        int type = place.getType();
        // Fixed-type places are removed without an id, stored places by their id.
        if (type == Place.Type.HOME || type == Place.Type.WORK) {
            interactor.removePlace(apiService, position, place.getType(), null);
        } else if (type == Place.Type.FAVOURITE || type == Place.Type.RECENT) {
            interactor.removePlace(apiService, position, place.getType(), place.getId());
        }
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Inject
    public final void setUtils(@Nullable DataManager utils) {
        this.utils = utils;
    }

    @Nullable
    public final ApiService getApiService() {
        return apiService;
    }

    @Nullable
    public final DataManager getUtils() {
        return utils;
    }

    @Override
    public void onPlaceRemoved(int pos, int type) {
        getView().displayRemovePlaceSuccess(pos, type);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        String errorMessage = throwable.getMessage();
        // Only errors that carry a message are logged; the view is not told of the failure.
        if (errorMessage != null)
            DebugLog.INSTANCE.debug(errorMessage);
    }

    @Override
    public void showPlace(int position, @NotNull Place place) {
        getView().openFragmentSearchHomeOrWork(position, place);
    }

    @Override
    public void onDestroy() {
        interactor.onDestroy();
        // Still null when loadPlaces never ran, hence the check.
        if (utilsInteractor != null) {
            utilsInteractor.reset();
        }
    }

    public AllPlacesPresenterImpl(@NotNull AllPlacesView allPlacesView) {
        super(allPlacesView);

        // If the application, its component or the injector is null, injection is skipped.
        // apiService and utils then stay null and are passed to the helpers as null.
        MideroApplication instance = MideroApplication.Companion.getInstance();
        if (instance != null) {
            AppComponent appComponent = instance.getAppComponent();
            if (appComponent != null) {
                ExchangeInjector component = appComponent.getExchangeInjector();
                if (component != null) {
                    component.inject(this);
                }
            }
        }
        // Assigned after injection; the interactor keeps this presenter as its listener for
        // removal results.
        interactor = new AllPlacesInteractorImpl(this);
    }


}
