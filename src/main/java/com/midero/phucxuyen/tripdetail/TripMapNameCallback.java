/*
 * Input-dialog listener that adds the trip's driver to the blacklist under the entered text, via
 * the presenter's addToBlackList.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.dialog.InputDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TripMapNameCallback implements InputDialog.IInputDialog {

    final TripDetailFragment fragment;

    TripMapNameCallback(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NotNull String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        TripMapView presenter = fragment.getPresenter();
        TripHistory history = TripDetailFragment.getEachTripHistoryResponse(fragment);
        // With no trip loaded the driver id is null and is still passed on with the name.
        String driverId = history != null ? history.getDriverId() : null;
        presenter.addToBlackList(driverId, s);
    }
}
