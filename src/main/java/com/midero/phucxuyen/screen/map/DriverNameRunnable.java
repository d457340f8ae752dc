/*
 * Fills the driver-name line of the booking info panel with the driver's name followed by a status
 * text. The status text depends on the application's trip status. The name comes from the
 * application's booking response when there is one, otherwise from its resume-trip response. Each
 * read calls MideroApplication.Companion.getInstance() again, and a null instance throws a
 * NullPointerException.
 */
package com.midero.phucxuyen.screen.map;

import android.text.TextUtils;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;

import kotlin.jvm.internal.Intrinsics;

final class DriverNameRunnable implements Runnable {
    final MapFragment mapFragment;

    DriverNameRunnable(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        MideroApplication companion = MideroApplication.Companion.getInstance();
        if (companion == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int i10;
        StringBuilder sb2;
        String str;
        // Trip statuses 4 and 8 show the on-trip text, all others the arriving text
        boolean z = true;
        // z starts true and is cleared only when the status is neither 4 nor 8. For example,
        // status 2 sets z to false and picks the arriving text.
        if (companion.getTripStatus() != 4) {
            MideroApplication companion2 = MideroApplication.Companion.getInstance();
            if (companion2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (companion2.getTripStatus() != 8) {
                z = false;
            }
        }
        if (!z) {
            MideroApplication companion3 = MideroApplication.Companion.getInstance();
            if (companion3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Booking info takes precedence: its data's full name is used when booking info
            // exists, and the resume-trip driver name is used only when it does not.
            BookingResponseInfo bookingInfo = companion3.getBookingResponseInfo();
            i10 = R.string.iscoming;
            if (bookingInfo != null) {
                sb2 = new StringBuilder();
                MideroApplication companion4 = MideroApplication.Companion.getInstance();
                if (companion4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                BookingResponseInfo bookingInfo4 = companion4.getBookingResponseInfo();
                // str stays null when the booking has no data or the data has no full name. The
                // resume-trip response is not consulted in that case.
                str = null;
                if (bookingInfo4 != null) {
                    BookingResponseInfo.BookingResponseData data = bookingInfo4.getData();
                    if (data != null) {
                        str = data.getFullName();
                    }
                }
            } else {
                sb2 = new StringBuilder();
                MideroApplication companion4 = MideroApplication.Companion.getInstance();
                if (companion4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ResumeTripResponse resumeTrip = companion4.getResumeTripResponse();
                // With neither booking info nor a resume-trip response the name is null, so the
                // text becomes a space followed by the status text.
                if (resumeTrip != null) {
                    str = resumeTrip.getDriver_name();
                } else {
                    str = null;
                }
            }
        } else {
            MideroApplication companion5 = MideroApplication.Companion.getInstance();
            if (companion5 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BookingResponseInfo bookingInfo2 = companion5.getBookingResponseInfo();
            i10 = R.string.is_ontrip;
            // The on-trip branch chooses the name the same way, with the null and non-null booking
            // cases in the opposite order.
            if (bookingInfo2 == null) {
                sb2 = new StringBuilder();
                MideroApplication companion6 = MideroApplication.Companion.getInstance();
                if (companion6 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ResumeTripResponse resumeTrip2 = companion6.getResumeTripResponse();
                if (resumeTrip2 != null) {
                    str = resumeTrip2.getDriver_name();
                } else {
                    str = null;
                }
            } else {
                sb2 = new StringBuilder();
                MideroApplication companion8 = MideroApplication.Companion.getInstance();
                if (companion8 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                BookingResponseInfo bookingInfo3 = companion8.getBookingResponseInfo();
                str = null;
                if (bookingInfo3 != null) {
                    BookingResponseInfo.BookingResponseData data2 = bookingInfo3.getData();
                    if (data2 != null) {
                        str = data2.getFullName();
                    }
                }
            }
        }
        // A null name is appended as an empty string. Example: name "Lan" with the arriving text
        // gives "Lan", a space, then that text.
        String str2 = sb2.append(str != null ? str : "").append(" ").append(mapFragment.getString(i10)).toString();
        if (!TextUtils.isEmpty(str2)) {
            // The cached view must exist, or a NullPointerException is thrown. Android views must
            // be changed on the main thread, so this runnable needs to run there.
            TextView textView = (TextView) mapFragment.getCachedView(R.id.tvNameBookingInfoDriver);
            if (textView != null) {
                textView.setText(str2);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
