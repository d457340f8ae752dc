/*
 * Handles the three row actions of the favourite-trip adapter, and each one reads the fragment's
 * shared trip list by position. A row click passes the trip and its index to the presenter, which
 * has the fragment drop the row and offer undo. The exchange action swaps the trip's start and end
 * in place, then asks the presenter to save the trip and redraw that row. The selection action
 * returns the trip to the parent fragment's target fragment and then goes back.
 */
package com.midero.phucxuyen.favouritetrip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.midero.phucxuyen.adapter.AdapterFavouriteTrip;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.utils.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FavouriteTripItemListener implements AdapterFavouriteTrip.FavouriteTripAdapterListener {
    final Context context;
    final FragmentFavouriteTrip fragment;

    FavouriteTripItemListener(Context context, FragmentFavouriteTrip fragmentFavouriteTrip) {
        this.context = context;
        this.fragment = fragmentFavouriteTrip;
    }

    @Override
    public void onItemClick(int position) {
        // Each handler logs the trip first, and that log reads arrTrips[position], so an index
        // outside the list throws here before anything changes.
        DebugLog.INSTANCE.debug(position + ": " + ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).toString());
        FavouriteTripPresenter presenter = this.fragment.getPresenter();
        Object obj = FragmentFavouriteTrip.getArrTrips(this.fragment).get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "arrTrips[position]");
        presenter.onTripDeleted(position, (FavouriteTripSQLite) obj);
    }

    @Override
    public void onExchangeAddress(int position) {
        DebugLog.INSTANCE.debug(position + ": " + ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).toString());
        // Swap the start and the end of the trip
        String endAddress = ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).getEndAddress();
        // Both end values are saved first because the next lines overwrite the end fields with the
        // start values. For example, start A and end B becomes start B and end A.
        String endPoint = ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).getEndPoint();
        ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).setEndAddress(((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).getStartAddress());
        ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).setStartAddress(endAddress);
        ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).setEndPoint(((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).getStartPoint());
        ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).setStartPoint(endPoint);
        FavouriteTripPresenter presenter = this.fragment.getPresenter();
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "it");
        Object obj = FragmentFavouriteTrip.getArrTrips(this.fragment).get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "arrTrips[position]");
        // Here deleteFavouriteTrip writes the edited trip back through the data manager and then
        // has the view redraw only this row.
        presenter.deleteFavouriteTrip(context, position, (FavouriteTripSQLite) obj);
    }

    @Override
    public void returnSelectedTrip(int position) {
        DebugLog.INSTANCE.debug(position + ": " + ((FavouriteTripSQLite) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position)).toString());
        Intent intent = new Intent();
        intent.putExtra("key favourite trip", (Serializable) FragmentFavouriteTrip.getArrTrips(this.fragment).get(position));
        Fragment parentFragment = this.fragment.getParentFragment();
        // Both lookups use getParentFragment(), so a target fragment is found only when a parent
        // exists, and in that case valueOf is set.
        Integer valueOf = parentFragment != null ? Integer.valueOf(parentFragment.getTargetRequestCode()) : null;
        Fragment parentFragment2 = this.fragment.getParentFragment();
        Fragment targetFragment = parentFragment2 != null ? parentFragment2.getTargetFragment() : null;
        if (targetFragment != null) {
            // Sends the trip as a RESULT_OK result under the parent's target request code. With no
            // target fragment the trip is not delivered, but the screen still goes back.
            targetFragment.onActivityResult(valueOf.intValue(), Activity.RESULT_OK, intent);
        }
        FragmentFavouriteTrip.getBaseActivity(this.fragment).onBackPressed();
    }
}
