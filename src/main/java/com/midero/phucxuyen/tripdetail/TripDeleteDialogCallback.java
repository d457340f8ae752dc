/*
 * Confirm-dialog listener for deleting a trip from history: the second option sends the current
 * trip's booking id and list position to the presenter's deleteHistoryItem, and the first option
 * does nothing.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class TripDeleteDialogCallback implements ConfirmDialog.IConfirmDialog {

    final TripMapMenuListener menuListener;

    TripDeleteDialogCallback(TripMapMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onSecondOption() {
        TripHistory history = TripDetailFragment.getEachTripHistoryResponse(menuListener.fragment);
        // Nothing is deleted when the fragment has no trip or the trip has no position; the
        // booking id is read again and may still be null.
        if (history != null) {
            Integer positionValue = history.getPosition();
            if (positionValue != null) {
                int position = positionValue;
                TripMapView presenter = menuListener.fragment.getPresenter();
                TripHistory currentHistory = TripDetailFragment.getEachTripHistoryResponse(menuListener.fragment);
                String bookingId = currentHistory != null ? currentHistory.getBookingId() : null;
                presenter.deleteHistoryItem(bookingId, position);
            }
        }

    }

    @Override
    public void onFirstOption() {
    }
}
