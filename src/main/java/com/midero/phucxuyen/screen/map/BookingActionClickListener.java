/*
 * Routes a tap on the booking action button to a presenter call chosen by the application's
 * current trip status. Statuses 0, 3, 7, 4, 8 and 5 all lead to onBookingAction. Status 2 confirms
 * and then requests the booking, and status 1 updates it, but both only when the fragment reports
 * the booking ready. Any other status, or status 1 or 2 without a ready booking, leaves the tap
 * without effect. The application instance is fetched again before every comparison, and a null
 * instance makes Intrinsics throw a NullPointerException, so the return after it never runs.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

import com.midero.phucxuyen.MideroApplication;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fragment only to reach its presenter and its booking readiness check.
 */
final class BookingActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if(application == null) {
            Intrinsics.throwNpe();
            return;
        }
        // Each test runs only when every earlier one failed. For status 3, the 0 test fails and
        // the next one matches, so onBookingAction runs once.
        if (application.getTripStatus() == 0) {
            this.mapFragment.getPresenter().onBookingAction();
        } else {
            application = MideroApplication.Companion.getInstance();
                if(application == null) {
                    Intrinsics.throwNpe();
                    return;
                }
            if (application.getTripStatus() == 3) {
                this.mapFragment.getPresenter().onBookingAction();
            } else {
                application = MideroApplication.Companion.getInstance();
                    if(application == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                if (application.getTripStatus() == 7) {
                    this.mapFragment.getPresenter().onBookingAction();
                } else {
                    application = MideroApplication.Companion.getInstance();
                        if(application == null) {
                            Intrinsics.throwNpe();
                            return;
                        }
                    if (application.getTripStatus() == 4) {
                        this.mapFragment.getPresenter().onBookingAction();
                    } else {
                        application = MideroApplication.Companion.getInstance();
                            if(application == null) {
                                Intrinsics.throwNpe();
                                return;
                            }
                        if (application.getTripStatus() == 8) {
                            this.mapFragment.getPresenter().onBookingAction();
                        } else {
                            application = MideroApplication.Companion.getInstance();
                                if(application == null) {
                                    Intrinsics.throwNpe();
                                    return;
                                }
                            if (application.getTripStatus() == 5) {
                                this.mapFragment.getPresenter().onBookingAction();
                            } else {
                                application = MideroApplication.Companion.getInstance();
                                    if(application == null) {
                                        Intrinsics.throwNpe();
                                        return;
                                    }
                                // confirmBooking is called before requestBooking. If the status is
                                // 2 but the booking is not ready, control falls to the status 1
                                // test, which fails because the status is still 2, so nothing is
                                // called.
                                if (application.getTripStatus() == 2 && this.mapFragment.isBookingReady()) {
                                    this.mapFragment.getPresenter().confirmBooking();
                                    this.mapFragment.getPresenter().requestBooking();
                                } else {
                                    application = MideroApplication.Companion.getInstance();
                                        if(application == null) {
                                            Intrinsics.throwNpe();
                                            return;
                                        }
                                    // This is the last test in the chain. Status 6, any value
                                    // above 8, or status 1 with an unready booking ends here with
                                    // no presenter call.
                                    if (application.getTripStatus() == 1 && this.mapFragment.isBookingReady()) {
                                        this.mapFragment.getPresenter().updateBooking();
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The fragment passed in is kept for every later click.
     */
    BookingActionClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
