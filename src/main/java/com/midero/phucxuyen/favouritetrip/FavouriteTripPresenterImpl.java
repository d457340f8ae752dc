/*
 * Presenter for the favourite-trip list that reaches storage through a DataManager set by
 * injection and pushes results to the view. Loading reads all trips as a map and hands it to the
 * view. onTripDeleted only tells the view to drop the row. deleteFavouriteTrip saves a changed
 * trip and refreshes its row, and restoreFavouriteTrip removes a trip from storage. Without an
 * injected DataManager every storage call is skipped silently, while the view calls in
 * onTripDeleted and deleteFavouriteTrip still run.
 */
package com.midero.phucxuyen.favouritetrip;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.MessageInjector;
import com.midero.phucxuyen.utils.DataManager;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class FavouriteTripPresenterImpl extends BasePresenterImpl<FavouriteTripView> implements FavouriteTripPresenter {

    /**
     * Attaches the view and injects the dependencies of this presenter.
     * @param favouriteTripView - FavouriteTripView
     */

    public FavouriteTripPresenterImpl(@NotNull FavouriteTripView favouriteTripView) {
        super(favouriteTripView);
        Intrinsics.checkParameterIsNotNull(favouriteTripView, "favouriteTripView");
        // If the application instance, its component or the injector is missing, injection is
        // skipped with no error and favouriteTripDatabase stays null.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                MessageInjector messageInjector = appComponent.getMessageInjector();
                if (messageInjector != null) {
                    messageInjector.inject(this);
                }
            }
        }
    }

    @Nullable
    private DataManager favouriteTripDatabase;

    @Override
    public void onDestroy() {
    }

    @Override
    public void onTripDeleted(int position, @NotNull FavouriteTripSQLite favouriteTripSQLite) {
        Intrinsics.checkParameterIsNotNull(favouriteTripSQLite, "favouriteTripSQLite");
        // Storage is not touched here; the view removes the row and shows the undo snackbar.
        getView().displayAllFavouritesTripsAfterDeleteSuccess(position, favouriteTripSQLite);
    }

    @Override
    public void loadFavouriteTrips(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        DataManager favouriteTripDatabase = this.favouriteTripDatabase;
        if (favouriteTripDatabase != null) {
            // A null map shows nothing at all, so the view's empty-list message appears only for a
            // non-null, empty map.
            HashMap<String, FavouriteTripSQLite> arrTrip = favouriteTripDatabase.getAllFavouriteTrips();
            if (arrTrip != null) {
                getView().displayAllFavouriteTrips(arrTrip);
            }
        }
    }

    @Override
    public void deleteFavouriteTrip(@NotNull Context context, int position, @NotNull FavouriteTripSQLite favouriteTripSQLite) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(favouriteTripSQLite, "favouriteTripSQLite");
        DataManager favouriteTripDatabase = this.favouriteTripDatabase;
        if (favouriteTripDatabase != null) {
            // Writes back the trip that was already edited. The row refresh below runs even when
            // no DataManager is set.
            favouriteTripDatabase.updateFavouriteSQLite(favouriteTripSQLite);
        }
        getView().refreshAllFavouriteTripsAfterExchangeAddress(position);
    }

    @Override
    public void restoreFavouriteTrip(@NotNull FavouriteTripSQLite tripSQLite) {
        Intrinsics.checkParameterIsNotNull(tripSQLite, "favouriteTripSQLite");
        DataManager favouriteTripDatabase = this.favouriteTripDatabase;
        if (favouriteTripDatabase != null) {
            // Removes the trip from storage; this is the path taken when the undo snackbar is
            // dismissed without undo.
            favouriteTripDatabase.deleteFavouriteSQLite(tripSQLite);
        }
    }

    /**
     * Setter for the datamanager field. Called by Dagger.
     */
    @Inject
    public final void setFavouriteTripDatabase(@Nullable DataManager favouriteTripDatabase) {
        this.favouriteTripDatabase = favouriteTripDatabase;
    }

    @Nullable
    public final DataManager getFavouriteTripDatabase() {
        return favouriteTripDatabase;
    }

}
