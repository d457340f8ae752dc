/*
 * Answers a two-option confirm dialog about a trip: the first option restores the presenter's trip
 * state and the second rebooks the trip. The driver and booking ids come from the stored booking
 * response when the application holds one, otherwise from the resumed-trip response. Without a
 * promotion code the rebook carries the id of the cancel reason at the given position and an empty
 * code. With a code it carries reason id 0 and that code.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.dialog.ConfirmDialog;

import java.util.ArrayList;

public final class BookTripCallback implements ConfirmDialog.IConfirmDialog {
    final MapFragment mapFragment;
    /**
     * Index into the app config's cancel-reason list; it is read only when promotionCode is null.
     */
    final int position;
    /**
     * A null code selects the cancel-reason rebook path; any non-null value, even an empty one,
     * selects the promotion path.
     */
    final String promotionCode;

    BookTripCallback(MapFragment mapFragment, String promotionCode, int position) {
        this.mapFragment = mapFragment;
        this.promotionCode = promotionCode;
        this.position = position;
    }

    @Override
    public void onFirstOption() {
        mapFragment.getPresenter().restoreTripState();
    }

    @Override
    public void onSecondOption() {
        if (promotionCode == null) {
            // no promotion code: rebook with the option at the selected position
            BookingResponseInfo info;
            BookingResponseInfo.BookingResponseData bookingData;
            AppConfig config;
            ArrayList<AppConfig.Option> options;
            AppConfig.Option option;
            String driverId;
            String bookingId;
            ResumeTripResponse tripResponse;

            // The booking response takes priority over the resumed trip when both are set. The
            // getter is called again below and its result checked once more, so a null there also
            // ends the method quietly.
            if (MideroApplication.Companion.getInstance().getBookingResponseInfo() != null) {
                info = MideroApplication.Companion.getInstance().getBookingResponseInfo();
                if (info == null)
                    return;
                bookingData = info.getData();
                if (bookingData == null)
                    return;
                // Each missing piece ends the method with no rebook and no message to the user.
                driverId = bookingData.getDriverId();
                if (driverId == null)
                    return;
                bookingId = bookingData.getBookingId();
                if (bookingId == null)
                    return;
                config = MideroApplication.Companion.getInstance().getAppConfig();
                if (config == null)
                    return;
                options = config.getCancelReasons();
                if (options == null)
                    return;
                // position must lie in 0..size-1 of the reason list, since ArrayList.get throws
                // outside that range, and a null entry returns quietly. For example, position 2
                // with three reasons picks the third reason's id.
                option = options.get(position);
                if (option == null)
                    return;
                // On this path the reason id is sent together with an empty promotion code.
                mapFragment.getPresenter().rebookTrip(driverId, bookingId, option.getId(), "");
            } else {
                // With neither a booking response nor a resumed trip there is nothing to rebook,
                // so the method returns.
                if (MideroApplication.Companion.getInstance().getResumeTripResponse() == null)
                    return;
                tripResponse = MideroApplication.Companion.getInstance().getResumeTripResponse();
                if (tripResponse == null)
                    return;
                driverId = tripResponse.getDriver_id();
                if (driverId == null)
                    return;
                bookingId = tripResponse.getBooking_id();
                if (bookingId == null)
                    return;
                config = MideroApplication.Companion.getInstance().getAppConfig();
                if (config == null)
                    return;
                options = config.getCancelReasons();
                if (options == null)
                    return;
                option = options.get(position);
                if (option == null)
                    return;
                mapFragment.getPresenter().rebookTrip(driverId, bookingId, option.getId(), "");
            }
        } else {
            // rebook with the given promotion code
            if (MideroApplication.Companion.getInstance().getBookingResponseInfo() != null) {
                BookingResponseInfo info = MideroApplication.Companion.getInstance().getBookingResponseInfo();
                if (info == null)
                    return;
                BookingResponseInfo.BookingResponseData bookingData = info.getData();
                if (bookingData == null)
                    return;
                String driverId = bookingData.getDriverId();
                if (driverId == null)
                    return;
                String bookingId = bookingData.getBookingId();
                if (bookingId == null)
                    return;

                // Reason id 0 stands in place of a cancel-reason id for a promotion rebook, so no
                // config lookup is made on this path.
                mapFragment.getPresenter().rebookTrip(driverId, bookingId, 0, promotionCode);
            } else {
                if (MideroApplication.Companion.getInstance().getResumeTripResponse() == null)
                    return;
                ResumeTripResponse tripResponse = MideroApplication.Companion.getInstance().getResumeTripResponse();
                if (tripResponse == null)
                    return;
                String driverId = tripResponse.getDriver_id();
                if (driverId == null)
                    return;
                String bookingId = tripResponse.getBooking_id();
                if (bookingId == null)
                    return;
                mapFragment.getPresenter().rebookTrip(driverId, bookingId, 0, promotionCode);
            }
        }
    }
}
