/*
 * Handles the book-now tap: with a promotion applied it prepares and books at once, otherwise it
 * first asks the user to confirm booking without a promotion.
 */
package com.midero.phucxuyen.screen.map;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DialogUtils;

final class BookNowClickListener implements View.OnClickListener {
    final MapFragment mapFragment;

    BookNowClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onClick(View v) {
        if (MapFragment.isPromotionApplied(mapFragment)) {
            // The same two calls run in the same order from BookWithoutPromotionCallback when the
            // user confirms the dialog below.
            mapFragment.prepareForBooking();
            MapFragment.bookTrip(mapFragment);
        } else {
            DialogUtils dialogUtils = DialogUtils.instance;
            Context context = mapFragment.getContext();
            // With no context the click throws here, before any dialog is built.
            if (context == null) throw new NullPointerException();
            dialogUtils.showConfirmDialog(context, R.string.confirm, R.string.confirm_book_without_promotion, R.string.cancel, R.string.book_now,
                    false, true, new BookWithoutPromotionCallback(this));
        }
    }
}
