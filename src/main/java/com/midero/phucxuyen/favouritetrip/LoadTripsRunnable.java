/*
 * Task that asks the fragment's presenter to load the favourite trips; the fragment's view setup
 * posts it with a short delay.
 */
package com.midero.phucxuyen.favouritetrip;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

final class LoadTripsRunnable implements Runnable {
    final FragmentFavouriteTrip fragment;

    LoadTripsRunnable(FragmentFavouriteTrip fragmentFavouriteTrip) {
        this.fragment = fragmentFavouriteTrip;
    }

    @Override
    public final void run() {
        Context it = this.fragment.getContext();
        // Skips loading if the fragment is no longer attached when the task runs.
        if (it != null) {
            FavouriteTripPresenter presenter = this.fragment.getPresenter();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            presenter.loadFavouriteTrips(it);
        }
    }
}
