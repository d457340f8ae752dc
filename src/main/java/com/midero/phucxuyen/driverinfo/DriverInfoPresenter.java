/*
 * Presenter for the driver-info screen. It finds the driver's phone number for the call button and
 * closes the screen when trip events arrive on the default EventBus. It registers in its
 * constructor and unregisters only in onDestroy, so the owning view has to call onDestroy to stop
 * receiving events. Both event handlers run on the main thread and end by calling the view's
 * goBack.
 */
package com.midero.phucxuyen.driverinfo;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.event.EventCancelTripSuccess;
import com.midero.phucxuyen.utils.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriverInfoPresenter extends BasePresenterImpl<DriverInfoView> implements DriverInfoPresenterContract {

    public DriverInfoPresenter(@NotNull DriverInfoView driverInfoView) {
        super(driverInfoView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // Forwarded to the view, which keeps the screen on or lets it turn off.
        getView().setProgressVisible(isVisible);
    }

    /**
     * Takes the number from the booking data when a booking response exists, otherwise from the
     * resume-trip response. A NullPointerException is thrown if the application, the booking data
     * or the resume-trip response is null.
     */
    @Override
    public void call() {
        MideroApplication app = MideroApplication.Companion.getInstance();
        if (app == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        DriverInfoView view;
        String phoneNumber;
        if (app.getBookingResponseInfo() != null) {
            view = getView();
            MideroApplication app1 = MideroApplication.Companion.getInstance();
            if (app1 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BookingResponseInfo bookingInfo = app1.getBookingResponseInfo();
            if (bookingInfo == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BookingResponseInfo.BookingResponseData data = bookingInfo.getData();
            if (data == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            phoneNumber = data.getPhoneNumber();
        } else {
            view = getView();
            MideroApplication app1 = MideroApplication.Companion.getInstance();
            if (app1 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ResumeTripResponse resumeTripResponse = app1.getResumeTripResponse();
            if (resumeTripResponse == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            phoneNumber = resumeTripResponse.getPhone_number();
        }
        view.showDialer(phoneNumber);
    }

    /**
     * Logs the event and leaves the screen when a trip cancellation succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public final void handleCancelTripSuccess(@NotNull EventCancelTripSuccess eventCancelTripSuccess) {
        Intrinsics.checkParameterIsNotNull(eventCancelTripSuccess, "eventCancelTripSuccess");
        DebugLog.INSTANCE.debug(eventCancelTripSuccess.toString());
        getView().goBack();
    }

    /**
     * Any StopJourneyResponse posted on the bus closes the screen; its contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public final void handleOnTripFinish(@Nullable StopJourneyResponse stopJourneyResponse) {
        DebugLog.INSTANCE.debug("StopJourneyResponse");
        getView().goBack();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
