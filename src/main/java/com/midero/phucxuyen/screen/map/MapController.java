/*
 * Declares what a map presenter accepts from the map screen: lifecycle calls, show and hide
 * notices for ride panels, clicks, map setup and camera moves. It also takes results such as
 * chosen places, stations, services, payments and ratings. The listeners and dialog callbacks in
 * this package call methods of these names through the fragment's getPresenter2(), so those calls
 * arrive from click and dialog handlers.
 */
package com.midero.phucxuyen.screen.map;

import android.app.Activity;
import android.content.Context;

import com.midero.phucxuyen.apihelper.model.BookingRequestInfo;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.RatingDriver;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BasePresenter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Signature for a presenter that controls the map view
 */

public interface MapController extends BasePresenter {
    void onSessionExpired();

    void onBackPressed();

    void onLoadingDialogShow();

    /**
     * The toolbar action listener calls this and then onTimerTick immediately after it for a
     * single click.
     */
    void onCancelClick();

    void onOrderDetailOpen();

    void onOrderDetailClose();

    void onSearchClose();

    void onAnyClose();

    void onRouteClose();

    /**
     * Declared non-null, so an implementation with no stations has to return an empty list, not
     * null.
     */
    @org.jetbrains.annotations.NotNull
    ArrayList<Station> getStations();

    void onRouteClear();

    void onRouteShow();

    void onRouteHide();

    void onRatingOpen();

    void onRetryOpen();

    void onRetryClick();

    void onWaitingShow();

    void onWaitingHide();

    void onSwitchboardClosed();

    /**
     * Called with no arguments from the locate view's click listener.
     */
    void onLocateClick();

    void onTimerTick();

    void onEmptyShow();

    void onNoteClick();

    void onPriceClick();

    void onCloseClick();

    void onTripStatusChanged();

    void onItemSelected();

    void onStopClick();

    void onLocationClick();

    void onEtaShow();

    /**
     * Called with no arguments from the address view's click listener.
     */
    void onAddressClick();

    void onEtaHide();

    void onMessageClick();

    void onTimerStopped();

    void onReset();

    void onTimerStart();

    void onTimerStop();

    void onPaymentClick();

    void onCancelClose();

    void onBackClick();

    void onPromoClick();

    void onBookClick();

    /**
     * Height comes first and width second, the reverse of the usual width-then-height order.
     */
    void onSizeChanged(int newHeight, int newWidth);

    void onActivityReady(@org.jetbrains.annotations.NotNull Activity activity);

    /**
     * Both context and map are nullable, so an implementation has to check them before using
     * either.
     */
    void onMapSetup(@org.jetbrains.annotations.Nullable Context context, @org.jetbrains.annotations.Nullable GoogleMap map, boolean isDayTime);

    void onRatingSubmit(@org.jetbrains.annotations.NotNull RatingDriver ratingInfo);

    /**
     * bookingRequestInfo may be null.
     */
    void onBookingRequest(@org.jetbrains.annotations.Nullable BookingRequestInfo bookingRequestInfo);

    /**
     * The map may be null here as well.
     */
    void onMapStyleChanged(@org.jetbrains.annotations.Nullable GoogleMap map, boolean isDayTime);

    void onCameraMove(@org.jetbrains.annotations.NotNull LatLng cameraPosition);

    /**
     * The position must not be null, while the address may be.
     */
    void onPlaceSelected(@org.jetbrains.annotations.NotNull LatLng position, @org.jetbrains.annotations.Nullable String address, boolean selectOnList);

    void onTextInput(@org.jetbrains.annotations.NotNull String text);

    void onCodeError(@org.jetbrains.annotations.NotNull String promoCode, int resultCode);

    /**
     * cardId is the only nullable argument, and the price is an int.
     */
    void onPaymentConfirm(@org.jetbrains.annotations.NotNull String paymentType, @org.jetbrains.annotations.Nullable String cardId, int price, @org.jetbrains.annotations.NotNull String note);

    void onServicesLoaded(@org.jetbrains.annotations.Nullable String firstText, @org.jetbrains.annotations.Nullable String secondText, @org.jetbrains.annotations.NotNull ArrayList<GetServiceResponse.Services> services);

    /**
     * The missing-stations dialog's second option sends the fragment's current stations here.
     */
    void onStationsSelected(@org.jetbrains.annotations.NotNull ArrayList<Station> drivers);

    /**
     * names may be null.
     */
    void onNamesSelected(@org.jetbrains.annotations.Nullable List<String> names);

    void onLoadingChanged(boolean isLoading);

    void onDriverSelected(@org.jetbrains.annotations.NotNull Station selected);

    void onDestinationSelected(@org.jetbrains.annotations.NotNull LatLng listPos);

    void onMapHide();

    void onDialogOpen();

    void onActivityResult(@org.jetbrains.annotations.NotNull Activity myCtx, int locationMode);

    /**
     * The favourite trip may be null.
     */
    void onRouteChanged(@org.jetbrains.annotations.Nullable FavouriteTripSQLite favouriteTripSQLite);

    void onDriverRemoved(@org.jetbrains.annotations.NotNull Station selected);

    /**
     * originLatLng may be null.
     */
    void onOriginSelected(@org.jetbrains.annotations.Nullable LatLng originLatLng);

    void onHintChanged(@org.jetbrains.annotations.Nullable String text);

    void onStationsRefreshed(@org.jetbrains.annotations.NotNull ArrayList<Station> notifiedDrivers);

    void onDialogDismissed();

    void onServiceClick();

    void onDriverClick(@org.jetbrains.annotations.NotNull Station station);

    /**
     * Declared non-null. The list picker callback drops null picks before calling this.
     */
    void onTextSelected(@org.jetbrains.annotations.NotNull String name);

    void onClickableChanged(boolean isClickable);

    void onDriverListOpen();

    void onCallClick();

    void onCarInfoOpen();

    void onCountChanged(int selected);

    void onArrivedShow();

    void onArrivedHide();

    void onProgressChanged(int progress);

    /**
     * statusText may be null.
     */
    void onTitleChanged(@org.jetbrains.annotations.Nullable String statusText);

    void onEnabledChanged(boolean isEnabled);

    void onSwitchboardSelected();

    void onCompleteShow();

    void onCompleteHide();

    void onSosShow();

    void onIndexChanged(int selectedIndex);

    /**
     * Called from the show-list view's click listener.
     */
    void onShowListClick();

    void onSosHide();

    void onPickupShown();

    void onPickupHidden();

    void onVisibleChanged(boolean isVisible);

    void onPaymentButtonShow();

    void onPhoneHide();

    void onToggled(boolean isToggled);

    void onWaitingHidden();

    void onRefreshChanged(boolean isRefreshing);

    void onSearchClick();

    void onResume();

    void onPause();

    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();

    void onInit();

    void onMapReady();

    void onCallShow();

    void onEmptyShown();

    void onCallHide();

    void onFooterShow();

    void onIdleHidden();

    void onWaitingListShow();

    void onWaitingListHide();

    void onIdleShow();

    void onBookingShow();

    void onBookingHide();

    void onCancellingShow();

    void onCancellingHide();

    void onAcceptedShow();

    void onAcceptedHide();

    void onCancelledShow();
}
