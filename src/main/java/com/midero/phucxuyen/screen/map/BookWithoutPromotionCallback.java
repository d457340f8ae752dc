package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class BookWithoutPromotionCallback implements ConfirmDialog2.ConfirmDialogCallback {
    final BookNowClickListener bookNowClickListener;

    BookWithoutPromotionCallback(BookNowClickListener bookNowClickListener) {
        this.bookNowClickListener = bookNowClickListener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Same order as the promotion-applied path: prepare first, then book.
        bookNowClickListener.mapFragment.prepareForBooking();
        MapFragment.bookTrip(bookNowClickListener.mapFragment);
    }
}
