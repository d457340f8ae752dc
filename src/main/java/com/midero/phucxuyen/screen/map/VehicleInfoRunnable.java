/*
 * Fills the booking info panel with the vehicle description and the license plate. The source is
 * chosen once: the application's booking response when present, otherwise its resume-trip
 * response, otherwise the placeholder "...". The description goes to the tvTimeBookingInfoDriver
 * view and the plate goes to tvLicensePlateBookingInfoLayout. Every field is read through a fresh
 * MideroApplication.Companion.getInstance() call, and a null instance throws a
 * NullPointerException.
 */
package com.midero.phucxuyen.screen.map;

import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;

import kotlin.jvm.internal.Intrinsics;

final class VehicleInfoRunnable implements Runnable {
    final MapFragment mapFragment;

    VehicleInfoRunnable(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        String str;
        String licensePlate;
        MideroApplication companion = MideroApplication.Companion.getInstance();
        if (companion == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // This null check decides the branch. When booking info is present, resume-trip data is
        // never used, even for fields the booking lacks.
        if (companion.getBookingResponseInfo() != null) {
            StringBuilder sb2 = new StringBuilder();
            MideroApplication companion2 = MideroApplication.Companion.getInstance();
            if (companion2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BookingResponseInfo bookingInfo = companion2.getBookingResponseInfo();
            BookingResponseInfo.BookingResponseData data;
            String brand;
            // The booking info is fetched again for each field, so each lookup repeats the null
            // checks and falls back to null on a missing booking or data.
            if (bookingInfo != null && (data = bookingInfo.getData()) != null) {
                brand = data.getBrand();
            } else {
                brand = null;
            }
            // The description has the form brand, " - ", model, a space, then color. For example,
            // brand "A", model "B" and color "C" give "A - B C". StringBuilder appends a null
            // String as the text "null".
            StringBuilder sb3 = sb2.append(brand).append(" - ");
            MideroApplication companion3 = MideroApplication.Companion.getInstance();
            if (companion3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BookingResponseInfo bookingInfo2 = companion3.getBookingResponseInfo();
            BookingResponseInfo.BookingResponseData data2;
            String model;
            if (bookingInfo2 != null && (data2 = bookingInfo2.getData()) != null) {
                model = data2.getModel();
            } else {
                model = null;
            }
            StringBuilder sb4 = sb3.append(model).append(" ");
            MideroApplication companion4 = MideroApplication.Companion.getInstance();
            if (companion4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BookingResponseInfo bookingInfo3 = companion4.getBookingResponseInfo();
            BookingResponseInfo.BookingResponseData data3;
            String color;
            if (bookingInfo3 != null && (data3 = bookingInfo3.getData()) != null) {
                color = data3.getColor();
            } else {
                color = null;
            }
            str = sb4.append(color).toString();
            MideroApplication companion5 = MideroApplication.Companion.getInstance();
            if (companion5 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BookingResponseInfo bookingInfo4 = companion5.getBookingResponseInfo();
            // The plate stays null when the booking has no data, and that null becomes "..." when
            // the view is set.
            if (bookingInfo4 != null) {
                BookingResponseInfo.BookingResponseData data4 = bookingInfo4.getData();
                if (data4 != null) {
                    licensePlate = data4.getLicensePlate();
                } else {
                    licensePlate = null;
                }
            } else {
                licensePlate = null;
            }
        } else {
            MideroApplication companion6 = MideroApplication.Companion.getInstance();
            if (companion6 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // In the resume-trip branch the response is required at each read, and a null at any
            // later read throws a NullPointerException.
            if (companion6.getResumeTripResponse() != null) {
                StringBuilder sb5 = new StringBuilder();
                MideroApplication companion7 = MideroApplication.Companion.getInstance();
                if (companion7 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ResumeTripResponse resumeTrip = companion7.getResumeTripResponse();
                if (resumeTrip == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The resume-trip description uses the same brand - model color layout as the
                // booking branch.
                StringBuilder sb6 = sb5.append(resumeTrip.getBrand()).append(" - ");
                MideroApplication companion8 = MideroApplication.Companion.getInstance();
                if (companion8 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ResumeTripResponse resumeTrip2 = companion8.getResumeTripResponse();
                if (resumeTrip2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                StringBuilder sb7 = sb6.append(resumeTrip2.getModel()).append(" ");
                MideroApplication companion9 = MideroApplication.Companion.getInstance();
                if (companion9 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ResumeTripResponse resumeTrip3 = companion9.getResumeTripResponse();
                if (resumeTrip3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                str = sb7.append(resumeTrip3.getColor()).toString();
                MideroApplication companion10 = MideroApplication.Companion.getInstance();
                if (companion10 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ResumeTripResponse resumeTrip4 = companion10.getResumeTripResponse();
                if (resumeTrip4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                licensePlate = resumeTrip4.getLicense_plate();
            } else {
                // With neither source, both views show "...".
                str = "...";
                licensePlate = "...";
            }
        }
        // Both cached views must exist. A missing plate view throws after the description has
        // already been written.
        TextView textView = (TextView) mapFragment.getCachedView(R.id.tvTimeBookingInfoDriver);
        if (textView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        textView.setText(str);
        TextView textView2 = (TextView) mapFragment.getCachedView(R.id.tvLicensePlateBookingInfoLayout);
        if (textView2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A null plate from either source is shown as "...". The description has no such fallback.
        textView2.setText(licensePlate == null ? "..." : licensePlate);
    }
}
