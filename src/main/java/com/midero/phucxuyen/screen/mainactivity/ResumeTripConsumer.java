/*
 * Handles the resume-trip response from checkResumeTrip. A null response is ignored. A success
 * flag other than 1, or none at all, wipes stored user info and returns to the start activity.
 * Success stores the response and a service URL built from its host, then opens the map.
 */
package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.StringFormatter;

import io.reactivex.functions.Consumer;

final class ResumeTripConsumer<T> implements Consumer<ApiResponse<ResumeTripResponse>> {
    final MainPresenter presenter;

    ResumeTripConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<ResumeTripResponse> response) {
        if (response != null) {
            Integer success = response.getSuccess();
            if (success == null || success.intValue() != 1) {
                MainPresenter.access$removeAllDataInfo(this.presenter);
                this.presenter.getView().transToStartActivity();
                return;
            }
            // Both the resume trip and the service URL are set before transToFragmentMap runs.
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application != null) {
                application.setResumeTripResponse((ResumeTripResponse) response.getData());
            }
            application = MideroApplication.Companion.getInstance();
            if (application != null) {
                StringFormatter stringFormatter = StringFormatter.INSTANCE;
                ResumeTripResponse resume = (ResumeTripResponse) response.getData();
                ResumeTripResponse.Service service = resume != null ? resume.getService() : null;
                // Missing data or a missing service throws here after the response is already
                // stored. In RxJava an exception from this consumer goes to the error consumer,
                // which only logs it, so the map is not opened.
                if (service == null) {
                    throw new NullPointerException();
                }
                application.setServiceUrl(stringFormatter.buildHttpUrl(service.getHost()));
            }
            this.presenter.getView().transToFragmentMap();
        }
    }
}
