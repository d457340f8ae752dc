/*
 * Relays payment screen events to a PaymentMessageCallback. refresh reports completion to the
 * view. call looks up a phone number in application-wide trip state and sends it to the view with
 * onMessage. onDestroy drops the view, after which both other methods do nothing.
 */
package com.midero.phucxuyen.presenter;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.payment2.PaymentMessageCallback;

public final class PresenterImpl implements Presenter {
    private PaymentMessageCallback view;

    public PresenterImpl(PaymentMessageCallback paymentMessageCallback) {
        this.view = paymentMessageCallback;
    }

    @Override
    public void refresh() {
        if (view != null) {
            view.onCompleted();
        }
    }

    @Override
    public void call() {
        if (view != null) {
            String phone;
            // Booking info takes priority, and the resume-trip response is used only when no
            // booking info is held. That branch reads its phone number without a null check, so
            // one of the two must be present whenever call runs.
            if (MideroApplication.Companion.getInstance().getBookingResponseInfo() != null) {
                PaymentMessageCallback callback = view;

                MideroApplication application = MideroApplication.Companion.getInstance();

                BookingResponseInfo bookingResponseInfo = application.getBookingResponseInfo();

                BookingResponseInfo.BookingResponseData data = bookingResponseInfo.getData();

                phone = data.getPhoneNumber();
                callback.onMessage(phone);
            } else {
                PaymentMessageCallback callback = view;

                MideroApplication application = MideroApplication.Companion.getInstance();

                ResumeTripResponse resumeTripResponse = application.getResumeTripResponse();

                phone = resumeTripResponse.getPhone_number();
                callback.onMessage(phone);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }
}
