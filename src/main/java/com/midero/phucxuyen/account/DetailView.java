package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.AccountInfo;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View contract for the account detail screen; note it extends BaseView typed with AccountView.
 */
public interface DetailView extends BaseView<AccountView> {
    void showProgressBar();

    void hideProgressBar();

    void showEmptyState();

    /**
     * All text arguments may be null, so implementations must cope with missing trip fields.
     */
    void showTripInfo(@Nullable String id, @Nullable String serviceName, @Nullable String serviceIcon, @Nullable String startAddress, @Nullable String endAddress);

    void showTripSummary(@Nullable AccountInfo accountInfo);

    void showPriceRange(@Nullable String priceSource, @Nullable String priceDepart);

    void showBookingCard();

    void showRatingBar();

    void showPhotos();

    void showTripStatus(int mode);

    void showMap();

    void showReviews();

    /**
     * The message must be non-null.
     */
    void showMessage(@NotNull String message);

    void showCallButton();

    void showOffer();

    void showPaymentInfo();

    void showImages();

    void showDriverInfo();

    void showLinks();
}
