/*
 * Answers the confirm dialog for booking without a promotion: dismissing does nothing, and
 * confirming prepares and then books the trip on the listener's fragment.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class BookWithoutPromotionCallback implements ConfirmDialog.IConfirmDialog {
    final BookNowClickListener bookNowClickListener;

    BookWithoutPromotionCallback(BookNowClickListener bookNowClickListener) {
        this.bookNowClickListener = bookNowClickListener;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        // Uses the same order as the promotion path in BookNowClickListener: prepare first, then
        // book.
        bookNowClickListener.mapFragment.prepareForBooking();
        MapFragment.bookTrip(bookNowClickListener.mapFragment);
    }
}
