/*
 * Handles the server's redirect answer for the province sent by loadProvince. A success flag of
 * exactly 1 stores the redirect data and token on the application and shows the alert; any other
 * answer reports its error code through showProgress.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.RedirectServerResponse;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class RedirectConsumer<T> implements Consumer<ApiResponse<RedirectServerResponse>> {
    final SplashPresenter presenter;

    RedirectConsumer(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<RedirectServerResponse> apiResponse) {
        // A null response is ignored, and a null success flag counts as failure.
        if (apiResponse != null) {
            Integer num = apiResponse.getSuccess();
            if (num != null && num == 1) {
                MideroApplication application = MideroApplication.Companion.getInstance();
                if (application != null) {
                    // The data is saved before the null check below, so a success with no payload
                    // still passes null to setRedirectServer and shows no alert.
                    application.setRedirectServer(apiResponse.getData());
                    MideroApplication application2 = MideroApplication.Companion.getInstance();
                    if (application2 != null) {
                        DataManager locationData = this.presenter.getLocationData();
                        // The token comes from the presenter's DataManager and is null when none
                        // was injected.
                        application2.setToken(locationData != null ? locationData.getToken() : null);
                        RedirectServerResponse data = apiResponse.getData();
                        if (data != null) {
                            SplashView view = this.presenter.getView();
                            DataManager locationData2 = this.presenter.getLocationData();
                            view.showAlert(data, locationData2 != null ? locationData2.getToken() : null);
                            return;
                        }
                        return;
                    }
                    // Without an application instance this throws NullPointerException rather than
                    // skipping the step.
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            // Failure path: with no error code nothing is shown, so the view keeps its current
            // state.
            Integer num2 = apiResponse.getErrorCode();
            if (num2 != null) {
                this.presenter.getView().showProgress(num2.intValue());
            }
        }
    }
}
