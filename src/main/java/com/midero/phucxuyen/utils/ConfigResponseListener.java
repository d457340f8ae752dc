/*
 * Socket.IO listener that parses the first event argument as PaymentResponseInfo JSON with Gson.
 * Status 1 copies the payment id from the response data into the application's current
 * BookingRequestInfo and then logs that request. Any other status posts an EventCancelTripFailure
 * on the event bus, carrying the response code and message. A null first argument or a null parse
 * result ends the call without any effect.
 */
package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.BookingRequestInfo;
import com.midero.phucxuyen.apihelper.model.PaymentResponseInfo;
import com.midero.phucxuyen.bus.EventBusHelper;
import com.midero.phucxuyen.event.EventCancelTripFailure;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import kotlin.jvm.internal.Intrinsics;

final class ConfigResponseListener implements Emitter.Listener {
    public static final ConfigResponseListener INSTANCE = new ConfigResponseListener();

    @Override
    public final void call(Object... objArr) {
        if (objArr[0] != null) {
            DebugLog.INSTANCE.debug(objArr[0].toString());
            // Gson returns null for an empty or literal null JSON text, and the next check turns
            // that into a no-op.
            PaymentResponseInfo paymentResponseInfo = (PaymentResponseInfo) new Gson().fromJson(objArr[0].toString(), PaymentResponseInfo.class);
            if (paymentResponseInfo != null) {
                // Only status 1 takes the success path; every other value, including 0 or
                // negatives, falls through to the failure event.
                if (paymentResponseInfo.getStatus() == 1) {
                    MideroApplication application = MideroApplication.Companion.getInstance();
                    if (application != null) {
                        BookingRequestInfo bookingRequestInfo = application.getBookingRequestInfo();
                        if (bookingRequestInfo != null) {
                            PaymentResponseInfo.Data data = paymentResponseInfo.getData();
                            if (data != null) {
                                // This changes the BookingRequestInfo held by the application
                                // itself, so later readers of getBookingRequestInfo see the new
                                // payment id.
                                bookingRequestInfo.setPaymentId(data.getPaymentId());
                                DebugLog debugLog = DebugLog.INSTANCE;
                                StringBuilder sb = new StringBuilder();
                                sb.append("MideroApplication");
                                MideroApplication currentApplication = MideroApplication.Companion.getInstance();
                                if (currentApplication != null) {
                                    BookingRequestInfo currentRequestInfo = currentApplication.getBookingRequestInfo();
                                    if (currentRequestInfo != null) {
                                        sb.append(currentRequestInfo.toString());
                                        debugLog.debug(sb.toString());
                                        return;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // A missing data object, booking request or application throws a
                            // NullPointerException here instead of posting a failure event.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                EventBusHelper.INSTANCE.postEvent(new EventCancelTripFailure(paymentResponseInfo.getCode(), paymentResponseInfo.getMessage()));
            }
        }
    }
}
