/*
 * Dagger members injector for FavouriteTripPresenterImpl: each injectMembers call asks the
 * provider for a DataManager and passes it to the presenter's setFavouriteTripDatabase.
 */
package com.midero.phucxuyen.favouritetrip;

import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteTripPresenter_MembersInjector implements MembersInjector<FavouriteTripPresenterImpl> {
    private final Provider<DataManager> favouriteTripDatabaseProvider;

    public FavouriteTripPresenter_MembersInjector(Provider<DataManager> favouriteTripDatabaseProvider) {
        this.favouriteTripDatabaseProvider = favouriteTripDatabaseProvider;
    }

    public static MembersInjector<FavouriteTripPresenterImpl> create(Provider<DataManager> favouriteTripDatabaseProvider) {
        return new FavouriteTripPresenter_MembersInjector(favouriteTripDatabaseProvider);
    }

    /**
     * Static entry point that sets a given DataManager without consulting any provider.
     */
    public static void injectFavouriteTripDatabase(FavouriteTripPresenterImpl instance, DataManager favouriteTripDatabase) {
        instance.setFavouriteTripDatabase(favouriteTripDatabase);
    }

    @Override
    public void injectMembers(FavouriteTripPresenterImpl instance) {
        // The provider is asked once per injection, so whether presenters share one DataManager
        // depends on the provider's scope.
        injectFavouriteTripDatabase(instance, favouriteTripDatabaseProvider.get());
    }
}
