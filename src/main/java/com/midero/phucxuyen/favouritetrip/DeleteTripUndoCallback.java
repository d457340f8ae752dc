/*
 * Snackbar callback for one removed trip that keeps the trip and its former list position.
 * Choosing the undo action puts the trip back into the fragment's list at that position and
 * scrolls to it. A dismissal instead calls the presenter's restoreFavouriteTrip, which removes the
 * trip from storage.
 */
package com.midero.phucxuyen.favouritetrip;

import android.support.v7.widget.RecyclerView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.utils.SnackbarUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTripUndoCallback implements SnackbarUtils.ISnackbarUtils {
    final FragmentFavouriteTrip fragment;
    final int position;
    final FavouriteTripSQLite deletedTrip;

    DeleteTripUndoCallback(FragmentFavouriteTrip fragmentFavouriteTrip, int i, FavouriteTripSQLite favouriteTripSQLite) {
        this.fragment = fragmentFavouriteTrip;
        this.position = i;
        this.deletedTrip = favouriteTripSQLite;
    }

    @Override
    public void onAction() {
        // ArrayList.add throws IndexOutOfBoundsException if the saved position is now larger than
        // the list size.
        FragmentFavouriteTrip.getArrTrips(this.fragment).add(this.position, this.deletedTrip);
        RecyclerView.Adapter adapter = FragmentFavouriteTrip.getAdapterFavouriteTrip(this.fragment);
        if (adapter != null) {
            adapter.notifyItemInserted(this.position);
            // If the adapter or RecyclerView is missing, this throws NullPointerException rather
            // than skipping the refresh.
            RecyclerView recyclerView = (RecyclerView) this.fragment.getCachedView(R.id.recyclerFavouriteTrip);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(this.position);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onDismiss() {
        this.fragment.getPresenter().restoreFavouriteTrip(this.deletedTrip);
    }
}
