/*
 * Presenter for picking a home or work place. It searches place text and resolves a chosen place
 * through one lazily created PlaceInteractorImpl, passing results to callback objects that hold
 * this presenter. Its two API services arrive by setter injection from the constructor. onDestroy
 * resets the helper but keeps it, so later calls reuse the same instance.
 */
package com.midero.phucxuyen.searchplace2;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.NetworkInjector;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchPlaceHomeOrWorkPresenter2 extends BasePresenterImpl<SearchPlaceHomeOrWorkView> implements SearchPlaceHomeOrWorkPresenter {
    @Nullable
	private ApiService apiService;

    @Nullable
	private GoogleApiService googleApiService;
    private PlaceInteractorImpl placeSearchHelper;

    // Lets PlaceResolveCallback save with the helper that resolved the place.
    public static final PlaceInteractorImpl getPlaceSearchHelper(SearchPlaceHomeOrWorkPresenter2 presenter) {
        return presenter.placeSearchHelper;
    }

    public SearchPlaceHomeOrWorkPresenter2(@NotNull SearchPlaceHomeOrWorkView searchPlaceHomeOrWorkView) {
        super(searchPlaceHomeOrWorkView);
		// Each step of the chain is null-checked. If the application, component or injector is
		// missing, no injection happens and both services stay null until set by their setters.
		MideroApplication application = MideroApplication.Companion.getInstance();
		if (application != null) {
			AppComponent appComponent = application.getAppComponent();
			if (appComponent != null) {
				NetworkInjector networkInjector = appComponent.getNetworkInjector();
				if (networkInjector != null) {
					networkInjector.inject(this);
				}
			}
		}
    }

    @Override
    public void loadPlaces() {
        // No stored places are loaded; the view is only told that location is unavailable.
        getView().showLocationUnavailable();
    }

    @Override
    public void searchPlaces(@NotNull Context context, @NotNull String key) {
        // Whichever of searchPlaces or onPlaceSelected runs first creates the helper, and later
        // calls share it.
        if (placeSearchHelper == null) {
            placeSearchHelper = new PlaceInteractorImpl();
        }
        // googleApiService is passed as it stands, so it is null when injection did not run.
        placeSearchHelper.searchPlace(googleApiService, key, new PlacesSearchCallback(this));
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Inject
    public final void setGoogleApiService(@Nullable GoogleApiService googleApiService) {
        this.googleApiService = googleApiService;
    }

    @Override
    public void onPlaceSelected(@NotNull Place place) {
        getView().showMessage(-1);
        if (placeSearchHelper == null) {
            placeSearchHelper = new PlaceInteractorImpl();
        }
        placeSearchHelper.updatePlace(googleApiService, place, new PlaceResolveCallback(this, place));
    }

    @Override
    public void onDestroy() {
        if (placeSearchHelper != null) {
            placeSearchHelper.reset();
        }
    }

    @Nullable
    public final ApiService getApiService() {
        return apiService;
    }

    @Nullable
    public final GoogleApiService getGoogleApiService() {
        return googleApiService;
    }
}
